/*
 * Builds each screen in turn, lets the main looper settle, and hands the screen to write().
 * write() renders the decor view to a PNG and gathers the visible texts into a .txt with the same
 * numbered name. The home screen is captured on page 0 and on page 1, whose tiles are then clicked
 * one after another. The next started activity of each tile, when it names a component, is built
 * and captured. The server and its system property are removed in finally even if a screen throws.
 */
package com.free.easy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.free.easy.activity.MainActivity;
import com.free.easy.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): Robolectric launches SplashActivity,
 * follows it to the home screen and on to the screens the home tiles open, and writes what each
 * screen shows to target/screens/ (a PNG and the texts on screen), with the local stand-in server
 * answering the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {
    /**
     * Relative to the working directory the test runs from.
     */
    private final File out = new File("target/screens");
    /**
     * Counts captures in the order taken, so the file names sort in visit order.
     */
    private int shot;

    @Test
    public void tour() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("easy.stub.server", server.baseUrl());
        try {
            out.mkdirs();
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle();
            write(splash, "splash");
            // The intent the splash screen started is used to build the home screen.
            Intent home = shadowOf(splash).getNextStartedActivity();
            // visible() attaches the window, so the decor view is measured, laid out and has a
            // size to draw.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
            settle();
            write(main, "home");
            ViewPager pager = main.findViewById(R.id.viewPager);
            pager.setCurrentItem(0);
            settle();
            write(main, "home-contacts");
            pager.setCurrentItem(1);
            settle();
            // Each tile of the desktop page opens its screen: the phone, settings and all-apps boxes.
            ViewGroup tiles = main.pagerAdapter.getItem(1).requireView().findViewById(R.id.recyclerView);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                tiles.getChildAt(i).performClick();
                Intent next = shadowOf(main).getNextStartedActivity();
                // Tiles that start nothing, or start an intent without a component, are skipped.
                if (next == null || next.getComponent() == null) continue;
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(cls, next).setup().visible().get();
                settle();
                write(screen, cls.getSimpleName());
            }
        } finally {
            System.clearProperty("easy.stub.server");
            server.stop();
        }
    }

    private void settle() throws InterruptedException {
        // About one second: 50 rounds of running queued main-looper tasks with a 20 ms sleep
        // between, for work that posts back later.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void write(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // For example, the third capture, home-contacts, gets the base name "03-home-contacts" for
        // both its .png and its .txt.
        String base = String.format("%02d-%s", ++shot, name);
        // At least 1 pixel each way, since createBitmap rejects a zero width or height from a view
        // that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        Files.write(new File(out, base + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        // The same texts go to standard output, with line breaks turned into '|'.
        System.out.println("screen " + base + ": " + texts.toString().replace('\n', '|'));
    }

    private void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with its whole subtree; texts are gathered
        // depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
