package com.free.easy.activity;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Result of the avatar picker: mode 0 the camera, mode 1 the system album. The picked image
 * becomes the form's avatar.
 */
public final class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
    public final ContactEditActivity activity;
    public final int mode;

    public PictureResultListener(ContactEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        // An album pick is a content URI readable only for a while; its file path stays readable.
        String path = mode == 1 && !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getAvailablePath();
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        activity.avatarPath = path;
        ContactEditActivity.loadAvatar(activity, path);
    }

    @Override
    public final void onCancel() {
        // Cancelling the picker keeps the current avatar.
    }
}
