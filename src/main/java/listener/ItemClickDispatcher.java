/*
 * Routes a tap in any of the app's lists to the action for that list. onItemClick switches on
 * type, casts owner to the screen class that type expects, and passes the position (for some types
 * also the row's bean from the adapter data) to a private helper or an inline branch. Some
 * branches change state the owner also reads: the dialer's inputNumber, the theme screen's
 * selection and adapter, the saved city preferences, or a management row's selected flag. An owner
 * of the wrong class for its type makes the cast throw on the first tap.
 */
package listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.easy.R;
import com.free.easy.activity.AboutActivity;
import com.free.easy.activity.AppAllActivity;
import com.free.easy.activity.ApplyThemeCoroutine;
import com.free.easy.activity.ContactActivity;
import com.free.easy.activity.ContactEditActivity;
import com.free.easy.activity.MainActivity;
import com.free.easy.activity.PhoneDialActivity;
import com.free.easy.activity.SettingActivity;
import com.free.easy.activity.SysFontScaleActivity;
import com.free.easy.activity.ThemeActivity;
import com.free.easy.activity.WeatherCityActivity;
import com.free.easy.activity.WeatherSettingActivity;
import com.free.easy.bean.AppBoxBean;
import com.free.easy.bean.EventCode;
import com.free.easy.bean.WeatherCityBean;
import com.free.easy.utils.SpUtils;

import app.easy.config.AppConfig;
import config.AppType;
import event.MessageEvent;
import kotlinx.coroutines.Dispatchers;
import utils.AppUtils;

/**
 * Row and tile clicks of the app's lists; type picks the list and owner is the screen that holds
 * it: 0 desktop app tiles and 1 contact tiles (MainActivity), 2 dialer keys (PhoneDialActivity),
 * 3 settings rows (SettingActivity), 4 theme rows (ThemeActivity), 5 city search results
 * (WeatherCityActivity), 6 and 7 the desktop-management rows (AllAppsFragment,
 * UninstallAppsFragment).
 */
