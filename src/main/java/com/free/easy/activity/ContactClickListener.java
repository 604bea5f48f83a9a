/*
 * Handles taps on the contact screen: action 0 closes it, and any other action shows a two-entry
 * list dialog. Item taps go to ListItemClickListener with action 0, which maps position 0 to
 * editing the contact and position 1 to removing it.
 */
package com.free.easy.activity;

import android.view.View;

import androidx.annotation.NonNull;

import dialog.ListDialog;
import kotlin.collections.CollectionsKt;

/**
 * @Description 联系人 页面 点击监听
 */

public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    @NonNull
    public final ContactActivity activity;

    public ContactClickListener(@NonNull ContactActivity activity,
                                int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                ListDialog dialog = new ListDialog(activity,
                        CollectionsKt.arrayListOf(new String[]{"\u7f16\u8f91\u8054\u7cfb\u4eba", "\u4ece\u684c\u9762\u79fb\u9664"}));
                // The dialog is passed as the target so the item listener can dismiss it before
                // acting.
                dialog.setOnItemClickListener(new ListItemClickListener(dialog, activity, 0));
                dialog.show();
                break;
        }
    }
}
