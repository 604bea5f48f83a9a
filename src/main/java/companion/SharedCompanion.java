package companion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.free.easy.BaseApplication;
import com.free.easy.activity.WeatherCityActivity;
import com.free.easy.activity.WebViewActivity;

/**
 * Companion object of the activities: starts screens and hands out the application.
 * The id says which activity the instance belongs to; only the city picker (6) is started through
 * an instance.
 */
public final class SharedCompanion {
    public static final int WEATHER_CITY = 6;

    public final int id;

    public SharedCompanion(int id, int unused) {
        this.id = id;
    }

    /**
     * Starts this companion's activity.
     */
    public void start(Context context) {
        Class<? extends Activity> target;
        switch (id) {
            case WEATHER_CITY:
                target = WeatherCityActivity.class;
                break;
            default:
                throw new UnsupportedOperationException("No activity to start for companion id " + id);
        }
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
