package com.free.easy.utils

import android.content.Context
import android.content.SharedPreferences
import com.free.easy.BaseApplication

/**
 * The app's one preference store, the SharedPreferences file "easy". Arguments are always
 * (value or default, key). The value type decides how it is stored, and the default's type decides
 * how it is read back, so a key must be read with a default of the type it was written with.
 */
object SpUtils {
    private const val FILE_NAME = "easy"

    private fun prefs(): SharedPreferences {
        val app = BaseApplication.instance
            ?: throw IllegalStateException("BaseApplication is not created yet; preferences are unavailable")
        return app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun put(value: Any, key: String) {
        val editor = prefs().edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type ${value.javaClass.name} for key $key")
        }
        editor.apply()
    }

    @JvmStatic
    fun get(default: Any, key: String): Any {
        val prefs = prefs()
        return when (default) {
            is String -> prefs.getString(key, default) ?: default
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type ${default.javaClass.name} for key $key")
        }
    }

    @JvmStatic
    fun remove(key: String) {
        prefs().edit().remove(key).apply()
    }
}
