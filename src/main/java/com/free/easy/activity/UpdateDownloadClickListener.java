/*
 * Handles the confirm button of the update dialog. With no download address it opens the web
 * address instead. Otherwise it configures AppUpdater with the address and the server version
 * code, starts the download and reports through UpdateProgressCallback. Exceptions from
 * configuring or starting the updater are swallowed, so such a failure leaves the tap with no
 * visible effect.
 */
package com.free.easy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.free.easy.bean.UpdateBean;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;

import kotlin.text.StringsKt;
import utils.AppUtils;

/**
 * @Description 检查更新 对话框 确定按钮 点击监听
 */

public final class UpdateDownloadClickListener implements View.OnClickListener {
    @NonNull
    public final UpdateBean.DataBean data;
    public final AboutActivity activity;
    public final TextView contentView;

    public UpdateDownloadClickListener(TextView contentView, AboutActivity activity, @NonNull UpdateBean.DataBean data) {
        this.data = data;
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        TextView contentView = this.contentView;
        UpdateBean.DataBean data = this.data;
        AboutActivity activity = this.activity;
        String address = data.getAddress();
        // Blank means empty or whitespace only, so "  " falls back to the web page just as null
        // does.
        if (address == null || StringsKt.isBlank(address)) {
            AppUtils.openUri(activity, data.getWebAddress());
        } else {
            try {
                UpdateConfig updateConfig = new UpdateConfig();
                updateConfig.setUrl(data.getAddress());
                // This is the same server version code that AboutClickListener compared with the
                // installed one before showing the dialog.
                updateConfig.setVersionCode(data.getVersionCode());
                new AppUpdater(activity, updateConfig)
                        .setUpdateCallback(new UpdateProgressCallback(contentView, activity, data))
                        .start();
            } catch (Exception ignored) {
            }
        }
    }
}
