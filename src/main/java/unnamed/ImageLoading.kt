package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cover loading of ImageComposables.TitledImage: [rememberBitmap] decodes the image at
 * [source] (a file path, a content/file URI or an http(s) URL) off the main thread, sampled down
 * to about [width] x [height] pixels; null while it loads, for a null source or an unreadable one.
 */
object ImageLoading {
    @JvmStatic
    @Composable
    fun rememberBitmap(source: String?, width: Int, height: Int): ImageBitmap? {
        val context = LocalContext.current.applicationContext
        return produceState<ImageBitmap?>(null, source, width, height) {
            value = if (source == null) null else withContext(Dispatchers.IO) { decode(context, source, width, height) }?.asImageBitmap()
        }.value
    }

    private fun open(context: Context, source: String): InputStream? = when {
        source.startsWith("http://") || source.startsWith("https://") -> URL(source).openStream()
        source.startsWith("content://") || source.startsWith("file://") -> context.contentResolver.openInputStream(Uri.parse(source))
        else -> java.io.File(source).takeIf { it.isFile }?.inputStream()
    }

    private fun decode(context: Context, source: String, width: Int, height: Int): Bitmap? = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (open(context, source) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        open(context, source)?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
    }.getOrNull()
}
