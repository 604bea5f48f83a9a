package app.apps

import android.widget.ImageView
import android.widget.TextView
import app.eventloop.EventLoopDispatchers
import com.free.easy.adapter.AppBoxAdapter
import com.free.easy.bean.AppBoxBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend inline fun AppIconLoader(
    scope: CoroutineScope,
    adapter: AppBoxAdapter,
    bean: AppBoxBean,
    nameView: TextView,
    iconView: ImageView
) {
    // Throws NameNotFoundException if the package is not installed.
    val packageInfo = adapter.context.packageManager.getPackageInfo(bean.packageName, 0)

    // The label and icon load in parallel on background threads.
    val label = scope.async(EventLoopDispatchers.background) { AppBoxLabelCoroutine(packageInfo, adapter) }

    val icon = scope.async(EventLoopDispatchers.background) { AppBoxIconCoroutine(packageInfo, adapter) }

    // 数据绑定
    nameView.text = label.await()
    // Before layout, iconView's width and height are both 0.
    loadIcon(
        adapter.context, icon.await(), iconView.width, iconView.height, iconView
    )
}
