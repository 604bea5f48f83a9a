package app.appmanager

import app.easy.config.AppConfig
import com.free.easy.utils.SpUtils

/**
 * The city names known for a city key, each mapped to the key, best name first:
 * the name saved with the chosen city when that city is the key, the default city's name when
 * the key is the default city, and otherwise the key itself, so the result is never empty.
 */
fun CityKeyLoader(cityKey: String): Map<String, String> {
    val names = LinkedHashMap<String, String>()
    val savedKey = SpUtils.get("", "cityID").toString()
    val savedName = SpUtils.get("", "cityName").toString()
    if (savedKey == cityKey && savedName.isNotBlank()) {
        names[savedName] = cityKey
    }
    if (cityKey == AppConfig.locationInfo[0]) {
        names[AppConfig.locationInfo[1]] = cityKey
    }
    names[cityKey] = cityKey
    return names
}
