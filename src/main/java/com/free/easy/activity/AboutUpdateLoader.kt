/*
 * Fetches update information on the IO dispatcher and stores it in activity.updateBean, then
 * updates the About screen's views from that result. After the await, the code shows the wx and qq
 * rows when those fields are non-blank, and it marks the update label when the server's
 * versionCode is above the installed one. Views are written after the await, so the caller's
 * context must be one that may change views.
 */
package com.free.easy.activity

import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.free.easy.R
import com.free.easy.bean.UpdateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AboutUpdateLoader(private val activity: AboutActivity) {
    suspend fun load(scope: CoroutineScope) {
        activity.updateBean = scope.async(Dispatchers.IO) {
            FetchUpdateInfoCoroutine().invokeSuspend(Unit) as UpdateBean?
        }.await()
        activity.updateBean?.data?.apply {
            if (!wx.isNullOrBlank()) {
                activity.findViewById<TextView>(R.id.text_wx).text = wx
                activity.findViewById<FrameLayout>(R.id.wx_view).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.wx_line).visibility = View.VISIBLE
            }
            // Unlike wx, the qq value is not written into a text view; only its row and divider
            // are made visible.
            if (!qq.isNullOrBlank()) {
                activity.findViewById<FrameLayout>(R.id.qq_view).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.qq_line).visibility = View.VISIBLE
            }
            // If the package lookup fails, the installed version counts as 0, so any server
            // versionCode above 0 (for example 5) marks the update.
            val versionCode = try {
                activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
            // Server version is newer than the installed one
            if (this.versionCode > versionCode)
                activity.findViewById<TextView>(R.id.text_update).text = "有更新"
        }
    }

}
