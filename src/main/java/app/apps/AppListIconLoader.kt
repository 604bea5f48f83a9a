package app.apps

import android.widget.ImageView
import android.widget.TextView
import app.eventloop.EventLoopDispatchers
import com.free.easy.adapter.AppListAdapter
import com.free.easy.bean.AppBoxBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend inline fun AppListIconLoader(
    scope: CoroutineScope,
    adapter: AppListAdapter,
    bean: AppBoxBean,
    nameView: TextView,
    iconView: ImageView,
) {
    val context = adapter.context

    // Throws NameNotFoundException if the package is not installed.
    val packageInfo = context.packageManager.getPackageInfo(bean.packageName, 0)

    val label = scope.async(EventLoopDispatchers.background) { AppListLabelCoroutine(packageInfo, adapter) }

    // The label and icon load in parallel and are awaited in that order.
    val icon = scope.async(EventLoopDispatchers.background) { AppListIconCoroutine(packageInfo, adapter) }


    // 数据绑定
    nameView.text = label.await()

    // A fixed 50dp size is used, so the result does not depend on whether iconView has been laid
    // out.
    val size = context.dpToPx(50f)

    loadIcon(
        adapter.context, icon.await(), size, size, iconView
    )
}
