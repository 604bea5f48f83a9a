/*
 * Binds ContactBean items into contact tiles with the configured row height and a
 * ScaleTouchListener, falling back to a default face and a default name string when the contact
 * has none. The background is the asset back<N>.png, with N the adapter position plus one.
 */
package com.free.easy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;
import com.free.easy.bean.ContactBean;

import app.apps.ScaleTouchListener;
import app.easy.config.AppConfig;

import utils.AppUtils;

public final class ContactAdapter extends BaseQuickAdapter {
   public ContactAdapter() {
      super(R.layout.item_contact, null);
   }

   @Override
   public final void convert(BaseViewHolder helper, Object o) {
      ContactBean item = (ContactBean)o;
      helper.itemView.getLayoutParams().height = AppConfig.itemHeight;
      helper.itemView.setOnTouchListener(new ScaleTouchListener(1, helper));
      ImageView imgTitle = (ImageView)helper.getView(R.id.img_title);
      TextView textTitle = (TextView)helper.getView(R.id.text_title);
      ImageView imgBg = (ImageView)helper.getView(R.id.img_bg);
      String fileName;
      // A non-empty icon is treated as a file path and loaded at the image view's current size.
      if (!TextUtils.isEmpty(item.getIcon())) {
         AppUtils.loadFileImage(this.mContext, item.getIcon(), imgTitle.getWidth(), imgTitle.getHeight(), imgTitle);
      } else {
         imgTitle.setImageResource(R.mipmap.contact_def_contact_face);
      }

      if (!TextUtils.isEmpty(item.getName())) {
         textTitle.setText(item.getName());
      } else {
         textTitle.setText(this.mContext.getResources().getString(R.string.contact_item_name));
      }

      Context context = this.mContext;
      StringBuilder builder = (new StringBuilder()).append("back");
      // Uses the adapter position, unlike the tile adapter's layout position; position 0 loads
      // back1.png.
      int position = helper.getAdapterPosition();
      fileName = builder.append(position + 1).append(".png").toString();
      AppUtils.loadFileImage(context, AppUtils.assetPath(context, fileName), helper.itemView.getWidth(), helper.itemView.getHeight(), imgBg);
   }
}
