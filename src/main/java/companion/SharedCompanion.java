package companion;

import android.app.Activity;
import android.content.Intent;

import com.free.easy.BaseApplication;
import com.free.easy.activity.WeatherCityActivity;
import com.free.easy.activity.WebViewActivity;

/**
 * Companion object of the activities: starts screens and hands out the application.
 * The activities pass their own id; only the city picker's companion (WeatherCityActivity.Companion)
 * is started through an instance.
 */
public final class SharedCompanion {
    public SharedCompanion(int id, int unused) {
    }

    /**
     * Starts the city picker.
     */
    public void start(Activity activity) {
        activity.startActivity(new Intent(activity, WeatherCityActivity.class));
    }

    public static BaseApplication getAppSettings() {
        return BaseApplication.instance;
    }

    /**
     * Shows url in the in-app browser.
     */
    public static void openWebView(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        activity.startActivity(intent);
    }
}
