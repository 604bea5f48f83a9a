/*
 * Routes taps on the add-city screen: action 0 closes it, and any other action runs the activity's
 * city search, the same entry point the keyboard search action uses.
 */
package com.free.easy.activity;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * @Description 添加城市
 *
 */

public final class WeatherCityClickListener implements View.OnClickListener {
    public final int action;
    @NonNull
    public final WeatherCityActivity activity;

    public WeatherCityClickListener(@NonNull WeatherCityActivity activity,
                                    int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.searchCity();
                break;
        }
    }
}
