/*
 * Does the same as the box loader, but for list rows: it looks up the package, loads the label and
 * icon together on IO, then binds them.
 */
package app.apps

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.free.easy.adapter.AppListAdapter
import com.free.easy.bean.AppBoxBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import utils.AppUtils

suspend inline fun AppListIconLoader(
    scope: CoroutineScope,
    adapter: AppListAdapter,
    bean: AppBoxBean,
    nameView: TextView,
    iconView: ImageView,
) {
    val context = AppListAdapter.contextOf(adapter)

    val packageInfo = context.packageManager.getPackageInfo(bean.packageName, 0)

    // Both async jobs start before either await, so the label and icon load in parallel.
    val label = scope.async(Dispatchers.IO) { AppListLabelCoroutine(packageInfo, adapter, null).invokeSuspend(Unit) as CharSequence }

    val icon = scope.async(Dispatchers.IO) { AppListIconCoroutine(packageInfo, adapter, null).invokeSuspend(Unit) as Drawable }


    // 数据绑定
    nameView.text = label.await()

    // Uses a fixed 50dp target converted to px for this context, rather than the view's measured
    // size.
    val size = AppUtils.dpToPx(context, 50f)

    AppUtils.loadImage(
        context, icon.await(), size, size, iconView
    )
}
