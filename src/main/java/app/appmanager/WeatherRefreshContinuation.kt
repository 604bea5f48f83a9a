/*
 * Sets three clock labels from one Calendar snapshot, with each label computed concurrently on
 * Dispatchers.IO and assigned in the caller's context. A shared AppConfig counter tracks the calls
 * and triggers a forecast reload for the saved city key.
 */
package app.appmanager

import android.widget.TextView
import app.easy.config.AppConfig
import com.free.easy.utils.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Calendar

/** Refreshes the clock cells and periodically re-requests the forecast. */
suspend fun CoroutineScope.refreshWeatherLabels(
    hourView: TextView,
    minuteView: TextView,
    secondView: TextView,
    weather: WeatherFragment
) {
    // One instance is shared so that all three labels show the same moment.
    val cal = Calendar.getInstance()
    val hour = async(Dispatchers.IO) { HourLabelLoader(cal) }
    val minute = async(Dispatchers.IO) { MinuteLabelLoader(cal) }
    val second = async(Dispatchers.IO) { SecondLabelLoader(cal) }
    hourView.text = hour.await()
    minuteView.text = minute.await()
    secondView.text = second.await()
    AppConfig.clockTicks++
    // Every 7200 refreshes the forecast is reloaded for the saved city.
    if (AppConfig.clockTicks == 7200) {
        AppConfig.clockTicks = 0
        // The cast throws if the stored value isn't a String.
        val locationKey = SpUtils.get(AppConfig.locationInfo[0], "cityID") as String
        weather.loadCity(locationKey)
    }
}
