/*
 * Binds AppBoxBean items into app tiles: each tile gets the configured height, a
 * ScaleTouchListener, a title, an icon and a background image from assets chosen by the row's
 * position. Items without a name have title and icon filled in later by AppIconLoader, run on the
 * main dispatcher in the hosting MainActivity's lifecycle scope; contextOf lets that loader reach
 * the adapter's context.
 */
package com.free.easy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;
import com.free.easy.activity.MainActivity;
import com.free.easy.bean.AppBoxBean;

import app.apps.AppIconLoaderKt;
import app.apps.ScaleTouchListener;
import app.easy.config.AppConfig;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import utils.AppUtils;

public final class AppBoxAdapter extends BaseQuickAdapter {
   /**
    * Shifts the background numbering: true uses the layout position itself, false uses position
    * plus one, so row 2 loads back2.png when true and back3.png when false.
    */
   public boolean reversed;

   public AppBoxAdapter() {
      super(R.layout.item_app_box, null);
   }

   // Gives the icon loader access to the adapter's context
   public static final Context contextOf(AppBoxAdapter adapter) {
      return adapter.mContext;
   }

   @Override
   public final void convert(BaseViewHolder helper, Object o) {
      AppBoxBean item = (AppBoxBean)o;
      // Every tile is given the same configured height before its content is bound.
      helper.itemView.getLayoutParams().height = AppConfig.itemHeight;
      helper.itemView.setOnTouchListener(new ScaleTouchListener(0, helper));
      ImageView imgBg = (ImageView)helper.getView(R.id.img_bg);
      ImageView imgTitle = (ImageView)helper.getView(R.id.img_title);
      TextView textTitle = (TextView)helper.getView(R.id.text_title);
      Context context;
      MainActivity activity;
      // An empty or null name sends title and icon to the asynchronous loader; outside a
      // MainActivity nothing is loaded and both are left as they are.
      if (TextUtils.isEmpty(item.getName())) {
         context = this.mContext;
         if (context instanceof MainActivity) {
            activity = (MainActivity)context;
         } else {
            activity = null;
         }

         if (activity != null) {
            LifecycleCoroutineScope scope = AppUtils.getLifecycleScope(activity);
            AppUtils.launch(scope, Dispatchers.getMain(), (s, c) -> AppIconLoaderKt.AppIconLoader((CoroutineScope) s, this, item, textTitle, imgTitle, (Continuation) c), 2);
         }
      } else {
         textTitle.setText(item.getName());
         context = this.mContext;
         // The logo is a drawable resource id, loaded at the icon view's current size.
         int logo = item.getLogo();
         AppUtils.loadImage(context, ContextCompat.getDrawable(context, logo), imgTitle.getWidth(), imgTitle.getHeight(), imgTitle);
      }

      String fileName;
      if (this.reversed) {
         context = this.mContext;
         StringBuilder builder = (new StringBuilder()).append("back");
         fileName = builder.append(helper.getLayoutPosition()).append(".png").toString();
         AppUtils.loadFileImage(context, AppUtils.assetPath(context, fileName), helper.itemView.getWidth(), helper.itemView.getHeight(), imgBg);
      } else {
         context = this.mContext;
         StringBuilder builder = new StringBuilder();
         builder = builder.append("back");
         int position = helper.getLayoutPosition();
         fileName = builder.append(position + 1).append(".png").toString();
         AppUtils.loadFileImage(context, AppUtils.assetPath(context, fileName), helper.itemView.getWidth(), helper.itemView.getHeight(), imgBg);
      }

   }
}
