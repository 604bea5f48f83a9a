/*
 * Holds the screen and contact that a CALL_PHONE request was made for, so the answer can place the
 * call from that screen to that contact's number.
 */
package com.free.easy.activity;

import android.content.Intent;
import android.net.Uri;

import com.free.easy.bean.ContactBean;

import java.util.ArrayList;

import permission.PermissionCallback;

/**
 * Answer to ContactActivity's CALL_PHONE request: with the permission the contact is called;
 * without it nothing happens.
 */
public final class CallPhonePermissionCallback implements PermissionCallback {
    public final ContactActivity activity;
    public final ContactBean bean;

    public CallPhonePermissionCallback(ContactActivity activity, ContactBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onGranted(ArrayList<String> granted, boolean all) {
        // ACTION_CALL needs CALL_PHONE, which is why it runs only here; fromParts encodes symbols
        // such as '#' in the number.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", bean.getPhoneNumber(), null)));
    }

    @Override
    public final void onDenied(ArrayList<String> denied) {
    }
}
