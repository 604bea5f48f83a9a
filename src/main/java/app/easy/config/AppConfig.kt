/*
 * Holds process-wide mutable settings and constants shared across the app, plus one helper that
 * restores a saved contact from preferences.
 */
package app.easy.config

import com.free.easy.R
import com.free.easy.bean.AppBoxBean
import com.free.easy.bean.ContactBean
import com.free.easy.utils.SpUtils
import com.google.gson.Gson

object AppConfig {

    var contactIndex = 0

    var contactCount = 0

    /** Clock refreshes since the forecast was last reloaded (refreshWeatherLabels counts them). */
    var clockTicks = 0

    /**
     * The array is a val, but its two elements can still be reassigned.
     */
    val locationInfo = arrayOf("2", "北京")


    var cityName = ""

    var areaName = ""

    var lastQuery = ""

    var searchText = ""


    /**
     * This map keeps insertion order and has untyped keys and values, so callers must cast what
     * they read.
     */
    val cache = linkedMapOf<Any, Any>()

    @JvmField
    val appList = LinkedHashMap<String, AppBoxBean>()

    /** Tile height in px for app and contact tiles; MainActivity sets it. */
    @JvmField
    var itemHeight = 0

    /** Opens the phone's own weather app (ACTION_MAIN with CATEGORY_APP_WEATHER). */
    val sysWeatherLink = "intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.APP_WEATHER;end"

    val toolLink = "http://appsite.example/easy/tool.html"

    val moreToolLink = "http://appsite.example/easy/more_tool.html"


    /**
     * 常用应用列表
     */
    val defaultAppLabels: ArrayList<String> = arrayListOf("相册", "短信", "信息", "微信", "相机", "计算器")

    /**
     * These are built-in tiles; their ids look like package names, but nothing here looks them up
     * with the package manager.
     */
    val phoneBox = AppBoxBean("com.free.easy.phone", "电话", R.mipmap.app_phone_logo)
    val contactBox = AppBoxBean("com.free.easy.contact", "电话本", R.mipmap.app_contact_logo)
    val settingsBox = AppBoxBean("com.free.easy.setting", "设置", R.mipmap.app_settings_logo)
    val allAppsBox = AppBoxBean("com.free.easy.all", "全部软件", R.mipmap.app_box_logo)


    /**
     * Index 0 is Sunday, so a Calendar.DAY_OF_WEEK value (1 = Sunday) needs one subtracted.
     */
    val weekdayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")


    /**
     * Reads the JSON stored under the index as a string key, e.g. 3 becomes "3". Blank or
     * unparsable content yields an empty ContactBean, but a stored value that is not a String
     * fails the cast and throws.
     */
    @JvmStatic
    fun loadContact(index: Int): ContactBean {
        val content = SpUtils.get("", index.toString()) as String
        if (content.isBlank()) return ContactBean()

        return try {
            val bean = Gson().fromJson(content, ContactBean::class.java)
            bean
        } catch (e: Exception) {
            ContactBean()
        }
    }


    @JvmField
    var loaded = false
}
