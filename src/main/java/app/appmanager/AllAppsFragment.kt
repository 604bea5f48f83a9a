/*
 * Shows the full list of apps in a RecyclerView whose adapter is filled by AppAllLoader after the
 * view is created, with a loading placeholder until then. Views are found through a cache that
 * belongs to one view instance and is cleared in onDestroyView. Incoming events change the adapter
 * in place: one code puts a batch of beans at the top, and another drops rows by package name.
 * showUninstalled and showAllApps move every row into one mode, clear its selection and redraw.
 */
package app.appmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.easy.R
import com.free.easy.activity.ClickHandler
import com.free.easy.adapter.AppListAdapter
import com.free.easy.bean.AppBoxBean
import com.free.easy.bean.EventCode
import event.MessageEvent
import config.AppType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ItemClickDispatcher
import java.util.ArrayList

class AllAppsFragment : BaseFragment() {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or else looks it up in the current view and caches only a hit, so a
     * miss is tried again on the next call. With no view yet, or after it is destroyed, this gives
     * null, and the callers' casts then throw.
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

    /**
     * Public so that AppAllLoader can swap its empty view and set its data.
     */
    val adapter = AppListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_app_all, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(
            requireActivity()
        )
        adapter.apply {
            // The loading layout stays until AppAllLoader sets data or replaces it with the empty
            // layout.
            setEmptyView(
                R.layout.view_loading,
                findViewCached(R.id.recyclerView) as RecyclerView
            )
            (findViewCached(R.id.recyclerView) as RecyclerView).adapter = this
            // Row clicks go to dispatcher code 6 and submit clicks to handler code 4, each holding
            // this fragment.
            setOnItemClickListener(ItemClickDispatcher(6, this@AllAppsFragment))
        }
        (findViewCached(R.id.text_submit) as TextView).setOnClickListener(ClickHandler(4, this))
        // The load runs in the view's lifecycleScope and is cancelled when the view goes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            AppAllLoader(this@AllAppsFragment).invoke(this)
        }
    }

    override fun onReceiveEvent(event: MessageEvent) {
        super.onReceiveEvent(event)
        adapter.let {
            val bundle: Any = event.data
            // For this code the data is a list of beans placed at position 0. The return skips the
            // removal check below.
            if (event.code == EventCode.EVENT_APP_LAUNCH_DELETE) {
                it.addData(0, bundle as ArrayList<AppBoxBean>)
                return
            }
            if (event.code == EventCode.EVENT_PACKAGE_REMOVED) {
                // Every row with a matching package name is dropped: rows for packages a, b, a
                // with text "a" leave only b.
                it.setNewData(it.data.filter { item -> item.packageName != bundle.toString() })
            }
        }
    }

    /**
     * Hides both the submit button and the tip before every row switches to uninstall mode.
     */
    fun showUninstalled() {
        (findViewCached(R.id.text_submit) as TextView).visibility = View.GONE
        (findViewCached(R.id.text_tip) as TextView).visibility = View.GONE
        adapter.let {
            it.data.forEach {
                it.type = AppType.UNINSTALL
                it.isSelect = false
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * Hides only the submit button and leaves the tip's visibility as it is.
     */
    fun showAllApps() {
        (findViewCached(R.id.text_submit) as TextView).visibility = View.GONE
        adapter.let {
            it.data.forEach {
                it.type = AppType.ALL
                it.isSelect = false
            }
            it.notifyDataSetChanged()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
