/*
 * Shows a list of plain strings, one per row, in each row's title text.
 */
package com.free.easy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;

public final class SettingAdapter extends BaseQuickAdapter {
   public SettingAdapter() {
      super(R.layout.item_setting, null);
   }

   @Override
   public final void convert(BaseViewHolder helper, Object o) {
      // Items must be Strings, since anything else fails this cast.
      String item = (String)o;
      ((TextView)helper.getView(R.id.text_title)).setText(item);
   }
}
