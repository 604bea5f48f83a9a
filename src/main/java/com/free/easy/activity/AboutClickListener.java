/*
 * Handles every tap on the about screen, picking the behaviour from the action code fixed at
 * construction. Actions 0 and 1 open pages in a web view. Action 2 compares the update data cached
 * on the activity with the installed version code, then shows either an update dialog or a toast.
 * Actions 3 and 4 pass the contact fields from the same update data to a URI opener or a toast,
 * and 5 closes the screen. Any other code dismisses the dialog stored on the activity. The update
 * dialog reuses this class with action 6 for its cancel view, so opening and closing it share
 * activity.alertDialog.
 */
package com.free.easy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.free.easy.R;
import com.free.easy.bean.UpdateBean;

import companion.SharedCompanion;
import utils.AppUtils;

/**
 * @Description 关于 页面 点击监听
 */

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 5, such as the 6 used for the dialog's
     * cancel view, falls to the dismiss branch.
     */
    public final int action;
    @NonNull
    public final AboutActivity activity;

    public AboutClickListener(@NonNull AboutActivity activity,
                              int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the update bean or its data is missing; cases 3 and 4 then pass the text
        // "null" on, through String.valueOf and StringBuilder.append respectively.
        String contact = null;
        switch (action) {
            case 0:
                SharedCompanion.openWebView(activity, "http://appsite.example/easy/user_privacy.html");
                break;
            case 1:
                SharedCompanion.openWebView(activity, "http://appsite.example/easy/user_service.html");
                break;
            case 2: {
                // 检查更新, 对话框已显示时不重复弹出
                Dialog shownDialog = activity.alertDialog;
                if (shownDialog == null || !shownDialog.isShowing()) {
                    // When updateBean or its data is null the tap does nothing, so this button has
                    // no effect until the activity has stored fetched update info.
                    UpdateBean bean = activity.updateBean;
                    if (bean != null) {
                        UpdateBean.DataBean data = bean.getData();
                        if (data != null) {
                            int versionCode;
                            try {
                                versionCode = activity.getPackageManager()
                                        .getPackageInfo(activity.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                // Falling back to 0 makes any positive server version code count
                                // as newer, so the dialog is offered.
                                versionCode = 0;
                            }
                            // Strictly greater: server 13 against installed 12 shows the dialog,
                            // while server 12 against installed 12 shows the toast.
                            if (data.getVersionCode() > versionCode) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
                                TextView contentView = (TextView) dialogView.findViewById(R.id.text_context);
                                TextView selectView = (TextView) dialogView.findViewById(R.id.text_select);
                                View cancelView = (TextView) dialogView.findViewById(R.id.text_cancel);
                                contentView.setText(data.getContent());
                                // Not cancelable, so back presses and outside taps do not close
                                // it; the cancel view's listener (action 6) dismisses it through
                                // the default branch.
                                builder.setView(dialogView).setCancelable(false);
                                AlertDialog dialog = builder.create();
                                // Stored on the activity so the guard at the top of case 2 sees it
                                // on a repeat tap and the default branch can dismiss it.
                                activity.alertDialog = dialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                                // selectView is handed over as the listener's contentView, which
                                // that listener passes on to UpdateProgressCallback.
                                selectView.setOnClickListener(new UpdateDownloadClickListener(selectView, activity, data));
                                cancelView.setOnClickListener(new AboutClickListener(activity, 6));
                            } else {
                                AppUtils.showToast("\u5df2\u662f\u6700\u65b0\u7248\u672c");
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                UpdateBean bean = activity.updateBean;
                if (bean != null) {
                    UpdateBean.DataBean data = bean.getData();
                    if (data != null) {
                        contact = data.getQq();
                    }
                }
                // String.valueOf turns a null contact into the text "null" before it reaches
                // openUri.
                AppUtils.openUri(activity, String.valueOf(contact));
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder("\u5fae\u4fe1\u641c\u7d22 ");
                UpdateBean bean = activity.updateBean;
                if (bean != null) {
                    UpdateBean.DataBean data = bean.getData();
                    if (data != null) {
                        contact = data.getWx();
                    }
                }
                // The message is the fixed prefix, then the contact value, then a fixed suffix; a
                // null contact is appended as "null".
                AppUtils.showToast(builder.append(contact).append(" \u4e86\u89e3\u66f4\u591a").toString());
                break;
            }
            case 5:
                activity.finish();
                break;
            default: {
                // Reached for action 6 from the update dialog's cancel view; a null dialog makes
                // the tap a no-op.
                Dialog dialog = activity.alertDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
