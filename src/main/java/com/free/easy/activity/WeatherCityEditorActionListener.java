/*
 * Starts the city search when the keyboard's search action fires in the add-city input, returning
 * true to mark the event consumed. Other actions return false, so default handling continues.
 */
package com.free.easy.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * @Description 添加城市 输入框 编辑监听
 */

public final class WeatherCityEditorActionListener implements TextView.OnEditorActionListener {
    @NonNull
    public final WeatherCityActivity activity;

    public WeatherCityEditorActionListener(@NonNull WeatherCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchCity();
            return true;
        }
        return false;
    }
}
