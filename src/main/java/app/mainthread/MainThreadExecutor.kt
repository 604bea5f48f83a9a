package app.mainthread

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/**
 * Runs each command on the handler's thread, in the order they were posted.
 */
class MainThreadExecutor(private val handler: Handler) : Executor {

    override fun execute(command: Runnable) {
        // post answers false when the handler's looper is quitting; the command is then refused
        // instead of being dropped silently.
        if (!handler.post(command)) {
            throw RejectedExecutionException("$handler is shutting down")
        }
    }
}
