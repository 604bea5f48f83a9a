/*
 * Handles clicks on the weather screen's tools, with mType set at creation choosing the action.
 * Type 0 depends on the stored city ID and a stored flag, while the other types open fixed links
 * from AppConfig.
 */
package app.appmanager

import android.view.View
import app.easy.config.AppConfig
import com.free.easy.activity.WeatherCityActivity
import com.free.easy.utils.SpUtils
import companion.SharedCompanion
import utils.AppUtils

class ToolClickListener(
    val mFragment: WeatherFragment,
    val mType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mType) {
            0 -> {
                // With no stored city ID, the city picker opens. Otherwise the system weather link
                // is used when the useSysWeather flag (true by default) is set and the link is not
                // blank, and failing that a forecast web page opens with the city ID appended,
                // falling back to the first locationInfo entry.
                if (SpUtils.get("", "cityID") == "") {
                    WeatherCityActivity.Companion.start(mFragment.requireActivity())
                } else {
                    val useSysWeather = SpUtils.get(true, "useSysWeather") as Boolean
                    if (useSysWeather && !AppConfig.sysWeatherLink.isBlank()) {
                        AppUtils.openUri(mFragment.requireActivity(), AppConfig.sysWeatherLink)
                    } else {
                        SharedCompanion.openWebView(
                            mFragment.requireActivity(),
                            "https://html5.moji.com/tpd/days40_web/index.html#/home?cityid="
                                    + SpUtils.get(AppConfig.locationInfo[0], "cityID")
                        )
                    }
                }
            }
            1 -> {
                AppUtils.openUri(mFragment.requireActivity(), AppConfig.toolLink)

            }
            // Type 2 and every other value besides 0 and 1 open the same more-tools link.
            2 -> {
                AppUtils.openUri(mFragment.requireActivity(), AppConfig.moreToolLink)
            }
            else -> {
                AppUtils.openUri(mFragment.requireActivity(), AppConfig.moreToolLink)
            }
        }
    }
}
