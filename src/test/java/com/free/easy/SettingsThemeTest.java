/*
 * Robolectric tests drive the settings list, the font-scale screen and the theme screen through
 * activity controllers. They click RecyclerView rows, then check the intents started, the
 * Settings.System font_scale value, the dialogs shown and the theme stored in the "easy"
 * preferences. open() records each controller so tearDown can take it down, and drains the main
 * looper before any check. row() forces a tall layout so the rows a test reads have holders, and
 * text() and marked() read labels from those rows.
 */
package com.free.easy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.free.easy.activity.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.easy.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsThemeTest {
    /**
     * Controllers of the activities opened through open(), in opening order; tearDown pauses,
     * stops and destroys each one.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // The notice test expects a dialog while this is false, and the permission test sets it
        // true and expects none, so each test starts from false.
        AppConfig.loaded = false;
        Glide.tearDown(); // the singleton keeps an earlier test's app and cache dir
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        AppConfig.loaded = false;
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now, so work posted by clicks and lifecycle
        // steps has finished before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c;
    }

    /**
     * Lays the list out at 1080 by 20000 pixels, both EXACTLY, so the asked-for row has a holder;
     * for a position with no laid-out row findViewHolderForAdapterPosition gives null and itemView
     * would throw.
     */
    private static View row(Activity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(w, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000); // every row laid out
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(Activity a, int pos, int id) {
        return ((TextView) row(a, pos).findViewById(id)).getText().toString();
    }

    /** Row `on` of n reads `mark`, the others "使用". */
    private static void marked(Activity a, int n, int on, int id, String mark) {
        // Example: n = 8 and on = 2 expect row 2 to read mark and the other seven rows "使用"; on =
        // -1 matches no index, so every row must read "使用".
        for (int i = 0; i < n; i++) assertEquals(i == on ? mark : "使用", text(a, i, id));
    }

    /** The system's "modify system settings" switch, which Settings.System.canWrite reads. */
    private static void allowWriteSettings(boolean allowed) {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_ALLOWED turns the switch on and MODE_ERRORED turns it off, for this process's uid
        // and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static String storedTheme() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("easy", 0).getString("theme", null);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity a = open(SettingActivity.class, null).get();
        String[] titles = {"系统设置", "字体设置", "天气设置", "主题设置", "桌面管理", "默认桌面", "关于我们"};
        // Entry i follows row i: a Settings action for rows whose intent has no component, else
        // the started activity's class name.
        String[] opens = {Settings.ACTION_SETTINGS, SysFontScaleActivity.class.getName(),
                WeatherSettingActivity.class.getName(), ThemeActivity.class.getName(), AppAllActivity.class.getName(),
                Settings.ACTION_HOME_SETTINGS, AboutActivity.class.getName()};
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], text(a, i, R.id.text_title));
            row(a, i).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // the intent of its own click.
            assertEquals(opens[i], next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        a.findViewById(R.id.img_return).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fontScaleMarksCurrentNoticeOnceAndWritesGrantedChoice() {
        // Set before the activity is built so its configuration carries 1.4, which the asserts tie
        // to row 2; row 4 is tied to 1.8, and row 5, in the next test, to 2.0.
        RuntimeEnvironment.setFontScale(1.4f);
        SysFontScaleActivity a = open(SysFontScaleActivity.class, null).get();
        assertEquals(8, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        marked(a, 8, 2, R.id.text_submit, "已使用");
        // While AppConfig.loaded is false the screen shows a notice dialog; its text_submit button
        // dismisses it.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.text_submit).performClick();
        assertFalse(notice.isShowing());

        // Granted before the click, so the choice is written to Settings.System with no request
        // screen.
        allowWriteSettings(true);
        row(a, 4).performClick();
        idle();
        assertEquals(1.8f, Settings.System.getFloat(a.getContentResolver(), "font_scale", 0f), 0.001f);

        open(SysFontScaleActivity.class, null);
        // getShownDialogs counts every dialog shown in this test, so 1 means the second screen did
        // not show the notice again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fontScaleAsksWriteSettingsAndWritesOnlyWhenGrantedThere() {
        AppConfig.loaded = true;
        allowWriteSettings(false);
        SysFontScaleActivity a = open(SysFontScaleActivity.class, null).get();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        row(a, 4).performClick();
        idle();
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        // With the permission off, choosing row 4 asks for it through ACTION_MANAGE_WRITE_SETTINGS
        // instead of writing.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        shadowOf(a).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        // Cancelled while still denied, so nothing may be written and font_scale stays absent.
        assertNull(Settings.System.getString(a.getContentResolver(), "font_scale"));

        row(a, 5).performClick();
        idle();
        ask = shadowOf(a).getNextStartedActivityForResult().intent;
        allowWriteSettings(true);
        // The result code stays RESULT_CANCELED; the 2.0 from row 5 must be written because the
        // permission is now on, not because of the code.
        shadowOf(a).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(2.0f, Settings.System.getFloat(a.getContentResolver(), "font_scale", 0f), 0.001f);
    }

    @Test
    public void themeChoiceIsStoredMarkedAndRecreatesSettings() throws Exception {
        // A file planted in Glide's disk cache folder; its removal later is how the test sees the
        // cache cleared.
        File stray = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/stray");
        stray.getParentFile().mkdirs();
        assertTrue(stray.createNewFile());
        ActivityController<SettingActivity> settings = open(SettingActivity.class, null);
        SettingActivity s = settings.get();
        row(s, 3).performClick();
        ThemeActivity t = open(ThemeActivity.class, shadowOf(s).getNextStartedActivity()).get();
        assertEquals("经典蓝", text(t, 1, R.id.text_theme_name));
        // A fresh install starts on blue: choose leather first so the later choice of blue is a change.
        row(t, 2).performClick();
        idle();
        assertEquals("pg", storedTheme());
        row(t, 1).performClick();
        idle();
        assertEquals("blue", storedTheme());
        assertEquals("blue", BaseApplication.instance.themePath);
        marked(t, 5, 1, R.id.text_theme_use, "使用中");
        // get() must now give a different instance, because the settings screen was recreated
        // after the change.
        assertNotSame(s, settings.get());
        // Glide's disk cache is cleared off the main thread; the status bar shows the theme's picture.
        for (long end = System.currentTimeMillis() + 10_000; stray.exists() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        assertFalse("Glide disk cache not cleared", stray.exists());
        Bitmap shown = ((BitmapDrawable) t.findViewById(R.id.frameLayout).getBackground()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(t.getAssets().open("blue/status_bar.png"))));
        // The pg picture must not match too, so the blue match shows the new theme and not a
        // picture both themes share.
        assertFalse(shown.sameAs(BitmapFactory.decodeStream(t.getAssets().open("pg/status_bar.png"))));

        marked(open(ThemeActivity.class, null).get(), 5, 1, R.id.text_theme_use, "使用中");
    }

    /** A stored style that no row has leaves every row unmarked; a choice then marks and stores it. */
    @Test
    public void unknownStoredThemeMarksNoRow() {
        // Set straight on the application without touching preferences; with on = -1, marked
        // expects no row to read "使用中".
        BaseApplication.instance.themePath = "gold";
        ThemeActivity t = open(ThemeActivity.class, null).get();
        marked(t, 5, -1, R.id.text_theme_use, "使用中");
        row(t, 4).performClick();
        idle();
        assertEquals("hm", storedTheme());
        marked(t, 5, 4, R.id.text_theme_use, "使用中");
    }
}