public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The dialer's keys in grid order, as PhoneDialActivity.dialNumberIcons lays them out; the j
     * key is 井 (#) and the x key 星 (*).
     */
    private static final String DIAL_KEYS = "123456789#0*";

    /**
     * Picks the branch in onItemClick; a value outside 0 to 7 reaches the default case and taps do
     * nothing.
     */
    public final int type;
    public final Object owner;

    public ItemClickDispatcher(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 0:
                // The tile's bean comes from the adapter's own data at the tapped position, so the
                // adapter must hold AppBoxBean items.
                openAppTile((MainActivity) owner, (AppBoxBean) adapter.getData().get(position));
                break;
            case 1:
                // The tile position is used directly as the contact slot index.
                openContactTile((Activity) owner, position);
                break;
            case 2:
                PhoneDialActivity dialActivity = (PhoneDialActivity) owner;
                // The key position indexes DIAL_KEYS: position 9 appends '#', 10 appends '0' and
                // 11 appends '*'; a position past 11 makes charAt throw.
                dialActivity.inputNumber = dialActivity.inputNumber + DIAL_KEYS.charAt(position);
                ((AppCompatTextView) dialActivity.findCachedView(R.id.text_number)).setText(dialActivity.inputNumber);
                break;
            case 3:
                openSettingRow((SettingActivity) owner, position);
                break;
            case 4:
                chooseTheme((ThemeActivity) owner, position);
                break;
            case 5:
                WeatherCityActivity cityActivity = (WeatherCityActivity) owner;
                WeatherCityBean.CityListBean city = (WeatherCityBean.CityListBean) adapter.getData().get(position);
                // The id becomes a String once, and that same text is both saved and posted with
                // the event.
                String cityId = String.valueOf(city.getCityId());
                // Saved as Strings, so SpUtils must read both keys with a String default;
                // WeatherSettingActivity reads cityName this way in onResume.
                SpUtils.put(cityId, "cityID");
                SpUtils.put(city.getName(), "cityName");
                AppUtils.postEvent(new MessageEvent(EventCode.EVENT_UPDATE_WEATHER, cityId));
                // Finishing returns to the screen that opened the picker; WeatherSettingActivity
                // then shows the new name when it resumes.
                cityActivity.finish();
                break;
            case 6:
            case 7:
                // Both management lists share one handler; what a tap does depends on the row's
                // AppType, not on type.
                onManagerRow((Fragment) owner, adapter, position);
                break;
            default:
                break;
        }
    }

    private static void openAppTile(MainActivity activity, AppBoxBean item) {
        String packageName = item.getPackageName();
        AppConfig config = AppConfig.INSTANCE;
        // Tiles whose package name matches one of AppConfig's built-in boxes open in-app screens;
        // the contact box only switches the main pager to its first page.
        if (packageName.equals(config.getPhoneBox().getPackageName())) {
            activity.startActivity(new Intent(activity, PhoneDialActivity.class));
        } else if (packageName.equals(config.getContactBox().getPackageName())) {
            ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(0);
        } else if (packageName.equals(config.getSettingsBox().getPackageName())) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        } else if (packageName.equals(config.getAllAppsBox().getPackageName())) {
            activity.startActivity(new Intent(activity, AppAllActivity.class));
        } else {
            // Any other package is started through its launch intent; when the package manager
            // returns null, the tap is ignored.
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                activity.startActivity(launch);
            }
        }
    }

    /**
     * As ContactAdapter shows the slot: a named contact opens its card; a slot without a name opens
     * the form to add one there.
     */
    private static void openContactTile(Activity activity, int position) {
        // An empty or null name counts as a free slot.
        String name = AppConfig.loadContact(position).getName();
        Class<?> screen = TextUtils.isEmpty(name) ? ContactEditActivity.class : ContactActivity.class;
        Intent intent = new Intent(activity, screen);
        // The slot travels as the "index" extra so the opened screen works on the same slot.
        intent.putExtra("index", position);
        activity.startActivity(intent);
    }

    /** Rows in SettingActivity's order: 系统设置, 字体设置, 天气设置, 主题设置, 桌面管理, 默认桌面, 关于我们. */
    private static void openSettingRow(SettingActivity activity, int position) {
        switch (position) {
            case 0:
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case 1:
                activity.startActivity(new Intent(activity, SysFontScaleActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, WeatherSettingActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, ThemeActivity.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity, AppAllActivity.class));
                break;
            case 5:
                try {
                    activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    // Without a home chooser the default launcher is set from the system settings.
                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
                break;
            case 6:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    private static void chooseTheme(ThemeActivity activity, int position) {
        // Tapping the theme that is already selected returns early, so the theme is not applied
        // again.
        if (position == activity.selectedIndex) {
            return;
        }
        // A negative selectedIndex means no row is marked yet, so there is no old flag to clear.
        if (activity.selectedIndex >= 0) {
            activity.themes.get(activity.selectedIndex).setSelect(false);
        }
        activity.themes.get(position).setSelect(true);
        activity.selectedIndex = position;
        activity.themeAdapter.notifyDataSetChanged();
        // The theme is applied by ApplyThemeCoroutine, started on the main dispatcher in the scope
        // AppUtils.getLifecycleScope gives for the activity; the selection flags are already set
        // before it runs.
        AppUtils.launch(AppUtils.getLifecycleScope(activity), Dispatchers.getMain(),
                new ApplyThemeCoroutine(activity, position, null), 2);
    }

    /**
     * Desktop-management rows: in uninstall mode a tap asks the system to uninstall the app; in
     * add and delete mode it toggles the row's selection.
     */
    private static void onManagerRow(Fragment fragment, BaseQuickAdapter adapter, int position) {
        AppBoxBean item = (AppBoxBean) adapter.getData().get(position);
        AppType mode = item.getType();
        if (mode == AppType.UNINSTALL) {
            String packageName = item.getPackageName();
            try {
                // The phone and contact boxes are part of this app, not installed packages.
                fragment.requireContext().getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            // Only asks the system uninstall screen for the package; this method leaves the list
            // as it is.
            fragment.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        } else if (mode == AppType.ADD || mode == AppType.DELETE) {
            // Flips the selection and rebinds just that row; rows in SORT or ALL mode ignore the
            // tap.
            item.setSelect(!item.isSelect());
            adapter.notifyItemChanged(position);
        }
    }
}
