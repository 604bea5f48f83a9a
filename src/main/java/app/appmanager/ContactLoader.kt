/*
 * Starts ContactLoaderBody on the IO dispatcher and, only when the fragment's adapter is non-null,
 * waits for the result and sets it as the adapter's data; with no adapter the result is never
 * awaited.
 */
package app.appmanager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ContactLoader(private val owner: ContactFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val deferred = scope.async(Dispatchers.IO) { ContactLoaderBody().invoke(this) }
        val adapter = owner.adapter
        if (adapter != null) {
            adapter.setNewData(deferred.await())
        }
    }
}
