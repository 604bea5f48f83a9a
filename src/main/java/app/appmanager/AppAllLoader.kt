/*
 * Loads the full app list on the IO dispatcher inside the caller's scope, then waits for it on the
 * caller's dispatcher. An empty result swaps the loading view for the empty layout and clears the
 * data, while any other result becomes the adapter's data.
 */
package app.appmanager

import androidx.recyclerview.widget.RecyclerView
import com.free.easy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AppAllLoader(
    private val fragment: AllAppsFragment,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val owner = fragment
        val deferred = scope.async(Dispatchers.IO) { AppAllLoaderBody(owner).invoke(this) }
        val data = deferred.await()
        if (data.isEmpty()) {
            owner.adapter.setEmptyView(R.layout.view_app_empty, owner.findViewCached(R.id.recyclerView) as RecyclerView)
            owner.adapter.setNewData(null)
        } else {
            val adapter = owner.adapter
            // A second await on the finished Deferred returns the same list and does not run the
            // body again.
            adapter.setNewData(deferred.await())
        }
    }
}
