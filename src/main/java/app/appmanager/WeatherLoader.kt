package app.appmanager

import com.free.easy.bean.WeatherBean
import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils
import java.net.URLEncoder

/** The current weather of a city key from the app's weather address; null when the request fails. */
fun WeatherLoader(cityKey: String): WeatherBean? = try {
    OkHttpUtils.get().url("https://appsite.example/easy/weather.json?cityId=" + URLEncoder.encode(cityKey, "UTF-8"))
        .build().execute().use {
            if (it.isSuccessful) Gson().fromJson(it.body?.string(), WeatherBean::class.java) else null
        }
} catch (e: Exception) {
    null
}
