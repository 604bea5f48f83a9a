/*
 * Fills AppConfig.appList, an ordered map from package name to AppBoxBean. When "userData" holds a
 * saved list, the map is rebuilt from it. Otherwise a default selection is built from system
 * launcher apps and the two built-in boxes, and its keys are saved as JSON. Insertion order into
 * the LinkedHashMap decides the order of entries.
 */
package com.free.easy.activity

import android.content.Intent
import android.content.pm.PackageManager
import com.free.easy.bean.AppBoxBean
import com.free.easy.utils.SpUtils
import app.easy.config.AppConfig
import com.google.gson.Gson

class MainAppLoader(private val activity: MainActivity) {
    fun load() {
        // The cast expects a String for this key; a blank value takes the first-run path.
        val saveApps = SpUtils.get("", "userData") as String
        if (saveApps.isBlank()) {
            // Default selection: short-named system launcher apps from the known list, plus the built-in boxes
            val defaultApps = LinkedHashMap<String, AppBoxBean>()
            // Any exception skips the copy into defaultApps, which then stays empty, so nothing is
            // added to appList and an empty list is saved.
            try {
                val appBeans = ArrayList<AppBoxBean>()
                val intent = Intent()
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // MATCH_SYSTEM_ONLY restricts the query to launcher activities of system apps.
                activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY).forEach {
                    val label = it.activityInfo.loadLabel(activity.packageManager)
                    if (label.length < 4 && AppConfig.defaultAppLabels.contains(label)) {
                        appBeans.add(AppBoxBean(it.activityInfo.packageName))
                    }
                }
                // With two or more matches, the boxes take indexes 2 and 3: [a, b, c] becomes [a,
                // b, phone, contact, c]. With fewer matches, they are appended.
                if (appBeans.size >= 2) {
                    appBeans.add(2, AppConfig.phoneBox)
                    appBeans.add(3, AppConfig.contactBox)
                } else {
                    appBeans.add(AppConfig.phoneBox)
                    appBeans.add(AppConfig.contactBox)
                }
                // Keyed by package name, so a duplicate keeps its first position while its value
                // is overwritten.
                appBeans.forEach {
                    defaultApps[it.packageName] = it
                }
            } catch (e: Exception) {
            }
            AppConfig.appList.putAll(defaultApps)
            // Only the keys are saved, as a JSON string array, which is the form read back below.
            SpUtils.put(Gson().toJson(AppConfig.appList.keys.toList()), "userData")
        } else {
            Gson().fromJson(saveApps, Array<String>::class.java).map {
                it to AppBoxBean(it)
            }.toMap(LinkedHashMap()).run {
                // Restored entries are new beans built from the name. The two built-in boxes are
                // replaced by the shared AppConfig instances, and their position is kept.
                if (keys.contains(AppConfig.phoneBox.packageName)) {
                    put(AppConfig.phoneBox.packageName, AppConfig.phoneBox)
                }
                if (keys.contains(AppConfig.contactBox.packageName)) {
                    put(AppConfig.contactBox.packageName, AppConfig.contactBox)
                }
                AppConfig.appList.putAll(this)
            }
        }
    }
}
