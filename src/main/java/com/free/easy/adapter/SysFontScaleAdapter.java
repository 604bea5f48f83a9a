/*
 * Lists font scale options, each with a label of its scale, a preview text sized by it and a
 * button showing whether it is the one in use.
 */
package com.free.easy.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;
import com.free.easy.bean.FontScaleBean;

public final class SysFontScaleAdapter extends BaseQuickAdapter {
   public SysFontScaleAdapter() {
      super(R.layout.item_sys_font, null);
   }

   @Override
   public final void convert(BaseViewHolder helper, Object o) {
      FontScaleBean item = (FontScaleBean)o;
      TextView textTitle = (TextView)helper.getView(R.id.text_title);
      TextView textContent = (TextView)helper.getView(R.id.text_content);
      TextView textSubmit = (TextView)helper.getView(R.id.text_submit);
      textTitle.setText(item.getFontScale() + " 倍");
      // The preview is 15 sp times the scale, so a scale of 2 gives 30 sp.
      textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getFontScale() * 15);
      // The selected option gets the in-use label and the cancel-style background; all others get
      // the use label and the select-style background.
      if (item.isSelect()) {
         textSubmit.setText("已使用");
         textSubmit.setBackgroundResource(R.drawable.font_btn_shape_cancel);
      } else {
         textSubmit.setText("使用");
         textSubmit.setBackgroundResource(R.drawable.font_btn_shape_select);
      }

   }
}
