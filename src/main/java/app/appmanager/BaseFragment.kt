package app.appmanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import event.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.AppUtils

/**
 * Base of the desktop-management pages. The fragment is registered with EventBus from onCreate to
 * onDestroy, so events posted while its view is gone still reach it.
 */
open class BaseFragment : Fragment() {

    /** Pages whose rows can be reordered by dragging override this with true. */
    open fun supportsDrag(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterEventBus(this)
    }

    /**
     * The one subscriber method; EventBus calls it through this declaration, so an override in a
     * subclass receives the events. The base page has nothing of its own to update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onReceiveEvent(event: MessageEvent) {
    }
}
