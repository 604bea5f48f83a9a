/*
 * Robolectric tests cover the home screen's clock and weather page, the city picker and the
 * weather switch, against a StubServer whose base URL is set as the easy.stub.server property.
 * Results arrive asynchronously, so waitFor polls in wall time while draining the main looper, and
 * tick() moves the looper clock one second. The page is the second fragment in the static
 * FragmentTitlePagerAdapter.fragments list. tearDown destroys every started activity, then clears
 * that list, AppConfig.appList, the tick counter and the property, and stops the server.
 */
package com.free.easy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.easy.activity.MainActivity;
import com.free.easy.activity.SettingActivity;
import com.free.easy.activity.WeatherCityActivity;
import com.free.easy.activity.WeatherSettingActivity;
import com.free.easy.activity.WebViewActivity;
import com.free.easy.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.apps.FragmentTitlePagerAdapter;
import app.easy.config.AppConfig;
import event.MessageEvent;
import stubserver.StubServer;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, its base URL set before any activity starts.
        server = StubServer.start(0);
        System.setProperty("easy.stub.server", server.baseUrl());
        // Every test starts the refresh counter at 0; the forecast test sets it directly to reach
        // the reload point.
        AppConfig.INSTANCE.setClockTicks(0);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        // A static list: left filled, page() in the next test could return a fragment of a
        // destroyed activity.
        FragmentTitlePagerAdapter.fragments.clear();
        AppConfig.appList.clear();
        AppConfig.INSTANCE.setClockTicks(0);
        System.clearProperty("easy.stub.server");
        server.stop();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits in real time because server replies and the JVM clock advance on their own, which
        // looper idling alone does not wait for; after 10 s the final assertTrue fails unless the
        // condition has just come true.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the home screen and returns its clock/weather page once it shows time and city. */
    private View homePage() throws InterruptedException {
        main = start(MainActivity.class, null);
        // page() is read again on each poll, and the null check comes before text() because the
        // fragment has no view until it is created.
        waitFor(() -> FragmentTitlePagerAdapter.fragments.size() == 2 && page() != null
                && !text(page(), R.id.text_second).isEmpty() && !text(page(), R.id.text_city).isEmpty());
        return page();
    }

    private static View page() {
        return ((Fragment) FragmentTitlePagerAdapter.fragments.get(1)).getView();
    }

    /** Lets the page's one-second refresh loop run once more. */
    private static void tick() {
        // idleFor moves the paused looper's clock 1 s ahead and runs the tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private WeatherCityActivity citySearch(String keyword, boolean ime) {
        WeatherCityActivity a = start(WeatherCityActivity.class, null);
        TextView edit = a.findViewById(R.id.edit_search);
        edit.setText(keyword);
        if (ime) edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        else a.findViewById(R.id.img_ok).performClick();
        return a;
    }

    private static View row(Activity a, int rv, int position) {
        // Drains the main looper first so pending adapter changes are laid out, and returns null
        // rather than throwing when the position has no holder yet, which lets waitFor keep
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = ((RecyclerView) a.findViewById(rv)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void job3_weatherPageShowsTimeAndDefaultCityAndTicks() throws Exception {
        int before = LocalTime.now().toSecondOfDay();
        View page = homePage();
        int shown = Integer.parseInt(text(page, R.id.text_hour)) * 3600
                + Integer.parseInt(text(page, R.id.text_minute)) * 60 + Integer.parseInt(text(page, R.id.text_second));
        int now = LocalTime.now().toSecondOfDay();
        // floorMod keeps the check right across midnight: before = 86398 and now = 1 give a window
        // of 3, and shown = 86399 maps to 1, inside it.
        assertTrue(before + " <= " + shown + " <= " + now,
                Math.floorMod(shown - before, 86400) <= Math.floorMod(now - before, 86400));
        assertEquals("北京", text(page, R.id.text_city));
        String second = text(page, R.id.text_second);
        Thread.sleep(1050); // Calendar reads the JVM's own clock, not Robolectric's
        tick();
        // Waits for any change of the seconds label, not a set value, since the next second
        // depends on when the test ran.
        waitFor(() -> !text(page, R.id.text_second).equals(second));
    }

    @Test
    public void job10_hotCityFromWeatherButtonStoresTianjinAndHomeShowsIt() throws Exception {
        View page = homePage();
        page.findViewById(R.id.tool_weather).performClick();
        // No cityID has been put in this test; contrast the tool-button test, which saves one
        // first and gets the phone's weather app.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherCityActivity.class.getName(), next.getComponent().getClassName());
        WeatherCityActivity city = start(WeatherCityActivity.class, next);
        // Hot-city row 1 must be 天津; choosing it stores id "24" and the name, and finishes the
        // picker.
        View tianjin = row(city, R.id.recyclerViewHot, 1);
        assertEquals("天津", text(tianjin, R.id.text_title));
        tianjin.performClick();
        assertEquals("24", SpUtils.get("", "cityID"));
        assertEquals("天津", SpUtils.get("", "cityName"));
        assertTrue(city.isFinishing());
        waitFor(() -> text(page, R.id.text_city).equals("天津"));
    }

    @Test
    public void job10_searchListsServerMatchesAndChoosingOneStoresIt() throws Exception {
        WeatherCityActivity a = citySearch("杭州", true);
        // Search results come back from the server asynchronously, so the test waits for the
        // adapter's data to fill.
        waitFor(() -> !a.cityAdapter.getData().isEmpty());
        View row = row(a, R.id.recyclerView, 0);
        assertEquals("杭州", text(row, R.id.text_title));
        row.performClick();
        assertEquals("1185", SpUtils.get("", "cityID"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job9_weatherSwitchFlippedTwiceStoresFalseThenTrue() throws Exception {
        SettingActivity settings = start(SettingActivity.class, null);
        row(settings, R.id.recyclerView, 2).performClick();
        WeatherSettingActivity a = start(WeatherSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        ImageView sw = a.findViewById(R.id.img_switch);
        assertEquals(R.mipmap.common_checkbox_enable, shadowOf(sw.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.cv_use).performClick();
        // Each read passes the opposite of the expected value as its first argument, so the check
        // cannot pass on a fallback.
        assertEquals(false, SpUtils.get(true, "useSysWeather"));
        assertEquals(R.mipmap.common_checkbox_disable, shadowOf(sw.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.cv_use).performClick();
        assertEquals(true, SpUtils.get(false, "useSysWeather"));
        assertEquals(R.mipmap.common_checkbox_enable, shadowOf(sw.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void blankKeywordToastsWithoutSearchAndUnknownKeywordShowsEmptyView() throws Exception {
        WeatherCityActivity blank = citySearch("   ", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Three spaces count as blank: a toast appears and the result list stays GONE.
        assertEquals(blank.getString(R.string.search_no_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, blank.findViewById(R.id.recyclerView).getVisibility());

        WeatherCityActivity none = citySearch("火星", false);
        String empty = none.getString(R.string.search_empty);
        waitFor(() -> {
            // Row 0 is the adapter's empty row, a FrameLayout wrapping the inflated empty view, so
            // the check looks for a TextView as its first child reading search_empty.
            View r = row(none, R.id.recyclerView, 0);
            return r instanceof ViewGroup && ((ViewGroup) r).getChildAt(0) instanceof TextView
                    && ((TextView) ((ViewGroup) r).getChildAt(0)).getText().toString().equals(empty);
        });
        assertTrue(none.cityAdapter.getData().isEmpty());
    }

    @Test
    public void toolButtonsOpenTheirPagesAndWeatherButtonFollowsTheSwitch() throws Exception {
        SpUtils.put("24", "cityID");
        SpUtils.put("天津", "cityName");
        View page = homePage();
        // Waiting for 天津 makes sure the saved city, not the default, is loaded before the buttons
        // are tried.
        waitFor(() -> text(page, R.id.text_city).equals("天津"));
        for (String link : new String[]{"http://appsite.example/easy/tool.html", "http://appsite.example/easy/more_tool.html"}) {
            page.findViewById(link.contains("more") ? R.id.tool_more : R.id.tool_link).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " " + link, view.getAction() + " " + view.getDataString());
        }
        // The switch is on by default: the phone's own weather app.
        page.findViewById(R.id.tool_weather).performClick();
        Intent app = shadowOf(main).getNextStartedActivity();
        assertTrue(Intent.ACTION_MAIN.equals(app.getAction()) && app.hasCategory(Intent.CATEGORY_APP_WEATHER));
        // Turns the switch off straight in preferences; the next click must open WebViewActivity
        // with a URL ending in the saved cityid, 24.
        SpUtils.put(false, "useSysWeather");
        page.findViewById(R.id.tool_weather).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://html5.moji.com/tpd/days40_web/index.html#/home?cityid=24",
                next.getStringExtra("webview_url"));
    }

    @Test
    public void weatherLineShowsEachSavedCitysWeatherAndNothingForAnUnknownKey() throws Exception {
        SpUtils.put("24", "cityID");
        View page = homePage();
        waitFor(() -> text(page, R.id.text_weather).equals("多云 5℃"));
        // A picker started with no intent; choosing its hot row changes the saved city, and the
        // page's weather line must follow.
        row(start(WeatherCityActivity.class, null), R.id.recyclerViewHot, 2).performClick(); // 杭州
        waitFor(() -> text(page, R.id.text_weather).equals("小雨 12℃"));
        // An event carrying a key the server has no weather for must blank the line rather than
        // keep the last city's weather.
        AppUtils.postEvent(new MessageEvent(1010, "404"));
        waitFor(() -> text(page, R.id.text_weather).isEmpty());
    }

    @Test
    public void forecastReloadsForSavedCityOnlyEvery7200thRefresh() throws Exception {
        View page = homePage();
        SpUtils.put("24", "cityID");
        SpUtils.put("天津", "cityName");
        AppConfig.INSTANCE.setClockTicks(7000);
        // One tick moves the counter from 7000 to 7001, short of 7200, so no reload may happen.
        tick();
        waitFor(() -> AppConfig.INSTANCE.getClockTicks() == 7001);
        // The pause and the drain give a reload started by that tick time to reach the page, so an
        // unchanged 北京 shows that none was started.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京", text(page, R.id.text_city));
        AppConfig.INSTANCE.setClockTicks(7199);
        // From 7199 one tick reaches 7200: the page must reload for the saved 天津, and the counter
        // must go back to 0.
        tick();
        waitFor(() -> text(page, R.id.text_city).equals("天津"));
        assertEquals(0, AppConfig.INSTANCE.getClockTicks());
    }
}
