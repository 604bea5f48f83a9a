/*
 * Shows each hot city by its name in the row's title; items must be WeatherHotCityBean or the cast
 * fails.
 */
package com.free.easy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;
import com.free.easy.bean.WeatherHotCityBean;

public final class WeatherHotCityAdapter extends BaseQuickAdapter {
   public WeatherHotCityAdapter() {
      super(R.layout.item_weather_hot_city, null);
   }

   @Override
   public final void convert(BaseViewHolder helper, Object o) {
      WeatherHotCityBean item = (WeatherHotCityBean)o;
      ((TextView)helper.getView(R.id.text_title)).setText(item.getName());
   }
}
