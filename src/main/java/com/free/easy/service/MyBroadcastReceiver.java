/*
 * Handles package broadcasts. When a package is removed, it takes the bare package name from the
 * intent data and posts it through AppUtils.postEvent as an EVENT_PACKAGE_REMOVED MessageEvent.
 * Only the removal branch posts anything.
 */
package com.free.easy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.free.easy.bean.EventCode;

import kotlin.text.StringsKt;

import utils.AppUtils;

import event.MessageEvent;

public final class MyBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The action's hash code is compared first and equals then confirms the match, so two
        // actions that share a hash are still told apart.
        int hashCode = action.hashCode();
        if (hashCode != 525384130) {
            if (hashCode != 1544582882 || !action.equals("android.intent.action.PACKAGE_ADDED")) {
                return;
            }
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            // String.valueOf turns a null data string into "null", so the posted event always
            // carries a non-null string.
            String packageName = String.valueOf(intent.getDataString());
            // strip every "package:" prefix from the data string
            int index = StringsKt.indexOf(packageName, "package:", 0, false);
            if (index >= 0) {
                int capacity = packageName.length() - 8 + 0;
                if (capacity < 0) {
                    throw new OutOfMemoryError();
                }
                StringBuilder builder = new StringBuilder(capacity);
                int start = 0;
                // For "package:com.example.app" the first match is at 0: an empty prefix is
                // appended, start becomes 8, the search from 8 finds nothing and the loop ends.
                // The tail is then appended, giving "com.example.app".
                do {
                    builder = builder.append(packageName, start, index).append("");
                    start = index + 8;
                    if (index >= packageName.length()) {
                        break;
                    }
                    index += 8;
                    index = StringsKt.indexOf(packageName, "package:", index, false);
                } while (index > 0);
                packageName = builder.append(packageName, start, packageName.length()).toString();
            }
            AppUtils.postEvent(new MessageEvent(EventCode.EVENT_PACKAGE_REMOVED, packageName));
        }
    }
}
