package e4

import kotlinx.coroutines.CoroutineDispatcher

abstract class j0_2 : CoroutineDispatcher() {
    // use counter: the upper 32 bits count g(true) calls, the lower bits g(false) calls
    @JvmField
    var b: Long = 0
    @JvmField
    var c = false
    @JvmField
    var d: k0.b_2? = null

    fun g(high: Boolean) {
        b += if (high) (1L shl 32) else 1L
        if (!high) c = true
    }

    /**
     * Drops one g(true) count; shutdown runs only once no count remains and g(false) has been
     * called at least once.
     */
    fun d() {
        b -= (1L shl 32)
        if (b > 0) return
        if (c) shutdown()
    }

    abstract fun f(): Thread

    fun h(): Boolean {
        val queue = d ?: return false
        val head = queue.a
        var task: c0_2? = null
        if (head != queue.b) {
            val elements = queue.c as Array<Any?>
            val element = elements[head]
            elements[head] = null
            // The mask wraps the index, so the array length must stay a power of two.
            queue.a = (head + 1) and (elements.size - 1)
            task = element as c0_2
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun e(task: c0_2) {
        val queue = d ?: k0.b_2().also { d = it }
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
