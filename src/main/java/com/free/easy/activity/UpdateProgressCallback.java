/*
 * Reports update download progress in a TextView as the dialog_download text followed by a
 * percentage. At 100% it dismisses AboutActivity's alertDialog unless the update is forced. All
 * other callbacks are empty.
 */
package com.free.easy.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.TextView;

import com.free.easy.R;
import com.free.easy.bean.UpdateBean;
import com.king.app.updater.callback.UpdateCallback;

import java.io.File;

public final class UpdateProgressCallback implements UpdateCallback {
    final TextView textView;
    final AboutActivity activity;
    final UpdateBean.DataBean bean;

    public UpdateProgressCallback(TextView textView, AboutActivity activity, UpdateBean.DataBean bean) {
        this.textView = textView;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgress(long downloaded, long total, boolean done) {
        // Computed in float and truncated to int. For example, 512 of 2048 bytes gives 25, and 100
        // is reached once downloaded equals total.
        int progress = (int) (downloaded * 1.0F / total * 100.0F);
        this.textView.setText(this.activity.getResources().getString(R.string.dialog_download) + progress + "%");
        // Close the dialog once the download completes, unless the update is mandatory
        if (progress == 100 && !this.bean.isForce()) {
            Dialog dialog = this.activity.alertDialog;
            // alertDialog may not have been set, so it is null-checked before dismissing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onDownloading(boolean isDownloading) {
    }

    @Override
    public void onFinish(File file) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onCancel() {
    }
}
