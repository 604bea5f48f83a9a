package app.appmanager

import android.content.Intent
import app.easy.config.AppConfig
import com.free.easy.bean.AppBoxBean
import kotlinx.coroutines.CoroutineScope

/**
 * The launcher apps that are not on the desktop yet, in the package manager's order, one entry
 * per package and never this app. The beans carry only the package name: AppListAdapter then
 * loads each row's label and icon itself.
 */
class AppAllLoaderBody(private val fragment: AllAppsFragment) {

    operator fun invoke(scope: CoroutineScope): List<AppBoxBean> {
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val packages = LinkedHashSet<String>()
        context.packageManager.queryIntentActivities(intent, 0).forEach {
            packages.add(it.activityInfo.packageName)
        }
        packages.remove(context.packageName)
        packages.removeAll(AppConfig.appList.keys)
        return packages.map { AppBoxBean(it) }
    }
}
