/*
 * Acts on one contact's phone number from the contact screen. Action 0 opens an SMS compose view
 * through a smsto URI. Any other action requests the call-phone permission and hands the outcome
 * to CallPhonePermissionCallback with the same contact. A failure to start the SMS activity, for
 * example when no app handles the intent, shows a parameter-error toast instead of crashing.
 */
package com.free.easy.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.free.easy.R;
import com.free.easy.bean.ContactBean;

import permissions.PermissionRequest;
import utils.AppUtils;

/**
 * @Description 联系人 发短信 / 拨打电话 点击监听
 */

public final class ContactActionClickListener implements View.OnClickListener {
    public final int action;
    @NonNull
    public final ContactActivity activity;
    @NonNull
    public final ContactBean bean;

    public ContactActionClickListener(@NonNull ContactActivity activity,
                                      @NonNull ContactBean bean, int action) {
        this.action = action;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String phoneNumber = bean.getPhoneNumber();
                try {
                    // String concatenation turns a null number into "smsto:null", so the intent is
                    // still built and started.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("smsto:" + phoneNumber)));
                } catch (Exception e) {
                    AppUtils.showToast(activity.getResources().getString(R.string.error_param));
                }
                break;
            }
            default: {
                PermissionRequest permissionRequest = new PermissionRequest(activity);
                permissionRequest.permission("android.permission.CALL_PHONE");
                // The call itself is left to the callback, which runs only once the permission
                // result arrives.
                permissionRequest.request(new CallPhonePermissionCallback(activity, bean));
                break;
            }
        }
    }
}
