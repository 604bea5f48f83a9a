/*
 * Robolectric tests for choosing which apps sit on the home screen, reached as a user would. Three
 * launcher packages are installed in the shadow package manager and the saved desktop list [A, B]
 * is stored under userData. The home screen is then built and its all-apps box tapped to open
 * AppAllActivity. In the tests' expectations, tab 0 lists installed apps not on the desktop and
 * tab 1 the desktop apps. The home page shows the desktop apps in saved order, followed by the
 * boxes. A menu dialog opened from img_ok switches the tabs' modes, and a submit button applies a
 * selection. AppConfig.appList and FragmentTitlePagerAdapter.fragments are static, so tearDown
 * clears them.
 */
package com.free.easy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.appmanager.*;
import app.apps.FragmentTitlePagerAdapter;
import app.easy.config.AppConfig;
import com.free.easy.activity.*;
import com.free.easy.bean.AppBoxBean;
import com.free.easy.service.MyBroadcastReceiver;
import com.free.easy.utils.SpUtils;
import com.google.android.material.tabs.TabLayout;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DesktopManagementTest {
    static final String A = "com.example.a", B = "com.example.b", C = "com.example.c";
    ActivityController<MainActivity> mainCtl;
    ActivityController<AppAllActivity> allCtl;
    MainActivity main;
    AppAllActivity all;

    @Before
    public void setUp() throws Exception {
        // Installed before MainActivity is built, so its app query already finds them.
        for (String p : new String[]{A, B, C}) install(p);
        // Stored as a JSON array, e.g. ["com.example.a","com.example.b"], the same form json()
        // builds for the assertions.
        SpUtils.put(json(A, B), "userData");
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        // Waits until the home list is loaded, shown by the all-apps box being in appList; the tap
        // that follows targets appList.size() - 1, the last row, where the box is expected.
        waitFor(() -> AppConfig.appList.containsKey(AppConfig.INSTANCE.getAllAppsBox().getPackageName()));
        // The user taps the all-apps box on the home screen.
        tap(list(main.pagerAdapter.getItem(1)), AppConfig.appList.size() - 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        allCtl = Robolectric.buildActivity(AppAllActivity.class, next).setup();
        all = allCtl.get();
        // Tab 0 holding data means the all-apps screen has finished its first load.
        waitFor(() -> !tab0().getAdapter().getData().isEmpty());
    }

    @After
    public void tearDown() {
        allCtl.pause().stop().destroy();
        mainCtl.pause().stop().destroy();
        // Without these, the next test would start with this test's apps and fragments.
        AppConfig.appList.clear();
        FragmentTitlePagerAdapter.fragments.clear();
    }

    @Test
    public void job12_addAndRemoveDesktopApps() {
        assertEquals(List.of(C), pkgs(tab0().getAdapter()));
        assertEquals(List.of(A, B), pkgs(tab1().getAdapter()));
        menu(1);
        // In add/delete mode a tap on C only selects it; the submit below moves it.
        tap(list(tab0()), 0);
        ((TextView) tab0().findViewCached(R.id.text_submit)).performClick();
        idle();
        assertEquals(List.of(), pkgs(tab0().getAdapter()));
        assertEquals(List.of(A, B, C), pkgs(tab1().getAdapter()));
        // The added app goes after the existing ones and ahead of the boxes.
        assertEquals(List.of(A, B, C), home().subList(0, 3));
        assertEquals(json(A, B, C), SpUtils.get("", "userData"));

        ((TabLayout) all.findViewById(R.id.tab_layout)).getTabAt(1).select();
        menu(1);
        // After the first part, row 1 of tab 1 is B.
        tap(list(tab1()), 1);
        ((TextView) tab1().findViewCached(R.id.text_submit)).performClick();
        idle();
        assertEquals(List.of(B), pkgs(tab0().getAdapter()));
        assertEquals(List.of(A, C), pkgs(tab1().getAdapter()));
        assertFalse(home().contains(B));
        assertEquals(json(A, C), SpUtils.get("", "userData"));
    }

    @Test
    public void job15_packageRemovedBroadcastDropsApp() {
        // Sent as a broadcast, rather than by calling a receiver directly as receiverRules does.
        all.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + A)));
        idle();
        assertEquals(List.of(B), pkgs(tab1().getAdapter()));
        assertFalse(home().contains(A));
        assertEquals(json(B), SpUtils.get("", "userData"));
    }

    /** Rows 1 (add/delete) show checkboxes, row 0 delete icons and uninstall on tap, row 2 resets. */
    @Test
    public void menuRowsSetRowModesAndIcons() {
        menu(1);
        // trailingIcon reads the resource the end drawable came from: an empty checkbox before the
        // tap, a checked one after.
        assertEquals(R.mipmap.ico_check_box, trailingIcon(list(tab0()), 0));
        tap(list(tab0()), 0);
        assertEquals(R.mipmap.ico_check_box_blue_checked, trailingIcon(list(tab0()), 0));
        ((TabLayout) all.findViewById(R.id.tab_layout)).getTabAt(1).select();
        menu(1);
        assertEquals(R.mipmap.ico_check_box, trailingIcon(list(tab1()), 0));
        // Choosing the mode again on tab 1 leaves tab 0 without a trailing icon.
        assertEquals(0, trailingIcon(list(tab0()), 0));
        menu(0);
        assertEquals(R.drawable.ic_item_del, trailingIcon(list(tab0()), 0));
        tap(list(tab1()), 1);
        // In delete mode a tap on B asks the system to uninstall it with ACTION_DELETE.
        Intent delete = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + B, delete.getDataString());
        menu(2);
        assertEquals(0, trailingIcon(list(tab1()), 1));
        assertEquals(View.GONE, ((TextView) tab1().findViewCached(R.id.text_submit)).getVisibility());
        tap(list(tab1()), 0);
        // After the reset, a tap starts nothing and selects nothing.
        assertNull(shadowOf(all).getNextStartedActivity());
        assertFalse(tab1().getAdapter().getData().get(0).isSelect());
    }

    /**
     * A long press and a drag of the first row below the second, through the list's ItemTouchHelper,
     * saves the new order; the boxes stay last on the home screen.
     */
    @Test
    public void finishedDragSavesOrder() {
        RecyclerView rv = list(tab1());
        View first = row(rv, 0);
        // The centre of the first row, which is also a point in the list's coordinates since the
        // row sits at the top.
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        first.performLongClick();
        // The first move hands the gesture from the row to the helper, the second one moves the row.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x, y, 0));
        // Moving by one row height plus 5 px puts the finger over the second row, so the two rows
        // swap.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + first.getHeight() + 5, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + first.getHeight() + 5, 0));
        // One second of looper time lets the drop finish and the order be saved.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(json(B, A), SpUtils.get("", "userData"));
        List<String> h = home();
        assertEquals(List.of(B, A), h.subList(0, 2));
        assertEquals(AppConfig.INSTANCE.getAllAppsBox().getPackageName(), h.get(h.size() - 1));
    }

    /** A bare data string passes unchanged and drops the app from tab 0 only; ADDED changes nothing. */
    @Test
    public void receiverRules() {
        MyBroadcastReceiver r = new MyBroadcastReceiver();
        // ADDED for A, which is already listed, is expected to change nothing.
        r.onReceive(all, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + A)));
        // There is no "package:" prefix, so the data string C is used as the package name as it
        // is.
        r.onReceive(all, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse(C)));
        idle();
        assertEquals(List.of(), pkgs(tab0().getAdapter()));
        assertEquals(List.of(A, B), pkgs(tab1().getAdapter()));
        assertEquals(List.of(A, B), home().subList(0, 2));
        // Checks that nothing was logged at ERROR under the EventBus tag while the events were
        // delivered.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == android.util.Log.ERROR));
    }

    /** A page whose view goes while its load runs, with nothing left to list, does not crash. */
    @Test
    public void pageViewGoneDuringLoad() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions instead of letting them end the run; the old handler is put
        // back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AppConfig.appList.put(C, new AppBoxBean(C));
            AllAppsFragment page = new AllAppsFragment();
            all.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
            // Detaching destroys the page's view right after it was added, while its load runs.
            all.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            // About half a second of looper rounds, so the load can finish and post its result.
            for (int i = 0; i < 25; i++) {
                idle();
                Thread.sleep(20);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }

    // --- helpers ---
    AllAppsFragment tab0() { return (AllAppsFragment) all.pagerAdapter.getItem(0); }

    UninstallAppsFragment tab1() { return (UninstallAppsFragment) all.pagerAdapter.getItem(1); }

    static RecyclerView list(androidx.fragment.app.Fragment f) { return f.getView().findViewById(R.id.recyclerView); }

    /**
     * The home page's adapter, from page 1 of MainActivity's pager.
     */
    List<String> home() { return pkgs(((WeatherFragment) main.pagerAdapter.getItem(1)).getAdapter()); }

    static List<String> pkgs(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a) {
        return a.getData().stream().map(o -> ((AppBoxBean) o).getPackageName()).collect(Collectors.toList());
    }

    void menu(int row) {
        ((View) all.findViewById(R.id.img_ok)).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.recyclerView), row);
        // Tapping a row is expected to close the menu dialog.
        assertFalse(d.isShowing());
    }

    static int trailingIcon(RecyclerView rv, int pos) {
        android.graphics.drawable.Drawable d =
                ((TextView) row(rv, pos).findViewById(R.id.text_title)).getCompoundDrawables()[2];
        // 0 when the row has no end drawable; otherwise the resource id the drawable was created
        // from.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static View row(RecyclerView rv, int pos) {
        idle();
        // Lays the list out at 1500 × 1500 px because no real layout pass may have run, and
        // findViewHolderForAdapterPosition only finds rows that are laid out.
        int spec = View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 1500, 1500);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void tap(RecyclerView rv, int pos) {
        row(rv, pos).performClick();
        idle();
    }

    /**
     * Gson turns the varargs array into a JSON array of strings, e.g. json(B, A) gives
     * ["com.example.b","com.example.a"].
     */
    static String json(String... p) { return new com.google.gson.Gson().toJson(p); }

    static void idle() { shadowOf(getMainLooper()).idle(); }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static void install(String pkg) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = pi.applicationInfo;
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        spm.installPackage(pi);
        // A MAIN/LAUNCHER match makes the package show up in launcher queries, with an activity
        // named pkg + ".Main".
        spm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }
}
