/*
 * Shows the apps from AppConfig.appList in an editable list with drag and swipe handled through an
 * ItemTouchHelper. The rows are the same bean objects as in the global map, so mode and selection
 * changes reach the global entries, and onDestroyView puts them all back to the plain mode. Adding
 * apps through an event rebuilds the global map from the adapter's order and posts an update
 * event. uninstallSelection and resetSelection switch every row's mode and clear allSelected.
 */
package app.appmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.free.easy.R
import com.free.easy.activity.ClickHandler
import com.free.easy.activity.NoOpCallback
import com.free.easy.adapter.AppListAdapter
import com.free.easy.bean.AppBoxBean
import com.free.easy.bean.EventCode
import event.MessageEvent
import app.easy.config.AppConfig
import config.AppType
import listener.ItemClickDispatcher
import utils.AppUtils
import java.util.ArrayList

class UninstallAppsFragment : BaseFragment() {
    override fun supportsDrag(): Boolean {
        return true
    }

    /**
     * Set back to false by both uninstallSelection and resetSelection whenever the rows change
     * mode.
     */
    var allSelected = false

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or else looks it up in the current view and caches only a hit. With
     * no view this returns null, and the callers' casts then throw.
     */
    fun <T : View?> findViewCached(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id)?.let {
                viewCache[id] = it
                it
            }
        }
        return view as T
    }

    val adapter = AppListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_app_all, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        //所有的变成可选择状态
        AppConfig.appList.apply {
            // The adapter holds the same bean objects as AppConfig.appList. Without this reset, the
            // modes set on this screen would stay on the shared entries.
            values.forEach {
                it.type = AppType.ALL
                it.isSelect = false
            }
        }
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(
            requireContext()
        )
        val onItemDragListener = NoOpCallback()
        // The drag callback gets both this fragment and the adapter, and swipe is allowed in both
        // horizontal directions once it is attached.
        val callback: ItemDragAndSwipeCallback = UninstallDragCallback(this, adapter)
        ItemTouchHelper(callback).let { itemTouchHelper ->
            itemTouchHelper.attachToRecyclerView(findViewCached(R.id.recyclerView) as RecyclerView)
            callback.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
            adapter.apply {
                enableDragItem(itemTouchHelper)
                setOnItemDragListener(onItemDragListener)

                (findViewCached(R.id.recyclerView) as RecyclerView).adapter = this
                // Row clicks go to dispatcher code 7, and the submit button below goes to handler
                // code 5.
                setOnItemClickListener(ItemClickDispatcher(7, this@UninstallAppsFragment))
            }
        }
        (findViewCached(R.id.text_submit) as TextView).setBackgroundResource(R.drawable.app_btn_del_selector)
        (findViewCached(R.id.text_submit) as TextView).setOnClickListener(ClickHandler(5, this))
        // The list itself is a copy, but the beans in it are shared with AppConfig.appList. The last
        // two entries are then left off this screen.
        adapter.setNewData(AppConfig.appList.values.toMutableList())
        // Each call drops whatever row is last at that moment: with five entries the first removes
        // index 4 and the second index 3, leaving three rows.
        adapter.remove(adapter.data.size - 1)
        adapter.remove(adapter.data.size - 1)
        // Set after the data, so the empty layout shows only when the trimmed list has no rows.
        adapter.setEmptyView(R.layout.view_app_empty, findViewCached(R.id.recyclerView) as RecyclerView)
    }

    override fun onReceiveEvent(event: MessageEvent) {
        super.onReceiveEvent(event)
        adapter.let {
            val bundle: Any = event.data
            if (event.code == EventCode.EVENT_APP_LAUNCH_ADD) {
                // New beans go at the end, and the global map is then rebuilt from the rows.
                it.addData(bundle as ArrayList<AppBoxBean>)
                syncGlobalList()
                return
            }
            if (event.code == EventCode.EVENT_PACKAGE_REMOVED) {
                // Code 1013 removes only the first item whose package name matches the event's
                // text, if there is one.
                val index = it.data.indexOfFirst { item -> item.packageName == bundle.toString() }
                // A removal here does not rebuild the global map.
                if (index >= 0) {
                    it.remove(index)
                }
                return
            }
        }
    }

    /**
     * Clears AppConfig.appList and refills it in adapter order, keyed by package name. Rows with
     * the same package keep only the last one, and entries that are not rows, such as the two left
     * off in onViewCreated, are gone afterwards. Other screens are told to reload through the
     * posted event.
     */
    fun syncGlobalList() {
        AppConfig.appList.apply {
            clear()
            adapter.data.forEach {
                this[it.packageName] = it
            }
        }
        AppUtils.postEvent(MessageEvent(EventCode.EVENT_UPDATE_LAUNCH_APP, ""))
    }

    /**
     * Puts every row in uninstall mode with nothing selected, and hides the submit button and the
     * tip.
     */
    fun uninstallSelection() {
        (findViewCached(R.id.text_submit) as TextView).visibility = View.GONE
        (findViewCached(R.id.text_tip) as TextView).visibility = View.GONE
        adapter.let {
            it.data.forEach {
                it.type = AppType.UNINSTALL
                it.isSelect = false
            }
            allSelected = false
            it.notifyDataSetChanged()
        }
    }

    /**
     * Puts every row back in the plain mode with nothing selected, and hides the same two views.
     */
    fun resetSelection() {
        (findViewCached(R.id.text_submit) as TextView).visibility = View.GONE
        (findViewCached(R.id.text_tip) as TextView).visibility = View.GONE
        adapter.let {
            it.data.forEach {
                it.type = AppType.ALL
                it.isSelect = false
            }
            allSelected = false
            it.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
