package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.LruCache
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/*
 * The names the dissolve open animation (lab_open_anim: CoverDissolveContinuation,
 * OpenOverlayContent) uses with no file, written from their callers.
 */

/** renderApp's overlay while an open capture is kept (piece L's `jf0.c(spec, ToggleAction 26, composer, changed)`): the dissolve open overlay (OpenOverlayContent) over the whole root screen, the box's bounds being the reveal's target size; [onDismiss] clears the capture. */
fun openOverlay(spec: OpenSpec, onDismiss: () -> Any?, composer: Composer) = runComposable(composer) {
    val content = remember(spec, onDismiss) { OpenOverlayContent(spec, onDismiss, 0) }
    BoxWithConstraints(Modifier.fillMaxSize()) { content.invoke(this, currentComposer, 0) }
}

/** The covers decoded for the shelves (BitmapCache: "<path>#<width>*<height>" -> the cover sampled to that size). */
object CoverMemoryCache {
    @Suppress("UNCHECKED_CAST")
    val cache: LruCache<String, ImageBitmap> get() = BitmapCache.cache as LruCache<String, ImageBitmap>
}

/** A cached cover's bitmap. */
val ImageBitmap.bitmap: Bitmap get() = asAndroidBitmap()

object PageImages {
    fun bitmapOf(image: ImageBitmap): Bitmap = image.asAndroidBitmap()
}

/** The capture's book cover (its [OpenSpec.name], a cover file) decoded at the overlay's size and kept in [CoverMemoryCache]; null when it can't be read. */
fun OpenSpec.loadCoverPage(box: androidx.compose.foundation.layout.c): ImageBitmap? =
    BitmapCache.decodeSampledBitmap(PackedConstraints.getMaxWidth(box.b), PackedConstraints.getMaxHeight(box.b), name)

/**
 * The cover at the overlay's size: scaled to fill it (centred, the overflow cut off), or, when
 * [thin] (too narrow for the screen), whole at the full height, centred over that fill darkened.
 */
fun composeCover(cover: Bitmap, thin: Boolean, box: androidx.compose.foundation.layout.c): Bitmap {
    val width = PackedConstraints.getMaxWidth(box.b).coerceAtLeast(1)
    val height = PackedConstraints.getMaxHeight(box.b).coerceAtLeast(1)
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    val fill = maxOf(width.toFloat() / cover.width, height.toFloat() / cover.height)
    val fillWidth = (width / fill).toInt().coerceIn(1, cover.width)
    val fillHeight = (height / fill).toInt().coerceIn(1, cover.height)
    val left = (cover.width - fillWidth) / 2
    val top = (cover.height - fillHeight) / 2
    canvas.drawBitmap(cover, Rect(left, top, left + fillWidth, top + fillHeight), Rect(0, 0, width, height), paint)
    if (thin) {
        canvas.drawColor(Color.argb(160, 0, 0, 0))
        val fitWidth = (cover.width * height.toFloat() / cover.height).toInt().coerceAtLeast(1)
        val x = (width - fitWidth) / 2
        canvas.drawBitmap(cover, null, Rect(x, 0, x + fitWidth, height), paint)
    }
    return out
}
