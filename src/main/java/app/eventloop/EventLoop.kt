package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    // use count: the upper 32 bits count unconfined uses, the lower bits other uses
    @JvmField
    var useCount: Long = 0
    @JvmField
    var shared = false
    @JvmField
    var unconfinedQueue: ArrayQueue? = null

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) (1L shl 32) else 1L
        if (!unconfined) shared = true
    }

    /**
     * Drops one unconfined use; with no use left, a shared loop (see incrementUseCount) shuts down.
     */
    fun decrementUseCount() {
        useCount -= (1L shl 32)
        if (useCount > 0) return
        if (shared) shutdown()
    }

    abstract fun thread(): Thread

    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        val head = queue.a
        var task: DispatchedTask? = null
        if (head != queue.b) {
            val elements = queue.c as Array<Any?>
            val element = elements[head]
            elements[head] = null
            // The mask wraps the index, so the array length must stay a power of two.
            queue.a = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun dispatchUnconfined(task: DispatchedTask) {
        val queue = unconfinedQueue ?: ArrayQueue().also { unconfinedQueue = it }
        val elements = queue.c as Array<Any?>
        val tail = queue.b
        elements[tail] = task
        queue.b = (elements.size - 1) and (tail + 1)
        val head = queue.a
        // Tail meeting head right after an insert means full, since equal indexes otherwise mean
        // empty.
        if (queue.b == head) {
            // ring buffer is full: double its size and move the head to index 0
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.c as Array<Any?>
            val currentHead = queue.a
            current.copyInto(grown, current.size - currentHead, endIndex = currentHead)
            queue.c = grown
            queue.a = 0
            queue.b = size
        }
    }

    abstract fun shutdown()
}
