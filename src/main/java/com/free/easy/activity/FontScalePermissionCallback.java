/*
 * Writes the chosen system font scale once the settings-write permission is granted; on denial the
 * setting is left unchanged. ListItemClickListener creates it with the scale of the tapped list
 * entry.
 */
package com.free.easy.activity;

import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import permission.PermissionCallback;

public final class FontScalePermissionCallback implements PermissionCallback {
    public final SysFontScaleActivity activity;
    public final float scale;

    public FontScalePermissionCallback(SysFontScaleActivity activity, float scale) {
        this.activity = activity;
        this.scale = scale;
    }

    @Override
    public final void onDenied(@NonNull ArrayList arrayList) {
    }

    @Override
    public final void onGranted(@NonNull ArrayList arrayList, boolean b) {
        // Writes the system-wide font_scale setting through the content resolver, not just this
        // app's configuration.
        Settings.System.putFloat(activity.getContentResolver(), "font_scale", scale);
    }
}
