/*
 * Robolectric tests for the launcher flow: the splash screen hands off to the home activity, which
 * builds its tile list from launchable installed apps plus built-in boxes, saves that order, and
 * responds to taps and posted events. install() fakes packages in the shadow package manager.
 * home() rebuilds the home activity and waits for loading to end, and tiles(), list() and row()
 * read the app page and the contact page back. Tiles and fragments live in static collections, so
 * tearDown destroys every opened activity and empties them.
 */
package com.free.easy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.apps.FragmentTitlePagerAdapter;
import app.easy.config.AppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.easy.activity.*;
import com.free.easy.bean.AppBoxBean;
import com.free.easy.utils.SpUtils;
import event.MessageEvent;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LaunchHomeTest {
    /**
     * Fake package names, followed by the package names the home page uses for its built-in boxes.
     */
    static final String G = "com.example.gallery", S = "com.example.sms", C = "com.example.camera",
            PHONE = "com.free.easy.phone", BOOK = "com.free.easy.contact", SET = "com.free.easy.setting",
            ALL = "com.free.easy.all";
    final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * appList and fragments are static and would otherwise carry over into the next test.
     */
    @After public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        AppConfig.appList.clear();
        FragmentTitlePagerAdapter.fragments.clear();
    }

    @Test public void jobs1and2_launchHomeTilesAndEvents() throws Exception {
        install(G, "相册", true);
        install(S, "短信", true);
        install("com.example.web", "浏览器", true);
        // A contact stored in slot 0 gives the contact page a first row to wait for.
        SpUtils.put("{\"name\":\"王芳\",\"phoneNumber\":\"13800138000\",\"icon\":\"\"}", "0");
        Activity splash = open(SplashActivity.class, null);
        // The splash screen finishes itself and starts the home activity, which is picked up from
        // its started intents.
        assertTrue(splash.isFinishing());
        MainActivity main = home(shadowOf(splash).getNextStartedActivity());
        List<String> order = List.of(G, S, PHONE, BOOK, SET, ALL);
        assertEquals(order, tiles(main));
        // Only the first four tiles are saved; the last two are added on each load.
        assertEquals("[\"" + G + "\",\"" + S + "\",\"" + PHONE + "\",\"" + BOOK + "\"]", SpUtils.get("", "userData"));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView apps = list(main, 1);
        // Titles are bound later, so poll until the first row shows one.
        waitFor(() -> "相册".equals(title(apps, 0)));
        assertEquals("电话", title(apps, 2));
        row(apps, 2).performClick();
        assertEquals(PhoneDialActivity.class.getName(), next(main).getComponent().getClassName());
        row(apps, 0).performClick();
        assertEquals(G, next(main).getComponent().getPackageName());
        RecyclerView contacts = list(main, 0);
        waitFor(() -> "王芳".equals(title(contacts, 0)));
        // Event 1013 carrying a shown package drops that tile, and the rest close up.
        AppUtils.postEvent(new MessageEvent(1013, S));
        idle();
        assertEquals(List.of(G, PHONE, BOOK, SET, ALL), tiles(main));
    }

    /** Only system apps with a listed label; boxes at 2 and 3 with two matches, else appended. */
    @Test public void defaultDesktopFilterAndBoxPlacement() throws Exception {
        install(G, "相册", true);
        install("com.example.chat", "微信", false);
        // The chat app is not a system app and is left out; with one match the boxes follow it.
        assertEquals(List.of(G, PHONE, BOOK, SET, ALL), tiles(home(null)));
        install(S, "短信", true);
        install(C, "相机", true);
        SpUtils.remove("userData");
        // Without a saved order the default is rebuilt, and the third app lands after the boxes.
        assertEquals(List.of(G, S, PHONE, BOOK, C, SET, ALL), tiles(home(null)));
    }

    /** The saved order comes back with the shared boxes; 1013 for an app not shown changes nothing. */
    @Test public void restoredOrderTapsAndForeignRemoval() throws Exception {
        // Not a system app, yet shown because it is in the saved order.
        install(G, "相册", false);
        String saved = "[\"" + BOOK + "\",\"" + G + "\",\"" + PHONE + "\"]";
        SpUtils.put(saved, "userData");
        SpUtils.put("{\"name\":\"王芳\"}", "0");
        MainActivity main = home(null);
        assertEquals(List.of(BOOK, G, PHONE, SET, ALL), tiles(main));
        // The contact tile is the very object AppConfig hands out.
        assertSame(AppConfig.INSTANCE.getContactBox(), AppConfig.appList.get(BOOK));
        AppUtils.postEvent(new MessageEvent(1013, "com.example.other"));
        idle();
        assertEquals(5, tiles(main).size());
        assertEquals(saved, SpUtils.get("", "userData"));
        RecyclerView apps = list(main, 1);
        // Row 3 is the settings box, placed after the three restored tiles.
        row(apps, 3).performClick();
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
        // Tapping the contact box turns the pager to the contact page instead of starting an
        // activity.
        row(apps, 0).performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView contacts = list(main, 0);
        row(contacts, 0).performClick();
        assertEquals(ContactActivity.class.getName(), next(main).getComponent().getClassName());
        // Slot 1 holds no contact, so its row opens the edit form with index 1.
        row(contacts, 1).performClick();
        Intent edit = next(main);
        assertEquals(ContactEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("index", -1));
    }

    // --- helpers ---
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /**
     * Any earlier home activity is destroyed first, so each call reads a freshly built list from
     * stored state.
     */
    MainActivity home(Intent intent) throws Exception {
        for (ActivityController<?> c : opened) if (c.get() instanceof MainActivity) c.pause().stop().destroy();
        opened.removeIf(c -> c.get() instanceof MainActivity);
        MainActivity main = open(MainActivity.class, intent);
        waitFor(() -> main.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        return main;
    }

    static List<String> tiles(MainActivity main) {
        List<String> out = new ArrayList<>();
        // Reads adapter data, not views, so rows that are not bound still count.
        for (Object o : ((BaseQuickAdapter<?, ?>) list(main, 1).getAdapter()).getData()) out.add(((AppBoxBean) o).getPackageName());
        return out;
    }

    static RecyclerView list(MainActivity main, int page) {
        return main.pagerAdapter.getItem(page).requireView().findViewById(R.id.recyclerView);
    }

    static View row(RecyclerView rv, int pos) {
        // Exact-mode measure and layout (1 << 30 is MeasureSpec.EXACTLY) make the RecyclerView
        // bind holders; the tall height keeps every tested row on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, 1 << 30), View.MeasureSpec.makeMeasureSpec(8000, 1 << 30));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String title(RecyclerView rv, int pos) {
        return ((TextView) row(rv, pos).findViewById(R.id.text_title)).getText().toString();
    }

    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 s of wall time, idling the main looper and sleeping 20 ms each round
        // so work on other threads can post back; fails if the condition never holds.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) { idle(); Thread.sleep(20); }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Registers the package with a label and a system flag, and makes it resolve for the launcher
     * intent both on its own and when that intent is limited to this package.
     */
    static void install(String pkg, String label, boolean system) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo pi = new PackageInfo();
        ApplicationInfo ai = pi.applicationInfo = new ApplicationInfo();
        pi.packageName = ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(pm).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = ai;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addResolveInfoForIntent(launcher, ri);
        shadowOf(pm).addResolveInfoForIntent(new Intent(launcher).setPackage(pkg), ri);
    }
}
