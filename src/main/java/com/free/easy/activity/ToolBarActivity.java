/*
 * Base activity for these screens. On creation it lets the window draw behind a transparent status
 * bar, and into the display cutout when one exists. It registers with the event bus for subclasses
 * that opt in. When isToolbarEnabled is true, setContentView(int) places the given layout below an
 * inflated app bar. Subclasses opt in by overriding isToolbarEnabled and adjust the bar in
 * setupToolbar, which runs right after setSupportActionBar. onCreate and onDestroy both ask
 * isEventBusEnabled, so its answer must stay the same for the activity's whole life, or
 * registration and unregistration will not pair.
 */
package com.free.easy.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.free.easy.R;
import com.google.android.material.appbar.AppBarLayout;

import event.MessageEvent;
import insets.AttachStateListener;
import screen.DeviceInfo;
import utils.AppUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolBarActivity extends AppCompatActivity {
    public ToolBarActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * By default only AppAllActivity instances take part in the event bus.
     */
    public boolean isEventBusEnabled() {
        return this instanceof AppAllActivity;
    }

    /**
     * By default only AboutActivity gets the toolbar wrapper; other screens override this.
     */
    public boolean isToolbarEnabled() {
        return this instanceof AboutActivity;
    }

    public void setupToolbar(Toolbar toolbar) {
        // Zero insets let the custom layout inflated into the toolbar start at its left edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // getSupportActionBar is null if no toolbar was set; with one set, hiding the title
            // leaves the custom title view as the only one.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean immersive;
        super.onCreate(bundle);
        Window window = getWindow();
        boolean supportsCutout = true;
        // Immersive mode is off only when the restricted status bar flag is set and the device
        // runs below API 26; every other case goes immersive.
        if (DeviceInfo.restrictedStatusBar.getValue() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            immersive = false;
        } else {
            immersive = true;
        }
        if (immersive) {
            // The cutout mode attribute exists only from API 28.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                supportsCutout = false;
            }
            if (supportsCutout) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Extend into the display cutout once the decor view is attached
                    if (!ViewCompat.isAttachedToWindow(decorView)) {
                        // Before attachment the root insets are not available, so the cutout check
                        // is deferred to a listener given the window.
                        decorView.addOnAttachStateChangeListener(new AttachStateListener(2, window));
                    } else if (decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        window.setAttributes(attributes);
                    }
                }
            }
            // Draw behind a transparent status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | window.getDecorView().getSystemUiVisibility());
            // Clearing the translucent flag and asking the window to draw the bar background is
            // what lets setStatusBarColor take effect; color 0 makes the bar fully transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
        if (isEventBusEnabled()) {
            // Registration here must pair with the unregister in onDestroy.
            AppUtils.registerEventBus(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            AppUtils.unregisterEventBus(this);
        }
    }

    // Subclasses override to handle events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
    }

    /**
     * Sticky events are also delivered on registration if they were posted earlier; both handlers
     * do nothing unless a subclass overrides them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(MessageEvent event) {
    }

    @Override
    public final void setContentView(int layoutResId) {
        // This method is final, so every subclass layout goes through this check.
        if (isToolbarEnabled()) {
            LayoutInflater from = LayoutInflater.from(this);
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The layout is inflated without a parent, and its size and top margin come from the
            // params added below.
            View inflate = from.inflate(layoutResId, (ViewGroup) null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            // The top margin is the status bar height plus the theme's actionBarSize in pixels
            // plus 20 px. For example, a 63 px status bar and a 147 px action bar give 230 px,
            // which keeps content below the bar.
            layoutParams.topMargin = AppUtils.getStatusBarHeight(this) + TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics()) + 20;
            frameLayout.addView(inflate, layoutParams);
            // Inflating with the frame as root adds the bar after the content, so it draws on top,
            // and returns the frame, which the lookups below search.
            View inflate2 = from.inflate(R.layout.toolbar, frameLayout);
            View findViewById = inflate2.findViewById(R.id.id_tool_bar);
            Toolbar toolbar = (Toolbar) findViewById;
            AppBarLayout appBarLayout = (AppBarLayout) inflate2.findViewById(R.id.id_app_bar);
            Bitmap loadAssetBitmap = AppUtils.loadAssetBitmap(this, "status_bar.png");
            appBarLayout.setBackground(new BitmapDrawable(getResources(), loadAssetBitmap));
            // The top padding of status bar height plus 20 px pushes the bar's content below the
            // transparent status bar, matching the extra 20 px in the content margin.
            appBarLayout.setPadding(0, AppUtils.getStatusBarHeight(this) + 20, 0, 0);
            // This calls the View overload, not this method, so it does not recurse.
            setContentView((View) frameLayout);
            setSupportActionBar(toolbar);
            // setupToolbar runs after setSupportActionBar, so getSupportActionBar inside it
            // returns this toolbar.
            setupToolbar(toolbar);
            return;
        }
        super.setContentView(layoutResId);
    }
}
