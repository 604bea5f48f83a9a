package com.free.easy.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Calls the number typed on the dial pad. The screen is found through the clicked view's context.
 */
public final class DialClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        PhoneDialActivity activity = (PhoneDialActivity) view.getContext();
        String number = activity.inputNumber;
        if (number.isEmpty()) {
            return;
        }
        // fromParts encodes '#', which would otherwise start a URI fragment.
        Uri uri = Uri.fromParts("tel", number, null);
        try {
            activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
        } catch (SecurityException e) {
            // Without CALL_PHONE the system dialer opens with the number filled in.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }
}
