/*
 * Robolectric tests of the about screen's update flow and links, and of the web page it opens,
 * each run against a new StubServer. The server's base URL is put in the easy.stub.server system
 * property before any activity is built. openAbout builds AboutActivity and waits until no
 * coroutine is left in its lifecycle scope, so the update check is done before a test reads the
 * screen. select registers a DownloadService built by the test for binding, taps the download
 * button and waits for 100%. stopServer destroys the last controller, clears the property and
 * stops the server, so nothing carries into the next test.
 */
package com.free.easy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.free.easy.activity.AboutActivity;
import com.free.easy.activity.WebViewActivity;
import com.king.app.updater.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;
import stubserver.StubServer;
import utils.AppUtils;

/** Jobs 13 (about and update) and 14 (web page) against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AboutWebTest {
    /**
     * A fixed address, not one under the server's base URL; the test only checks what the WebView
     * was told to load.
     */
    private static final String PRIVACY = "http://appsite.example/easy/user_privacy.html";
    private StubServer server;
    private ActivityController<AboutActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("easy.stub.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // controller is null when a test failed before openAbout, and server is null after the
        // server-down test stopped it itself.
        if (controller != null) controller.pause().stop().destroy();
        System.clearProperty("easy.stub.server");
        if (server != null) server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 seconds, running queued main-looper tasks between 20 ms sleeps so
        // that results posted from background work get delivered.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs anything posted after the final check; the assertion fails the test
        // if the 10 seconds ran out.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens the about screen and waits until its update loader has finished. */
    private AboutActivity openAbout() throws InterruptedException {
        controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // The scope's Job is the parent of every coroutine launched from the scope, so having no
        // children means all of them have finished.
        Job job = AppUtils.getLifecycleScope(controller.get()).getCoroutineContext().get(Job.Key);
        waitFor(() -> !job.getChildren().iterator().hasNext());
        return controller.get();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps "select" in the update dialog and waits for 100%. AppUpdater binds its DownloadService:
     *  Robolectric hands bindService the binder of a service the test creates. */
    private static void select(AboutActivity about) throws InterruptedException {
        Intent intent = new Intent(about, DownloadService.class);
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        // This registration must come before the tap below, because the tap starts the download
        // that binds the service.
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        TextView select = about.alertDialog.findViewById(R.id.text_select);
        select.performClick();
        waitFor(() -> text(select).endsWith("100%"));
        // The button text is the dialog_download string with the percentage appended.
        assertEquals(about.getString(R.string.dialog_download) + "100%", text(select));
    }

    @Test
    public void job13_aboutShowsNewerVersionAndDownloadsIt() throws Exception {
        AboutActivity about = openAbout();
        assertEquals("关于我们", text(about.findViewById(R.id.toolbar_text_title)));
        assertEquals("v1.0", text(about.findViewById(R.id.tv_version)));
        assertEquals("有更新", text(about.findViewById(R.id.text_update)));
        assertEquals("简易桌面", text(about.findViewById(R.id.text_wx)));
        // isShown is true only if the row and all its parents are visible; both rows are expected
        // once the server has answered.
        assertTrue(about.findViewById(R.id.wx_view).isShown() && about.findViewById(R.id.qq_view).isShown());

        about.findViewById(R.id.update_app).performClick();
        assertTrue(about.alertDialog.isShowing());
        assertTrue(text(about.alertDialog.findViewById(R.id.text_context)).startsWith("1. 天气城市可以搜索选择"));
        select(about);
        // A non-forced update closes its dialog after the download, unlike in
        // forcedUpdateKeepsDialogOpenAtFullProgress.
        assertFalse(about.alertDialog.isShowing());
        // The whole apk arrived from /easy/app-release.apk: the library hands it to the installer.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        about.findViewById(R.id.img_return).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void job14_privacyRowOpensWebPage() throws Exception {
        AboutActivity about = openAbout();
        about.findViewById(R.id.user_privacy).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the web screen receives the same extras as in the
        // app.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(PRIVACY, shadow.getLastLoadedUrl());

        ProgressBar bar = web.findViewById(R.id.progressBar);
        // Robolectric's WebView loads nothing, so the test drives the chrome client directly: 40
        // shows on the bar and 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, bar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(view, "用户隐私政策");
        assertEquals("用户隐私政策", text(web.findViewById(R.id.toolbar_text_title)));

        // A link followed inside the page: return goes back first, then closes.
        shadow.pushEntryToHistory(PRIVACY);
        // With two entries the shadow reports that it can go back, so the first tap calls goBack
        // once and keeps the screen open; the second tap is expected to finish it.
        shadow.pushEntryToHistory("http://appsite.example/easy/user_service.html");
        View back = web.findViewById(R.id.img_return);
        back.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        back.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void updateDialogShowsOnceAndCancels_latestVersionToasts() throws Exception {
        AboutActivity about = openAbout();
        View row = about.findViewById(R.id.update_app);
        row.performClick();
        android.app.AlertDialog first = about.alertDialog;
        // A second tap while the dialog still shows reuses the same dialog; after cancel, a third
        // tap builds a new one.
        row.performClick();
        assertSame(first, about.alertDialog);
        first.findViewById(R.id.text_cancel).performClick();
        assertFalse(first.isShowing());
        row.performClick();
        assertNotSame(first, about.alertDialog);
        // Destroyed here because openAbout below replaces controller, and stopServer only destroys
        // the latest one.
        controller.pause().stop().destroy();

        // With version code 1 from the server the app is expected to find nothing newer, so the
        // row shows no update label and a tap gives only a toast.
        server.setUpdateVersionCode(1);
        about = openAbout();
        assertNotEquals("有更新", text(about.findViewById(R.id.text_update)));
        about.findViewById(R.id.update_app).performClick();
        assertNull(about.alertDialog);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownLeavesRowsHiddenAndUpdateRowSilent() throws Exception {
        // Stopped and nulled before the screen opens, so the loader's requests fail and stopServer
        // has nothing left to stop.
        server.stop();
        server = null;
        AboutActivity about = openAbout();
        assertFalse(about.findViewById(R.id.wx_view).isShown() || about.findViewById(R.id.qq_view).isShown());
        assertNotEquals("有更新", text(about.findViewById(R.id.text_update)));
        about.findViewById(R.id.update_app).performClick();
        assertNull(about.alertDialog);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void forcedUpdateKeepsDialogOpenAtFullProgress() throws Exception {
        // The forced update is expected to keep the dialog open after the download reaches 100%.
        server.setUpdateForce(true);
        AboutActivity about = openAbout();
        about.findViewById(R.id.update_app).performClick();
        select(about);
        assertTrue(about.alertDialog.isShowing());
    }

    @Test
    public void blankAddressOpensWebAddress_qqRowOpensUri_wxRowToasts() throws Exception {
        AboutActivity about = openAbout();
        about.findViewById(R.id.update_app).performClick();
        // A blank download address, set on the already loaded update data, makes select open the
        // download web page instead of downloading.
        ReflectionHelpers.setField(about.updateBean.getData(), "address", " ");
        about.alertDialog.findViewById(R.id.text_select).performClick();
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/easy/download.html", view.getDataString());

        about.findViewById(R.id.qq_view).performClick();
        Intent qq = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // The qq row opens a VIEW intent with this URI prefix, while the wx row only shows a
        // toast.
        assertTrue(qq.getDataString().startsWith("mqqapi://card/show_pslcard?"));
        about.findViewById(R.id.wx_view).performClick();
        assertEquals("微信搜索 简易桌面 了解更多", ShadowToast.getTextOfLatestToast());
    }

}
