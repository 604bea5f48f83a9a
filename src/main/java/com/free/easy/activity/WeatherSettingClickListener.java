/*
 * Handles taps on the weather settings screen: action 0 toggles the system-weather flag, action 1
 * opens the add-city screen, and any other action closes the screen.
 */
package com.free.easy.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.free.easy.utils.SpUtils;

/**
 * @Description 天气 设置
 *
 */

public final class WeatherSettingClickListener implements View.OnClickListener {
    public final int action;
    @NonNull
    public final WeatherSettingActivity activity;

    public WeatherSettingClickListener(@NonNull WeatherSettingActivity activity,
                                       int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // 使用系统天气 开关
                activity.useSysWeather ^= true;
                activity.refreshWeatherSwitch();
                SpUtils.put(activity.useSysWeather, "useSysWeather");
                break;
            case 1:
                // 添加城市
                WeatherCityActivity.Companion.start(activity);
                break;
            default:
                // 关闭 天气 设置
                activity.finish();
                break;
        }
    }
}
