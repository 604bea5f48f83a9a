/*
 * Loads the main screen's data on the IO dispatcher. The app list load and StartQueryCoroutine run
 * in parallel, but only the app list is awaited. The code then hides the spinner, loads the
 * fragments and passes the saved city to the weather page when page 1 is a WeatherFragment.
 */
package com.free.easy.activity

import android.view.View
import android.widget.ProgressBar
import app.easy.config.AppConfig
import com.free.easy.R
import app.appmanager.WeatherFragment
import com.free.easy.utils.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MainLoadTask(private val activity: MainActivity) {
    suspend fun load(scope: CoroutineScope) {
        val deferredAppInfo = scope.async(Dispatchers.IO) { MainAppLoader(activity).load() }
        val deferredCallLog = scope.async(Dispatchers.IO) { StartQueryCoroutine(activity) }
        deferredAppInfo.await()
        // Only the app list must be ready before the spinner hides and the fragments load, since
        // loading reads AppConfig.appList.
        activity.findViewById<ProgressBar>(R.id.loading_progress).visibility = View.GONE
        activity.loadFragments()
        (activity.pagerAdapter.getItem(1) as? WeatherFragment)?.loadCity(SpUtils.get(AppConfig.locationInfo[0], "cityID").toString())
    }
}
