package com.free.easy.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.free.easy.R;

/**
 * Shows a field's clear button (img_del_name for field 0, img_del_number for field 1) while the
 * field holds text and hides it when the field is empty.
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final ContactEditActivity activity;
    public final int field;

    public ClearButtonWatcher(ContactEditActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The button follows the text after the change; see afterTextChanged.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button follows the text after the change; see afterTextChanged.
    }

    @Override
    public final void afterTextChanged(Editable s) {
        View button = activity.findCachedView(field == 0 ? R.id.img_del_name : R.id.img_del_number);
        button.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
