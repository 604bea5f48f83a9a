/*
 * Supplies accessibility events, node info and actions for five kinds of widget, chosen by mode
 * when the delegate is built. The target is cast to the type that mode names, so a mismatched pair
 * throws ClassCastException on the first callback. In every mode, both initialize callbacks call
 * the superclass before adding their own details. The ViewPager mode reports scrollability from
 * the adapter's page count and turns scroll actions into one-page moves, and the dialog mode ties
 * dismissal to the bottom sheet's hideable flag.
 */
package app.pager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Stored as KeyEvent.Callback because both View and Dialog implement it, and cast on each use.
     */
    public final KeyEvent.Callback target;
    // Kind of target: 0 ViewPager, 1 dismissable dialog, 2 button toggle group,
    // 3 checkable image button, anything else a navigation menu item
    public final int mode;

    public PagerAccessibilityDelegate(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Modes 1 and 2 and any value other than 0 to 3 fall through to the plain superclass call
        // at the end.
        switch (mode) {
            case 0:
                // The superclass runs first, so the class name and flags set after it are the ones
                // reported.
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(ViewPager.class.getName());
                ViewPager v = (ViewPager) target;
                androidx.viewpager.widget.PagerAdapter adapter = v.getAdapter();
                // Needs two or more pages: a null adapter, or a count of 0 or 1, gives false.
                final boolean scrollable = adapter != null && adapter.getCount() > 1;
                event.setScrollable(scrollable);
                // For scroll events, both fromIndex and toIndex are set to the current item, so
                // the event reports one page, not a range.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && adapter != null) {
                    event.setItemCount(adapter.getCount());
                    event.setFromIndex(v.getCurrentItem());
                    event.setToIndex(v.getCurrentItem());
                }
                return;
            case 3:
                super.onInitializeAccessibilityEvent(host, event);
                // The checked state is read from the button each time an event is built.
                event.setChecked(((CheckableImageButton) target).isChecked());
                return;
        }
        super.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Unwrapped once up front, for the setters used directly on the framework node:
        // dismissable, collection item info and checkable.
        final AccessibilityNodeInfo n = info.unwrap();
        switch (mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(ViewPager.class.getName());
                androidx.viewpager.widget.PagerAdapter adapter = ((ViewPager) target).getAdapter();
                // The same two-page rule as for events.
                info.setScrollable(adapter != null && adapter.getCount() > 1);
                ViewPager v = (ViewPager) target;
                // A direction of 1 means toward higher items and -1 toward lower ones, so the
                // first page gets only a forward action and the last page only a backward one.
                if (v.canScrollHorizontally(1)) {
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                }
                if (v.canScrollHorizontally(-1)) {
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                }
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                // The dismiss action and the dismissable flag follow the dialog's cancelable
                // state, which BottomSheetDialog keeps as its behavior's hideable flag.
                if (dialog.getBehavior().isHideable()) {
                    info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
                    n.setDismissable(true);
                } else {
                    n.setDismissable(false);
                }
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(host, info);
                MaterialButtonToggleGroup g = (MaterialButtonToggleGroup) target;
                // Stays -1 if host is not found among g's children.
                int position = -1;
                if (host instanceof MaterialButton) {
                    int i = 0;
                    for (int child = 0; child < g.getChildCount(); ++child) {
                        if (g.getChildAt(child) == host) {
                            position = i;
                            break;
                        }
                        // Only earlier children that are MaterialButtons and are not GONE are
                        // counted. With children [button, other view, host], position is 1 if the
                        // first button passes.
                        if (g.getChildAt(child) instanceof MaterialButton && g.getChildAt(child).getVisibility() != View.GONE) {
                            ++i;
                        }
                    }
                }
                // Describes the button as row 0, column position, with both spans 1 and no
                // heading, and marked selected when it is checked.
                n.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, position, 1, false, ((MaterialButton) host).isChecked()));
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(host, info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                // Both the checkable and checked flags are copied from the button.
                n.setCheckable(checkableImageButton.isCheckable());
                n.setChecked(checkableImageButton.isChecked());
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) target;
                // Only the checkable flag comes from the menu item's data; the checked state is
                // not set here.
                n.setCheckable(navigationMenuItemView.getItemData().isCheckable());
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean b;
        switch (mode) {
            case 0:
                // If the superclass handles the action, that result wins, and the scroll cases
                // below run only when it returns false.
                if (super.performAccessibilityAction(host, action, args)) {
                    b = true;
                } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    ViewPager v = (ViewPager) target;
                    if (v.canScrollHorizontally(1)) {
                        // Moves exactly one page from the current item, and only after the
                        // direction check passes; otherwise it returns false.
                        v.setCurrentItem(v.getCurrentItem() + 1);
                        b = true;
                    } else {
                        b = false;
                    }
                } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    ViewPager v = (ViewPager) target;
                    if (v.canScrollHorizontally(-1)) {
                        // Goes back exactly one page, for example from item 3 to item 2.
                        v.setCurrentItem(v.getCurrentItem() - 1);
                        b = true;
                    } else {
                        b = false;
                    }
                } else {
                    // Any other action is reported as not handled.
                    b = false;
                }
                return b;
            case 1:
                // ACTION_DISMISS never reaches the superclass; it cancels only while the
                // dialog is cancelable.
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    BottomSheetDialog dialog = (BottomSheetDialog) target;
                    if (dialog.getBehavior().isHideable()) {
                        dialog.cancel();
                        b = true;
                    } else {
                        b = false;
                    }
                } else {
                    // Every action other than dismiss goes to the superclass unchanged.
                    b = super.performAccessibilityAction(host, action, args);
                }
                return b;
        }
        // Modes 2 and 3 and any other value add no actions of their own.
        return super.performAccessibilityAction(host, action, args);
    }
}
