package app.mainthread

import android.os.Handler
import java.util.concurrent.Executor

/**
 * Runs each command on the handler's thread, in the order they were posted.
 */
class MainThreadExecutor(private val handler: Handler) : Executor {

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
