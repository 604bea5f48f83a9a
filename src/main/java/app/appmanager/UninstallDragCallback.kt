package app.appmanager

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.free.easy.adapter.AppListAdapter

/**
 * Drag callback of the desktop list. When a drag that moved a row ends, the new order is written
 * back to the desktop through UninstallAppsFragment.syncGlobalList.
 */
class UninstallDragCallback(
    private val fragment: UninstallAppsFragment,
    adapter: AppListAdapter
) : ItemDragAndSwipeCallback(adapter) {

    private var moved = false

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val accepted = super.onMove(recyclerView, source, target)
        moved = moved || accepted
        return accepted
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (moved) {
            moved = false
            fragment.syncGlobalList()
        }
    }
}
