/*
 * Shows each city of the city list by its name in the row's title.
 */
package com.free.easy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.R;
import com.free.easy.bean.WeatherCityBean;

public final class WeatherCityAdapter extends BaseQuickAdapter {
   public WeatherCityAdapter() {
      super(R.layout.item_weather_city, null);
   }

   @Override
   public final void convert(BaseViewHolder helper, Object o) {
      // Items are the nested CityListBean entries, not WeatherCityBean itself.
      WeatherCityBean.CityListBean item = (WeatherCityBean.CityListBean)o;
      ((TextView)helper.getView(R.id.text_title)).setText(item.getName());
   }
}
