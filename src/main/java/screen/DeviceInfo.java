package screen;

import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Device facts that do not change while the app runs, computed on first use.
 */
public final class DeviceInfo {
    /**
     * True on Xiaomi (MIUI) devices, where Settings.Global "force_fsg_nav_bar" tells whether
     * full-screen gestures are on; the reported screen height then leaves out the navigation bar.
     */
    public static final Lazy<Boolean> fullScreenGestureCheck =
            LazyKt.lazy(() -> "xiaomi".equalsIgnoreCase(Build.MANUFACTURER));

    /**
     * Below API 26 the status bar cannot be drawn behind reliably, so edge-to-edge is skipped.
     */
    public static final Lazy<Boolean> restrictedStatusBar =
            LazyKt.lazy(() -> Build.VERSION.SDK_INT < Build.VERSION_CODES.O);

    private DeviceInfo() {
    }
}
