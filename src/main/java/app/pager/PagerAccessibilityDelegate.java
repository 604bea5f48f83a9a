package app.pager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import e0.h_2;

/**
 * One delegate covers several widget kinds chosen by mode. Each branch casts target, so target
 * must match the class its mode expects.
 */
public final class PagerAccessibilityDelegate extends d0.c_2 {
    public final KeyEvent.Callback target;
    // Kind of target: 0 ViewPager, 1 dismissable dialog, 2 button toggle group,
    // 3 checkable image button, anything else a navigation menu item
    public final int mode;

    public PagerAccessibilityDelegate(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void c(View host, AccessibilityEvent event) {
        // Modes 1, 2 and other values add nothing here and only run the superclass handling below.
        switch (mode) {
            case 0:
                super.c(host, event);
                event.setClassName(ViewPager.class.getName());
                ViewPager v = (ViewPager) target;
                PagerAdapter adapter = v.e;
                // A null adapter or a single page marks the pager as not scrollable.
                final boolean scrollable = adapter != null && adapter.getCount() > 1;
                event.setScrollable(scrollable);
                // For scroll events, both fromIndex and toIndex are set to v.f, so the event
                // reports one page, not a range.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && adapter != null) {
                    event.setItemCount(adapter.getCount());
                    event.setFromIndex(v.f);
                    event.setToIndex(v.f);
                }
                return;
            case 3:
                super.c(host, event);
                event.setChecked(((CheckableImageButton) target).isChecked());
                return;
        }
        super.c(host, event);
    }

    @Override
    public void d(View host, h_2 info) {
        final AccessibilityNodeInfo n = info.a;
        switch (mode) {
            case 0:
                a.onInitializeAccessibilityNodeInfo(host, n);
                info.g(ViewPager.class.getName());
                PagerAdapter adapter = ((ViewPager) target).e;
                info.i(adapter != null && adapter.getCount() > 1);
                ViewPager v = (ViewPager) target;
                // Each scroll action is offered only when the pager can move that way: 1 is
                // forward, -1 is backward.
                if (v.canScrollHorizontally(1)) {
                    info.a(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                }
                if (v.canScrollHorizontally(-1)) {
                    info.a(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                }
                return;
            case 1:
                a.onInitializeAccessibilityNodeInfo(host, n);
                j2.g_2 dismissEteView = (j2.g_2) target;
                // The dismiss action and the dismissable flag follow dismissEteView.i, so both
                // stay false while it is unset.
                if (dismissEteView.i) {
                    info.a(AccessibilityNodeInfo.ACTION_DISMISS);
                    n.setDismissable(true);
                } else {
                    n.setDismissable(false);
                }
                return;
            case 2:
                a.onInitializeAccessibilityNodeInfo(host, n);
                MaterialButtonToggleGroup g = (MaterialButtonToggleGroup) target;
                // Stays -1 if host is not a MaterialButton or is not found among the group's
                // children.
                int position = -1;
                if (host instanceof MaterialButton) {
                    int i = 0;
                    for (int child = 0; child < g.getChildCount(); ++child) {
                        if (g.getChildAt(child) == host) {
                            position = i;
                            break;
                        }
                        // Only earlier children that are MaterialButtons and pass g.d(child) are
                        // counted. With children [button, other view, host], position is 1 if the
                        // first button passes.
                        if (g.getChildAt(child) instanceof MaterialButton && g.d(child)) {
                            ++i;
                        }
                    }
                }
                // host must be a MaterialButton, since this cast runs even when position stayed
                // -1. Buttons appear as one row, with position as the column.
                n.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, position, 1, false, ((MaterialButton) host).isChecked()));
                return;
            case 3:
                a.onInitializeAccessibilityNodeInfo(host, n);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                n.setCheckable(checkableImageButton.e);
                n.setChecked(checkableImageButton.isChecked());
                return;
            default:
                a.onInitializeAccessibilityNodeInfo(host, n);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) target;
                n.setCheckable(navigationMenuItemView.x_3);
                return;
        }
    }

    @Override
    public boolean g(View host, int action, Bundle args) {
        boolean b;
        switch (mode) {
            case 0:
                // The superclass gets the first chance at every action. Scroll actions are handled
                // here only if it declines.
                if (super.g(host, action, args)) {
                    b = true;
                } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    ViewPager v = (ViewPager) target;
                    if (v.canScrollHorizontally(1)) {
                        // Moves exactly one page from v.f, and only after the direction check
                        // passes; otherwise it returns false.
                        v.setCurrentItem(v.f + 1);
                        b = true;
                    } else {
                        b = false;
                    }
                } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    ViewPager v = (ViewPager) target;
                    if (v.canScrollHorizontally(-1)) {
                        v.setCurrentItem(v.f - 1);
                        b = true;
                    } else {
                        b = false;
                    }
                } else {
                    b = false;
                }
                return b;
            case 1:
                // ACTION_DISMISS never reaches the superclass; it cancels only while
                // dismissEteView.i is set.
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    j2.g_2 dismissEteView = (j2.g_2) target;
                    if (dismissEteView.i) {
                        dismissEteView.cancel();
                        b = true;
                    } else {
                        b = false;
                    }
                } else {
                    b = super.g(host, action, args);
                }
                return b;
        }
        return super.g(host, action, args);
    }
}
