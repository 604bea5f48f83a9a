/*
 * Shows each theme with a background preview, its name and a use or in-use button. The preview is
 * read from the assets folder named by the theme's style and decoded during the bind call itself.
 */
package com.free.easy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;
import com.free.easy.bean.ThemeBean;

import java.io.IOException;
import java.io.InputStream;

import utils.AppUtils;

public final class ThemeAdapter extends BaseQuickAdapter {
   public ThemeAdapter() {
      super(R.layout.item_theme_list);
   }

   @Override
   public final void convert(BaseViewHolder helper, Object o) {
      ThemeBean item = (ThemeBean)o;
      ImageView radioTheme = (ImageView)helper.getView(R.id.radio_theme);
      TextView textThemeUse = (TextView)helper.getView(R.id.text_theme_use);
      Context ctx = this.mContext;
      String style = item.getStyle();
      Bitmap bg_theme_bitmap = null;

      // For style "dark" the path is dark/theme_bg.png; a missing or unreadable asset only prints
      // the stack trace and leaves the bitmap null, which is still passed to loadBitmap.
      try {
         InputStream is = ctx.getAssets().open(style + "/theme_bg.png");
         bg_theme_bitmap = BitmapFactory.decodeStream(is);
         is.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      AppUtils.loadBitmap(ctx, bg_theme_bitmap, radioTheme);
      // getSelect picks the label: the selected theme shows the in-use text with the cancel-style
      // background.
      if (item.getSelect()) {
         textThemeUse.setText("使用中");
         textThemeUse.setBackgroundResource(R.drawable.font_btn_shape_cancel);
      } else {
         textThemeUse.setText("使用");
         textThemeUse.setBackgroundResource(R.drawable.font_btn_shape_select);
      }

      helper.setText(R.id.text_theme_name, item.getName());
   }
}
