/*
 * An edit text that shows a clear icon in its right compound-drawable slot and empties the field
 * when a tap is released over it. Any text change that leaves text shows the icon, gaining focus
 * shows it only when text exists, and losing focus hides it.
 */
package com.free.easy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.free.easy.R;

import listener.OnSearchTextListener;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Taken from the right drawable set through layout attributes, or otherwise from the bundled
     * search-delete image. It is kept while hidden so that it can be shown again.
     */
    public Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.editTextStyle);
        Drawable[] compoundDrawables = getCompoundDrawables();
        this.clearIcon = compoundDrawables[2];
        if (this.clearIcon == null) {
            this.clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_search_delete);
        }
        Drawable drawable = this.clearIcon;
        // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are
        // fixed here once, at the icon's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Left empty because TextWatcher requires it; only onTextChanged acts on changes.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        setClearIconVisible(charSequence.length() > 0);
    }

    /**
     * The null check on slot 2 means taps do nothing while the icon is hidden. With a width of
     * 600, right padding of 20 and an icon 48 wide, an x strictly between 532 and 580 clears the
     * text, and the event still reaches the superclass.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // clear the text when the tap is released over the clear icon
        if (getCompoundDrawables()[2] != null && motionEvent.getAction() == MotionEvent.ACTION_UP
                && motionEvent.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()
                && motionEvent.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Replaces only the right slot, keeping the left, top and bottom drawables as they are.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable drawable = visible ? this.clearIcon : null;
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }

    public void setOnSearchTextLister(OnSearchTextListener onSearchTextListener) {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }
}
