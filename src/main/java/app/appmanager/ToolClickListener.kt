package app.appmanager

import android.view.View
import com.free.easy.activity.WeatherCityActivity
import com.free.easy.activity.WebViewActivity
import ext.openLink
import global.Global
import prefs.SpUtil

class ToolClickListener(
    val mFragment: WeatherFragment,
    val mType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mType) {
            0 -> {
                // With no city ID stored, the city picker opens instead of any weather page.
                if (SpUtil.get("", "cityID") == "") {
                    WeatherCityActivity.start(mFragment.requireActivity())
                } else {
                    val useSysWeather = SpUtil.get(true, "useSysWeather") as Boolean
                    // The system weather link is used only when the setting is on (it defaults to
                    // true) and the link is not blank. Otherwise the web page is opened with the
                    // stored city ID, falling back to the first default ID.
                    if (useSysWeather && !Global.sysWeatherLink.isBlank()) {
                        openLink(mFragment.requireActivity(), Global.sysWeatherLink)
                    } else {
                        WebViewActivity.open(
                            mFragment.requireActivity(),
                            "https://html5.moji.com/tpd/days40_web/index.html#/home?cityid="
                                    + SpUtil.get(Global.defaultCityIds[0], "cityID")
                        )
                    }
                }
            }
            1 -> {
                openLink(mFragment.requireActivity(), Global.toolLink)

            }
            // Type 2 and any unlisted type both open moreToolLink.
            2 -> {
                openLink(mFragment.requireActivity(), Global.moreToolLink)
            }
            else -> {
                openLink(mFragment.requireActivity(), Global.moreToolLink)
            }
        }
    }
}
