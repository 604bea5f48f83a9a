package com.free.easy;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.free.easy.service.MyBroadcastReceiver;
import com.free.easy.utils.SpUtils;

/**
 * The application. It keeps the current theme key, which names the assets folder the theme art is
 * read from, and listens for installed and removed packages.
 */
public class BaseApplication extends Application {
    /** A fresh install shows the 经典蓝 theme; each theme key names an assets folder of its images. */
    private static final String DEFAULT_THEME = "blue";

    /** Set in onCreate, before any activity runs. */
    public static BaseApplication instance;

    /** Current theme key; persisted as the "theme" preference by whoever changes it. */
    public String themePath = DEFAULT_THEME;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        themePath = (String) SpUtils.get(DEFAULT_THEME, "theme");
        registerPackageReceiver();
    }

    public String getThemeStyle() {
        return themePath;
    }

    /**
     * From API 26 a manifest receiver no longer gets the implicit PACKAGE_ADDED/PACKAGE_REMOVED
     * broadcasts, so the receiver is registered here. Below 26 the manifest entry receives them and
     * a second registration would deliver each broadcast twice.
     */
    private void registerPackageReceiver() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        MyBroadcastReceiver packageReceiver = new MyBroadcastReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Package broadcasts come from the system, so the receiver has to be exported.
            registerReceiver(packageReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(packageReceiver, filter);
        }
    }
}
