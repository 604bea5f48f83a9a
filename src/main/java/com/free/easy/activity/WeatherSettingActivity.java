package com.free.easy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.free.easy.R;
import com.free.easy.utils.SpUtils;

import java.util.LinkedHashMap;

import app.easy.config.AppConfig;

/**
 * Weather settings: the "use the system weather" switch and the city the weather is shown for.
 */
public final class WeatherSettingActivity extends ToolBarActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /** Mirrors the "useSysWeather" preference; WeatherSettingClickListener toggles and saves it. */
    public boolean useSysWeather = true;

    @Override
    public final boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getLayoutInflater().inflate(R.layout.toobar_layout, toolbar);
        ((TextView) findCachedView(R.id.toolbar_text_title)).setText("天气设置");
        ((ImageView) findCachedView(R.id.img_return)).setOnClickListener(new WeatherSettingClickListener(this, 2));
    }

    // Looks a view up once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_setting);
        useSysWeather = (Boolean) SpUtils.get(true, "useSysWeather");
        refreshWeatherSwitch();
        findCachedView(R.id.cv_use).setOnClickListener(new WeatherSettingClickListener(this, 0));
        findCachedView(R.id.cv_city).setOnClickListener(new WeatherSettingClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A city chosen in WeatherCityActivity shows when this screen comes back.
        String cityName = SpUtils.get(AppConfig.INSTANCE.getLocationInfo()[1], "cityName").toString();
        ((TextView) findCachedView(R.id.text_city)).setText(cityName);
    }

    public final void refreshWeatherSwitch() {
        ((ImageView) findCachedView(R.id.img_switch)).setImageResource(
                useSysWeather ? R.mipmap.common_checkbox_enable : R.mipmap.common_checkbox_disable);
    }
}
