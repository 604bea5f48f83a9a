package app.eventloop

/**
 * Ring buffer of queued tasks: a is the head index, b the tail index and c the elements. a == b
 * means empty. The length of c stays a power of two, so indexes wrap with a mask; the owner
 * doubles c when the tail catches up with the head.
 */
class ArrayQueue {
    @JvmField
    var c: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var a = 0
    @JvmField
    var b = 0
}
