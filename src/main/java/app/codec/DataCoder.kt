/*
 * Bundles several helpers, with the int type choosing which Glide model loader buildLoader
 * returns. It also turns a GIF drawable's data into a byte resource, opens and closes read-only
 * file descriptors, writes a ByteBuffer to a file and passes an asset descriptor's range to a
 * MediaMetadataRetriever. Several methods do nothing or return their argument. The companion
 * rebuilds a SavedStateHandle from bundles and builds a one-segment Path.
 */
package app.codec

import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools
import engine.PooledResource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.LinkedHashMap

class DataCoder(@JvmField var type: Int) : FactoryPools.Resetter<Any>, ResourceTranscoder<GifDrawable, ByteArray> {

    /**
     * The no-argument constructor uses type 10, which takes the default branch in buildLoader.
     */
    constructor() : this(10)

    /**
     * Whatever tag is passed, this gives type 23, which also takes the default branch.
     */
    constructor(tag: Any?) : this(23)

    fun getDataClass(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * The data must be an AssetFileDescriptor, and the retriever reads only the span from its
     * start offset for its length.
     */
    fun setDataSource(retriever: MediaMetadataRetriever, data: Any?) {
        val afd = data as AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    fun clear() {}

    override fun reset(item: Any) {}

    /**
     * Opens the file read-only and throws FileNotFoundException when it cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    fun openDescriptor(file: File): ParcelFileDescriptor {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Returns true once the buffer is written, and false on an IOException. A null file throws a
     * NullPointerException before any write is tried.
     */
    fun writeBuffer(data: Any?, file: File?, options: Options): Boolean {
        val buffer = data as ByteBuffer
        try {
            ByteBufferUtil.toFile(buffer, file!!)
            return true
        } catch (e: IOException) {
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG)
        }
        return false
    }

    fun initialize(key: Key, writer: DiskCache.Writer) {
    }

    fun buildLoader(multiModelLoaderFactory: MultiModelLoaderFactory): ModelLoader<*, *> {
        // Any type other than 16, 20 or 21 gets the Uri loader for http(s) streams. This includes
        // the constructor defaults 10 and 23.
        return when (type) {
            // Type 16 opens files as descriptors through openDescriptor and closes them through
            // closeDescriptor.
            16 -> FileLoader(object : FileLoader.FileOpener<ParcelFileDescriptor> {
                override fun open(file: File) = openDescriptor(file)
                override fun close(data: ParcelFileDescriptor) = closeDescriptor(data)
                override fun getDataClass() = this@DataCoder.getDataClass()
            })
            // Type 20 handles string models by passing them on as Uris to a loader that yields
            // file descriptors.
            20 -> StringLoader(multiModelLoaderFactory.build(Uri::class.java, ParcelFileDescriptor::class.java))
            // Type 21 reads URL models as streams through GlideUrl.
            21 -> UrlLoader(multiModelLoaderFactory.build(GlideUrl::class.java, InputStream::class.java))
            else -> UrlUriLoader(multiModelLoaderFactory.build(GlideUrl::class.java, InputStream::class.java))
        }
    }

    fun getCachePath(dataKey: Key): File? {
        return null
    }

    fun createResource(): Any {
        return PooledResource()
    }

    @Throws(IOException::class)
    fun closeDescriptor(fd: Any) {
        (fd as ParcelFileDescriptor).close()
    }

    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer = (toTranscode.get() as GifDrawable)
            .buffer.asReadOnlyBuffer()
        // The backing array is used directly only when it is accessible and covers the whole buffer
        val bytes: ByteArray = if (!buffer.isReadOnly && buffer.hasArray()
            && buffer.arrayOffset() == 0 && buffer.limit() == buffer.array().size
        ) {
            buffer.array()
        } else {
            // Copies through a separate view whose position is set to zero, so the drawable's
            // buffer keeps its own position. The bytes from 0 up to the limit are taken: a limit
            // of 500 gives 500 bytes, even if the position was 100.
            val copy = buffer.asReadOnlyBuffer()
            val result = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(result)
            result
        }
        return BytesResource(bytes)
    }

    fun wrapInputConnection(ic: InputConnection, editorInfo: EditorInfo): InputConnection {
        return ic
    }

    fun canHandleSpannable(source: Spannable): Boolean {
        return false
    }

    fun wrapKeyListener(keyListener: KeyListener): KeyListener? {
        return keyListener
    }

    fun setDebugEnabled(on: Boolean) {}

    companion object {
        @JvmStatic
        fun restoreState(source: Bundle?, from: Bundle?): SavedStateHandle {
            if (source == null) {
                return if (from == null) {
                    SavedStateHandle()
                } else {
                    val stringObjectMap = HashMap<String, Any?>()
                    for (key in from.keySet()) {
                        stringObjectMap[key] = from.get(key)
                    }
                    SavedStateHandle(stringObjectMap)
                }
            }
            val keys: List<*>? = source.getParcelableArrayList<Parcelable>("keys")
            val values: List<*>? = source.getParcelableArrayList<Parcelable>("values")
            check(keys != null && values != null && keys.size == values.size) { "Invalid bundle passed as restored state" }
            val stringObjectMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (index in 0 until size) {
                val key = keys[index] as String
                stringObjectMap[key] = values[index]
            }
            return SavedStateHandle(stringObjectMap)
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val line = Path()
            line.moveTo(x1, y1)
            line.lineTo(x2, y2)
            return line
        }
    }
}
