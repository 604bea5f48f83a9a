package app.appmanager

import app.easy.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Loads the city names for the key and shows the first one as the city label. */
suspend fun CoroutineScope.loadCityName(owner: WeatherFragment, cityKey: String) {
    val cityNames = async(Dispatchers.IO) { CityKeyLoader(cityKey) }
    // first() throws if the loader returns no names.
    AppConfig.searchText = cityNames.await().keys.first()
    // With no city view, searchText is still updated.
    owner.cityView?.text = AppConfig.searchText
}
