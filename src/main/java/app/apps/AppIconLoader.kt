/*
 * Looks up an app's package info, then loads its label and icon at the same time on the IO
 * dispatcher and binds them to a text view and an image view.
 */
package app.apps

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.free.easy.adapter.AppBoxAdapter
import com.free.easy.bean.AppBoxBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import utils.AppUtils

suspend inline fun AppIconLoader(
    scope: CoroutineScope,
    adapter: AppBoxAdapter,
    bean: AppBoxBean,
    nameView: TextView,
    iconView: ImageView
) {
    // Runs on the caller's thread, and getPackageInfo throws NameNotFoundException if the package
    // is not installed.
    val packageInfo = AppBoxAdapter.contextOf(adapter).packageManager.getPackageInfo(bean.packageName, 0)

    val label = scope.async(Dispatchers.IO) { AppBoxLabelCoroutine(packageInfo, adapter, null).invokeSuspend(Unit) as CharSequence }

    val icon = scope.async(Dispatchers.IO) { AppBoxIconCoroutine(packageInfo, adapter, null).invokeSuspend(Unit) as Drawable }

    // 数据绑定
    nameView.text = label.await()
    // The icon is sized to the view's current width and height, which are 0 before layout.
    AppUtils.loadImage(
        AppBoxAdapter.contextOf(adapter), icon.await(), iconView.width, iconView.height, iconView
    )
}
