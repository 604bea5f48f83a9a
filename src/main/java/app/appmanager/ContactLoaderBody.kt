package app.appmanager

import app.easy.config.AppConfig
import com.free.easy.bean.ContactBean
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the contacts of the desktop's contact page. Each slot is stored under its index ("0" to
 * "5"); an empty slot gives an empty ContactBean, which the tile shows as the placeholder name.
 */
class ContactLoaderBody {

    operator fun invoke(scope: CoroutineScope): List<ContactBean> =
        (0 until CONTACT_SLOTS).map { AppConfig.loadContact(it) }

    companion object {
        /** Two columns of three rows, one tile per background back1.png to back6.png. */
        private const val CONTACT_SLOTS = 6
    }
}
