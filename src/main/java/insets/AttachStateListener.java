package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Waits for the decor view to be attached, because root insets exist only then, and lets the
 * window draw into a display cutout along the short edges when the screen has one. It runs once.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Window window;

    /** mode is the caller's tag (ToolBarActivity passes 2); the listener has a single behaviour. */
    public AttachStateListener(int mode, Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WindowInsets insets = view.getRootWindowInsets();
        if (insets != null && insets.getDisplayCutout() != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
