package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File

/*
 * The names RemoteArchiveSource and BlockCachedSource (J17, remote RAR/7z read in place) call that
 * have no file: the entry-table rows and staged-page decoding (ZipExtractor), the staged file's
 * image checks (ImageScaler), a tile's edges and the block cache.
 */

/** The native entry table's rows and the staged pages of a remote archive. */
object ZipExtractor {
    /** Pages larger than this (in pixels) are not decoded whole for a tile. */
    private const val MAX_FULL_PIXELS = 64_000_000L

    /** One row of the native entry table (name, size, directory flag, encrypted flag). */
    fun parseEntry(row: String): ArchiveIo.Entry? = ArchiveIo.parseEntry(row)

    /** The staged page decoded whole; null when it is no image or too large to hold in memory. */
    fun decodeFullBitmapIfSafe(file: File): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        if (bounds.outWidth.toLong() * bounds.outHeight > MAX_FULL_PIXELS) return null
        return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 })
    }
}

/** True when the platform decoder reads the staged file's header as an image. */
fun ImageScaler.isImageFile(file: File): Boolean {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    return bounds.outWidth > 0 && bounds.outHeight > 0
}

/** The staged page sampled down and fitted within [maxW] x [maxH]. */
fun ImageScaler.scaleToFit(file: File, maxW: Int, maxH: Int): Bitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    val options = BitmapFactory.Options().apply {
        inSampleSize = previewSample(bounds.outWidth, bounds.outHeight, maxW, maxH)
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        ?: throw ReaderException(ReaderErrorCode.CorruptedFile, "远程图片解码失败: ${file.name}")
    return fitPreview(bitmap, maxW, maxH)
}

/** A tile's page and edges as RemoteArchiveSource.renderTile names them. */
val TileRequest.left: Int get() = sourceX
val TileRequest.top: Int get() = sourceY
val TileRequest.right: Int get() = sourceX + sourceWidth
val TileRequest.bottom: Int get() = sourceY + sourceHeight

/** BlockCachedSource's cache: the [maxBlocks] blocks read last, by block number. */
class BlockCache(maxBlocks: Int) : LruCache<Long, ByteArray>(maxBlocks)
