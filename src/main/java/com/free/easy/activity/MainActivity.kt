package com.free.easy.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.appmanager.ContactFragment
import app.appmanager.WeatherFragment
import app.apps.FragmentTitlePagerAdapter
import app.easy.config.AppConfig
import com.free.easy.R
import com.free.easy.bean.EventCode
import com.free.easy.utils.SpUtils
import com.google.gson.Gson
import event.MessageEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.AppUtils

/**
 * The home screen. MainLoadTask fills AppConfig.appList and then calls loadFragments, which puts
 * the contact page (0) and the clock/weather page with the desktop apps (1) into the pager.
 */
class MainActivity : AppCompatActivity() {

    @JvmField
    val pagerAdapter = FragmentTitlePagerAdapter(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages are rebuilt from the saved data on every start, so no fragment state is
        // restored: restored pages would not be the ones in pagerAdapter.
        super.onCreate(null)
        setContentView(R.layout.activity_main)
        // Four tile rows fill the screen height.
        AppConfig.itemHeight = resources.displayMetrics.heightPixels / 4
        findViewById<ProgressBar>(R.id.loading_progress).visibility = View.VISIBLE
        AppUtils.registerEventBus(this)
        AppConfig.appList.clear()
        lifecycleScope.launch { MainLoadTask(this@MainActivity).load(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
    }

    fun loadFragments() {
        keepBoxesLast()
        FragmentTitlePagerAdapter.fragments.clear()
        pagerAdapter.titles.clear()
        FragmentTitlePagerAdapter.fragments.add(ContactFragment())
        pagerAdapter.titles.add(AppConfig.contactBox.name)
        FragmentTitlePagerAdapter.fragments.add(WeatherFragment())
        pagerAdapter.titles.add(getString(R.string.app_name))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.offscreenPageLimit = pagerAdapter.count
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: MessageEvent) {
        when (event.code) {
            // A package was uninstalled: its tile goes.
            EventCode.EVENT_PACKAGE_REMOVED -> if (AppConfig.appList.remove(event.data.toString()) != null) desktopChanged()
            // The desktop list was edited or reordered in desktop management.
            EventCode.EVENT_UPDATE_LAUNCH_APP, EventCode.EVENT_UPDATE_LAUNCH_SORT -> desktopChanged()
            // A contact was saved or removed.
            EventCode.EVENT_UPDATE_LAUNCH_CONTACT -> contactPage()?.refresh()
            // A city was chosen.
            EventCode.EVENT_UPDATE_WEATHER -> weatherPage()?.loadCity(event.data.toString())
            // A new theme: the tiles reload their theme backgrounds.
            EventCode.EVENT_THEME -> {
                weatherPage()?.adapter?.notifyDataSetChanged()
                contactPage()?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun contactPage(): ContactFragment? =
        FragmentTitlePagerAdapter.fragments.firstOrNull { it is ContactFragment } as ContactFragment?

    private fun weatherPage(): WeatherFragment? =
        FragmentTitlePagerAdapter.fragments.firstOrNull { it is WeatherFragment } as WeatherFragment?

    /** Saves the desktop list and shows it again. */
    private fun desktopChanged() {
        keepBoxesLast()
        val saved = AppConfig.appList.keys.filter {
            it != AppConfig.settingsBox.packageName && it != AppConfig.allAppsBox.packageName
        }
        SpUtils.put(Gson().toJson(saved), "userData")
        weatherPage()?.refreshApps()
    }

    /**
     * The settings and all-apps boxes always end the desktop list. They are not saved with it:
     * desktop management leaves them out (UninstallAppsFragment drops the last two entries).
     */
    private fun keepBoxesLast() {
        AppConfig.appList.remove(AppConfig.settingsBox.packageName)
        AppConfig.appList.remove(AppConfig.allAppsBox.packageName)
        AppConfig.appList[AppConfig.settingsBox.packageName] = AppConfig.settingsBox
        AppConfig.appList[AppConfig.allAppsBox.packageName] = AppConfig.allAppsBox
    }
}
