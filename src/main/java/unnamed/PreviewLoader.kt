/*
 * Builds a preview bitmap for one archive page in two decode passes over an extracted file. A
 * bounds-only pass gives the page size and MIME type, which are cached as PageInfo on the source.
 * ImageScaler.previewSample turns that size and the requested size into a sample factor, the full
 * decode uses it, and ImageScaler.fitPreview shapes the result. Variant 0 reads an
 * ArchivePageSource and any other variant a RemoteArchiveSource; both branches run the same steps
 * against that source's own extract method and cache.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import unnamed.ImageScaler.INSTANCE as ImageScaler

class PreviewLoader(
    private val source: PageSource,
    private val index: Int,
    private val reqWidth: Int,
    private val reqHeight: Int,
    private val variant: Byte
) : suspend (CoroutineScope) -> Bitmap {


    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        return if (this.variant.toInt() == 0) {
            val source = source as ArchivePageSource
            val entry = source.entries[index]
            val file = source.extractToCache(index, entry) as File
            // The bounds-only decode allocates no pixels and returns no bitmap; it only fills
            // outWidth, outHeight and outMimeType.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            // A failed header read leaves the sizes non-positive, so nothing is cached, but the
            // full decode below is still tried.
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                source.infoCache[index] =
                    PageInfo(index, bounds.outWidth, bounds.outHeight, bounds.outMimeType)
            }
            val sample = ImageScaler.previewSample(
                bounds.outWidth,
                bounds.outHeight,
                reqWidth,
                reqHeight
            )
            val decode = BitmapFactory.Options().apply {
                inSampleSize = sample
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val decoded: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, decode)
            // A null decode ends the job with an exception naming the entry.
            val bitmap = decoded ?: throw IllegalStateException("预览解码失败: ${entry.name}")
            ImageScaler.fitPreview(bitmap, reqWidth, reqHeight)
        } else {
            val source = source as RemoteArchiveSource
            val entry = source.entries[index]
            val file = source.extractToFile(index, entry) as File
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                source.pageInfos[index] =
                    PageInfo(index, bounds.outWidth, bounds.outHeight, bounds.outMimeType)
            }
            val sample = ImageScaler.previewSample(
                bounds.outWidth,
                bounds.outHeight,
                reqWidth,
                reqHeight
            )
            val decode = BitmapFactory.Options().apply {
                inSampleSize = sample
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val decoded: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, decode)
            val bitmap = decoded ?: throw IllegalStateException("远程预览解码失败: ${entry.name}")
            ImageScaler.fitPreview(bitmap, reqWidth, reqHeight)
        }
    }
}
