package engine

import com.bumptech.glide.load.engine.Resource

/**
 * A reusable wrapper a pool hands out empty. init() fills and locks it; a recycle() that arrives
 * while it is locked is held back until unlock().
 */
class PooledResource : Resource<Any> {
    private var toWrap: Resource<Any>? = null
    private var isLocked = false
    private var isRecycled = false

    @Synchronized
    fun init(resource: Resource<Any>) {
        toWrap = resource
        isLocked = true
        isRecycled = false
    }

    @Synchronized
    fun unlock() {
        check(isLocked) { "Already unlocked" }
        isLocked = false
        if (isRecycled) recycle()
    }

    override fun getResourceClass(): Class<Any> = checkNotNull(toWrap).resourceClass

    override fun get(): Any = checkNotNull(toWrap).get()

    override fun getSize(): Int = checkNotNull(toWrap).size

    @Synchronized
    override fun recycle() {
        isRecycled = true
        if (!isLocked) {
            toWrap?.recycle()
            toWrap = null
        }
    }
}
