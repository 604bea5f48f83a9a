package com.free.easy;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.free.easy.service.MyBroadcastReceiver;
import com.free.easy.utils.SpUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The application. It keeps the current theme key, which names the assets folder the theme art is
 * read from, and listens for installed and removed packages.
 */
public class BaseApplication extends Application {
    /** The theme keys, each an assets folder holding that theme's images. */
    public static final List<String> THEME_STYLES = Arrays.asList("black", "blue", "pg", "ht", "hm");
    public static final String DEFAULT_THEME = "blue";

    /** Set in onCreate, before any activity runs. */
    public static BaseApplication instance;

    /** Current theme key; persisted as the "theme" preference by whoever changes it. */
    public String themePath = DEFAULT_THEME;

    private MyBroadcastReceiver packageReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String saved = (String) SpUtils.get(DEFAULT_THEME, "theme");
        // An unknown key would match no theme row and name no assets folder.
        themePath = THEME_STYLES.contains(saved) ? saved : DEFAULT_THEME;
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
        packageReceiver = new MyBroadcastReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Package broadcasts come from the system, so the receiver has to be exported.
            registerReceiver(packageReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(packageReceiver, filter);
        }
    }
}
