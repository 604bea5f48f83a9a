package app.appmanager

import app.easy.config.AppConfig
import com.free.easy.utils.SpUtils

/**
 * The city names known for a city key, each mapped to the key, best name first: the name saved
 * with the chosen city when that city is the key, then the default city's name, so the result is
 * never empty.
 */
fun CityKeyLoader(cityKey: String): Map<String, String> {
    val names = LinkedHashMap<String, String>()
    val savedName = SpUtils.get("", "cityName").toString()
    if (SpUtils.get("", "cityID").toString() == cityKey && savedName.isNotBlank()) {
        names[savedName] = cityKey
    }
    names[AppConfig.locationInfo[1]] = cityKey
    return names
}
