/*
 * Binds AppBoxBean items into draggable list rows, each with a 50 dp logo, a title and a trailing
 * icon chosen by the item's type. As in the tile adapter, a missing name defers title and logo to
 * AppListIconLoader, launched on the main dispatcher in the AppAllActivity's lifecycle scope,
 * which reaches the adapter's context through contextOf.
 */
package com.free.easy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;
import com.free.easy.activity.AppAllActivity;
import com.free.easy.bean.AppBoxBean;

import app.apps.AppListIconLoaderKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import utils.AppUtils;

public final class AppListAdapter extends BaseItemDraggableAdapter<AppBoxBean, BaseViewHolder> {
   public AppListAdapter() {
      super(R.layout.item_manager_app, null);
   }

   // Gives the icon loader access to the adapter's context
   public static final Context contextOf(AppListAdapter adapter) {
      return adapter.mContext;
   }

   @Override
   public final void convert(BaseViewHolder helper, AppBoxBean o) {
      AppBoxBean item = (AppBoxBean)o;
      ImageView imgLogo = (ImageView)helper.getView(R.id.img_logo);
      TextView textTitle = (TextView)helper.getView(R.id.text_title);
      Context context;
      AppAllActivity activity;
      // Empty or null names are loaded asynchronously only when the host is an AppAllActivity;
      // otherwise title and logo are not set here.
      if (TextUtils.isEmpty(item.getName())) {
         context = this.mContext;
         if (context instanceof AppAllActivity) {
            activity = (AppAllActivity)context;
         } else {
            activity = null;
         }

         if (activity != null) {
            LifecycleCoroutineScope scope = AppUtils.getLifecycleScope(activity);
            AppUtils.launch(scope, Dispatchers.getMain(), (s, c) -> AppListIconLoaderKt.AppListIconLoader((CoroutineScope) s, this, item, textTitle, imgLogo, (Continuation) c), 2);
         }
      } else {
         textTitle.setText(item.getName());
         // 50 dp is converted to pixels once and used as both width and height of the logo.
         int size = AppUtils.dpToPx(this.mContext, 50.0F);
         context = this.mContext;
         int logo = item.getLogo();
         AppUtils.loadImage(context, ContextCompat.getDrawable(context, logo), size, size, imgLogo);
      }

      int iconRes;
      // The trailing icon depends on the position of the item's box type
      switch(item.getType().ordinal()) {
      case 1:
      case 2:
         if (item.isSelect()) {
            context = this.mContext;
            iconRes = R.mipmap.ico_check_box_blue_checked;
            textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, iconRes), null);
         } else {
            context = this.mContext;
            iconRes = R.mipmap.ico_check_box;
            textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, iconRes), null);
         }
         break;
      case 3:
         context = this.mContext;
         iconRes = R.mipmap.drag_icon;
         textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, iconRes), null);
         break;
      case 4:
         context = this.mContext;
         iconRes = R.drawable.ic_item_del;
         textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, iconRes), null);
         break;
      default:
         // Clearing explicitly removes an icon left over from an earlier binding of a reused row.
         textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }

   }
}
