package com.free.easy.utils

import android.content.Context
import android.content.SharedPreferences
import com.free.easy.BaseApplication

/**
 * The app's one preference store, the SharedPreferences file "easy". Arguments are always
 * (value or default, key). Values are Strings or Booleans: the value type decides how it is stored,
 * and the default's type decides how it is read back, so a key must be read with a default of the
 * type it was written with.
 */
object SpUtils {
    private const val FILE_NAME = "easy"

    private fun prefs(): SharedPreferences =
        BaseApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(value: Any, key: String) {
        val editor = prefs().edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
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
            else -> throw IllegalArgumentException("Unsupported preference type ${default.javaClass.name} for key $key")
        }
    }

    @JvmStatic
    fun remove(key: String) {
        prefs().edit().remove(key).apply()
    }
}
