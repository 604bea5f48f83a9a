package engine

import com.bumptech.glide.load.engine.Resource

/** A reusable wrapper a pool hands out empty; recycle() recycles the wrapped resource. */
class PooledResource : Resource<Any> {
    private var toWrap: Resource<Any>? = null

    override fun getResourceClass(): Class<Any> = checkNotNull(toWrap).resourceClass

    override fun get(): Any = checkNotNull(toWrap).get()

    override fun getSize(): Int = checkNotNull(toWrap).size

    @Synchronized
    override fun recycle() {
        toWrap?.recycle()
        toWrap = null
    }
}
