package app.apps;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Returns false in every mode, so the touch is never consumed and the view's own click handling
 * still runs.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    // 0 and 1 shrink a list item while it is pressed; anything else drives a text field's dropdown
    public final int mode;
    public final Object target;
    // Dropdown state in the text-field mode: when the last release was stamped, and the flag that
    // marks the dropdown as toggled
    private long popupActivatedAt;
    private boolean popupDirty;

    public ScaleTouchListener(int i, Object target) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Object obj;
        switch (mode) {
            // Modes 0 and 1 behave identically: pressing shrinks the item to 95% and release or
            // cancel restores it, each over 150 ms.
            case 0: {
                obj = target;
                RecyclerView.ViewHolder helper = (BaseViewHolder) obj;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        helper.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start();
                    }
                } else {
                    helper.itemView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150).start();
                }
                return false;
            }
            case 1: {
                obj = target;
                RecyclerView.ViewHolder helper = (BaseViewHolder) obj;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        helper.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start();
                    }
                } else {
                    helper.itemView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150).start();
                }
                return false;
            }
            default:
                obj = target;
                AutoCompleteTextView textField = (AutoCompleteTextView) obj;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long curr = System.currentTimeMillis();
                    long present = curr - popupActivatedAt;
                    // Resets popupDirty when more than 300 ms passed since the last stamp, or when
                    // the clock went backwards. With a stamp at 800 and a release at 1000, it is kept.
                    if (present < 0 || present > 300) {
                        popupDirty = false;
                    }
                    if (textField.isPopupShowing()) {
                        textField.dismissDropDown();
                    } else {
                        textField.showDropDown();
                    }
                    popupDirty = true;
                    // Stamped after the dropdown is toggled, so the next release is measured from
                    // this one.
                    popupActivatedAt = System.currentTimeMillis();
                }
                return false;
        }
    }
}
