/*
 * Builds Handlers that post asynchronous messages, which sync barriers do not hold back, and picks
 * the way to build them by API level. The object also keeps a main-thread executor, which is null
 * if building it failed, and a volatile Choreographer slot.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * Utility class for main thread operations.
 */
object MainThreads {

    /**
     * Main thread executor.
     * */
    private val executor = runCatching { MainThreadExecutor(createHandler(Looper.getMainLooper())) }.getOrNull()

    /**
     * Thread-safe choreographer holder.
     * */
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and up, calls the public static Handler.createAsync through reflection.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
        } catch (e: NoSuchMethodException) {
            // If there is no hidden async constructor, it falls back to an ordinary synchronous
            // Handler.
            return Handler(looper)
        }
        // Passes a null callback and sets the async flag to true.
        return constructor.newInstance(looper, null, true)
    }
}
