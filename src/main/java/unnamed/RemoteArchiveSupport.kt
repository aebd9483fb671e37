package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File

/*
 * The names RemoteArchiveSource and BlockCachedSource (remote RAR/7z read in place) call that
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
        val bytes = file.readBytes()
        val info = PageBytes.info(0, bytes)
        val width = info.width ?: -1
        val height = info.height ?: -1
        if (width <= 0 || height <= 0 || width.toLong() * height > MAX_FULL_PIXELS) return null
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 })
    }
}

/** True when the platform decoder reads the staged file's header as an image. */
fun ImageScaler.isImageFile(file: File): Boolean = (PageBytes.info(0, file.readBytes()).width ?: -1) > 0

/** The staged page sampled down and fitted within [maxW] x [maxH]. */
fun ImageScaler.scaleToFit(file: File, maxW: Int, maxH: Int): Bitmap {
    val bitmap = PageBytes.preview(file.readBytes(), maxW, maxH)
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
