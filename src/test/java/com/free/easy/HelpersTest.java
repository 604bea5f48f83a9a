/*
 * Robolectric tests for small app helpers, each built directly or inside a real activity and
 * checked through its views, the main looper and plain return values. Touches go through touch(),
 * which dispatches one synthetic event and then runs the main looper so that posted work and short
 * animations settle before the next assertion. The search field, tile scaling, Glide coder, pager
 * accessibility, layout params, handler and event loop cases share nothing but the application
 * context, so they can run in any order.
 */
package com.free.easy;

import static android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import android.view.*;
import android.view.accessibility.*;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import app.apps.ScaleTouchListener;
import app.codec.DataCoder;
import app.mainthread.MainThreads;
import app.pager.*;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.*;
import com.bumptech.glide.util.pool.FactoryPools;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.easy.activity.WeatherCityActivity;
import com.free.easy.widget.ClearEditText;
import app.eventloop.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Runs everything due on the paused main looper and moves its clock 300 ms forward, so delayed
     * posts and animations started by a touch finish before the caller checks.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); }

    /**
     * Sends one event at the given x and the view's vertical centre, with down and event time both
     * 0, then idles; returns whether the view consumed it.
     */
    private static boolean touch(View v, int action, float x) {
        boolean consumed = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, v.getHeight() / 2f, 0));
        idle();
        return consumed;
    }

    @Test
    public void searchFieldClearIconFollowsTextAndFocusAndEmptiesField() {
        ActivityController<WeatherCityActivity> c = Robolectric.buildActivity(WeatherCityActivity.class).setup();
        ClearEditText field = c.get().findViewById(R.id.edit_search);
        idle();
        assertTrue(field.requestFocus());
        // Index 2 is the right-hand compound drawable, where the clear icon goes; with focus but
        // no text it stays empty.
        assertNull(field.getCompoundDrawables()[2]);
        field.setText("Hangzhou");
        assertSame(field.clearIcon, field.getCompoundDrawables()[2]);
        // Losing focus hides the icon even though there is text, and regaining focus brings back
        // the same drawable instance, hence assertSame.
        field.clearFocus();
        assertNull(field.getCompoundDrawables()[2]);
        field.requestFocus();
        assertSame(field.clearIcon, field.getCompoundDrawables()[2]);
        touch(field, MotionEvent.ACTION_UP, 5); // released over the text, not the icon
        assertEquals("Hangzhou", field.getText().toString());
        // x is the icon's centre: for a 300 px field with 10 px right padding and a 40 px icon
        // that is 300 - 10 - 20 = 270. Releasing there empties the text, and with no text the icon
        // goes away.
        touch(field, MotionEvent.ACTION_UP, field.getWidth() - field.getPaddingRight() - field.clearIcon.getIntrinsicWidth() / 2f);
        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
        c.pause().stop().destroy();
    }

    @Test
    public void tilePressShrinksAndReleaseOrCancelRestoresWithoutConsuming() {
        View tile = new View(ctx);
        // The listener returns false for each event, so the tile's own handling of the gesture
        // goes on as usual.
        tile.setOnTouchListener(new ScaleTouchListener(0, new BaseViewHolder(tile)));
        assertFalse(touch(tile, MotionEvent.ACTION_DOWN, 1));
        assertEquals(0.95f, tile.getScaleY(), 1e-3f);
        assertFalse(touch(tile, MotionEvent.ACTION_UP, 1));
        assertEquals(1f, tile.getScaleX(), 1e-3f);
        touch(tile, MotionEvent.ACTION_DOWN, 1);
        // A cancel must restore the scale just as a release does; otherwise a cancelled press
        // would leave the tile at 0.95.
        assertFalse(touch(tile, MotionEvent.ACTION_CANCEL, 1));
        assertEquals(1f, tile.getScaleY(), 1e-3f);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dataCoderWritesBufferOpensFileAndRestoresState() throws Exception {
        DataCoder coder = new DataCoder();
        byte[] bytes = new byte[1024];
        new Random(9).nextBytes(bytes);
        File file = new File(ctx.getCacheDir(), "buffer.bin");
        assertTrue(coder.writeBuffer(ByteBuffer.wrap(bytes), file, new Options()));
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // The target sits under a regular file, so its parent can never be a directory, and
        // writeBuffer reports false instead of throwing.
        assertFalse(coder.writeBuffer(ByteBuffer.wrap(bytes), new File(file, "no/dir"), new Options()));
        // Type 16 builds Glide's file loader on this coder's own descriptor opener.
        ModelLoader<File, ParcelFileDescriptor> loader = (ModelLoader<File, ParcelFileDescriptor>)
                new DataCoder(16).buildLoader(new MultiModelLoaderFactory(FactoryPools.threadSafeList()));
        // Each fetch adds either the stat size of the delivered descriptor or the class of the
        // failure.
        List<Object> got = new ArrayList<>();
        for (File f : new File[]{file, new File(file + ".missing")}) {
            loader.buildLoadData(f, 0, 0, new Options()).fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<ParcelFileDescriptor>() {
                @Override public void onDataReady(ParcelFileDescriptor data) { got.add(data.getStatSize()); }
                @Override public void onLoadFailed(Exception e) { got.add(e.getClass()); }
            });
        }
        // The existing file yields a descriptor of its 1024 bytes, while the path with .missing
        // appended fails with FileNotFoundException.
        assertEquals(Arrays.asList(1024L, FileNotFoundException.class), got);

        Bundle saved = new Bundle();
        saved.putParcelableArrayList("keys", new ArrayList(Arrays.asList("city", "page")));
        saved.putParcelableArrayList("values", new ArrayList(Arrays.asList("Tianjin", 2)));
        assertEquals(2, (int) DataCoder.restoreState(saved, null).<Integer>get("page"));
        // One value for two keys no longer lines up by position, and restoreState throws
        // IllegalStateException.
        saved.putParcelableArrayList("values", new ArrayList(Arrays.asList("Tianjin")));
        assertThrows(IllegalStateException.class, () -> DataCoder.restoreState(saved, null));
        Bundle defaults = new Bundle();
        defaults.putString("city", "Shenyang");
        // With no saved bundle, lookups fall back to the defaults bundle.
        assertEquals("Shenyang", DataCoder.restoreState(null, defaults).get("city"));
    }

    @Test
    public void pagerDelegateOffersOnlyTheMovesThePagerCanMake() {
        // The count is held in an array so the anonymous adapter reads a value the test changes
        // later.
        int[] count = {3};
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        ViewPager pager = new ViewPager(ctx);
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override public int getCount() { return count[0]; }
            @Override public boolean isViewFromObject(View v, Object o) { return v == o; }
            @Override public Object instantiateItem(ViewGroup g, int p) { View v = new View(ctx); g.addView(v); return v; }
            @Override public void destroyItem(ViewGroup g, int p, Object o) { g.removeView((View) o); }
        });
        ViewCompat.setAccessibilityDelegate(pager, new PagerAccessibilityDelegate(pager, 0));
        c.get().setContentView(pager); // ViewPager lays out its pages only once attached
        idle();
        // On page 0 of 3 only a forward move exists, so the node offers forward but not backward,
        // and the backward action returns false.
        AccessibilityNodeInfo info = pager.createAccessibilityNodeInfo();
        assertTrue(info.isScrollable());
        assertTrue(info.getActionList().contains(AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertFalse(info.getActionList().contains(AccessibilityAction.ACTION_SCROLL_BACKWARD));
        assertFalse(pager.performAccessibilityAction(ACTION_SCROLL_BACKWARD, null));
        assertTrue(pager.performAccessibilityAction(ACTION_SCROLL_FORWARD, null));
        // After the forward scroll the pager is on page 1, so the event reports 3 items with from
        // and to both 1.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_SCROLLED);
        pager.onInitializeAccessibilityEvent(event);
        assertEquals(Arrays.asList(3, 1, 1), Arrays.asList(event.getItemCount(), event.getFromIndex(), event.getToIndex()));
        // With one page there is no move in either direction, so the node stops being scrollable.
        count[0] = 1;
        pager.getAdapter().notifyDataSetChanged();
        assertFalse(pager.createAccessibilityNodeInfo().isScrollable());
        c.pause().stop().destroy();
    }

    @Test
    public void pagerLayoutParamsFromCodeAndXml() {
        AttributeSetBuilder xml = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px").addAttribute(android.R.attr.layout_height, "20px");
        assertEquals(Gravity.TOP, new PagerLayoutParams(ctx, xml.build()).gravity);
        xml.addAttribute(android.R.attr.layout_gravity, "bottom");
        assertEquals(Gravity.BOTTOM, new PagerLayoutParams(ctx, xml.build()).gravity);
    }

    @Test
    public void createHandlerGivesAsyncHandlerOnGivenLooper() {
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        Handler handler = MainThreads.createHandler(thread.getLooper());
        assertSame(thread.getLooper(), handler.getLooper());
        Message message = Message.obtain(handler);
        // Posted a minute ahead so the message stays queued while its asynchronous flag is read.
        handler.sendMessageAtTime(message, SystemClock.uptimeMillis() + 60_000);
        assertTrue(message.isAsynchronous());
        thread.quit();
    }

    /**
     * Minimal loop whose dispatch runs the task inline and whose shutdown only counts calls, so
     * the test can see when the loop decides to shut down.
     */
    static final class Loop extends EventLoop {
        int shutdowns;
        @Override public void dispatch(kotlin.coroutines.CoroutineContext c, Runnable r) { r.run(); }
        @Override public Thread thread() { return Thread.currentThread(); }
        @Override public void shutdown() { shutdowns++; }
    }

    @Test
    public void eventLoopRunsQueuedTasksInOrderAndCountsUses() {
        Loop loop = new Loop();
        assertFalse(loop.processUnconfinedEvent());
        List<Integer> ran = new ArrayList<>(), expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int n = i;
            expected.add(n);
            loop.dispatchUnconfined(new DispatchedTask() { @Override public void run() { ran.add(n); } });
            // two tasks run early, so the ring fills (and doubles) with its head off index 0
            if (i == 3) { assertTrue(loop.processUnconfinedEvent()); assertTrue(loop.processUnconfinedEvent()); }
        }
        // Drains the rest, capped at 30 rounds so a queue that never empties fails the assertion
        // instead of hanging.
        for (int i = 0; i < 30 && loop.processUnconfinedEvent(); i++) { }
        assertEquals(expected, ran);
        assertFalse(loop.processUnconfinedEvent());

        // Unconfined uses count in units of 1 << 32: two make 2 << 32, and one decrement takes
        // away 1 << 32, leaving 1 << 32.
        loop.incrementUseCount(true); loop.incrementUseCount(true); loop.decrementUseCount();
        assertEquals(1L << 32, loop.useCount);
        loop.decrementUseCount();
        assertEquals(0, loop.useCount);
        assertEquals(0, loop.shutdowns); // never incrementUseCount(false): no shutdown
        // One plain use raises the count to 1, and releasing it brings the count to 0 and triggers
        // exactly one shutdown.
        loop.incrementUseCount(false); loop.decrementUseCount();
        assertEquals(1, loop.shutdowns);
    }
}
