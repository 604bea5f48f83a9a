package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.free.easy.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;

import event.MessageEvent;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Shared helpers: toasts, links, theme assets, EventBus, coroutines, dp and Glide image loading.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";
    private static final String ASSET_URI_PREFIX = "file:///android_asset/";

    private AppUtils() {
    }

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a link or any other URI with the app that handles it; with no such app a toast says so.
     */
    public static void openUri(Activity activity, String uri) {
        try {
            activity.startActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME));
        } catch (ActivityNotFoundException | URISyntaxException e) {
            Log.w(TAG, "No activity can open " + uri, e);
            showToast("\u65e0\u6cd5\u6253\u5f00\u94fe\u63a5");
        }
    }

    /**
     * Decodes assets/&lt;current theme&gt;/&lt;name&gt;, or returns null when the file is missing or
     * unreadable. The theme is read on every call, so a theme change takes effect at once.
     */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        String path = BaseApplication.instance.themePath + "/" + name;
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w(TAG, "Missing theme asset " + path, e);
            return null;
        }
    }

    /**
     * URI of assets/&lt;current theme&gt;/&lt;name&gt; for Glide.
     */
    public static String assetPath(Context context, String name) {
        return ASSET_URI_PREFIX + BaseApplication.instance.themePath + "/" + name;
    }

    public static void postEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void registerEventBus(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Java form of Kotlin's scope.launch(context) { block }. defaultMask is Kotlin's $default mask;
     * every caller passes 2 (no start mode given), so the start mode is CoroutineStart.DEFAULT.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultMask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * dp to whole pixels, rounded, so 0.5dp is still one pixel at density 1.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static <T> RequestBuilder<T> sized(RequestBuilder<T> request, int width, int height) {
        // A view that is not laid out yet reports 0; Glide then sizes to the view itself.
        if (width > 0 && height > 0) {
            return request.override(width, height);
        }
        return request;
    }

    public static void loadImage(Context context, Drawable drawable, int width, int height, ImageView view) {
        sized(Glide.with(context).load(drawable), width, height).into(view);
    }

    public static void loadImage(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }

    /**
     * Loads a file path or URI (including assetPath results); width or height &lt;= 0 means no
     * override.
     */
    public static void loadFileImage(Context context, String pathOrUrl, int width, int height, ImageView view) {
        sized(Glide.with(context).load(pathOrUrl), width, height).into(view);
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView view) {
        Glide.with(context).load(bitmap).into(view);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
