/*
 * Runs SearchCityCoroutine with a null argument on the IO dispatcher and puts the resulting city
 * list into cityAdapter. A null or empty result shows the empty-search view and clears the
 * adapter.
 */
package com.free.easy.activity

import androidx.recyclerview.widget.RecyclerView
import com.free.easy.R
import com.free.easy.bean.WeatherCityBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class WeatherCityLoader(private val activity: WeatherCityActivity) {
    suspend fun load(scope: CoroutineScope) {
        val spCity = scope.async(Dispatchers.IO) { SearchCityCoroutine(activity, null).invokeSuspend(Unit) as List<WeatherCityBean.CityListBean>? }

        if (spCity.await().isNullOrEmpty()) {
            activity.cityAdapter.setEmptyView(R.layout.view_search_empty, activity.findViewById<RecyclerView>(R.id.recyclerView))
            activity.cityAdapter.setNewData(null)
        } else {
            // The second await returns the already completed result; the search does not run
            // again.
            activity.cityAdapter.setNewData(spCity.await())
        }
    }
}
