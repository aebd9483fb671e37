/*
 * Finds a cover bitmap for the book, stores a composed version in shared state, animates the
 * dissolve progress to 1 and then dismisses the overlay. The cover page is loaded on the IO
 * dispatcher; if that fails, the largest in-memory cached page whose key starts with the book name
 * and "#" is used instead. With no usable bitmap the overlay is dismissed straight away and
 * nothing is animated. The shared dismissed flag means onDismiss runs at most once, whichever path
 * reaches it first.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.animation.core.FastOutLinearInEasing

/**
 * Shows the book cover over the opening reader, fades it out and then dismisses the overlay.
 */
class CoverDissolveContinuation(
    private val cover: OpenSpec,
    private val targetWidth: Float,
    private val targetHeight: Float,
    private val renderer: PageCurlShader?,
    private val animator: Animatable<Float, AnimationVector1D>,
    private val layoutInfo: androidx.compose.foundation.layout.c,
    private val dismissed: AtomicBoolean,
    private val onDismiss: () -> Unit,
    private val latchedCover: MutableState<Bitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed wherever a suspending block with a CoroutineScope receiver is
     * expected; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Prefer the loaded cover page; otherwise take the largest cached page of this book.
        val page =
            withContext(Dispatchers.IO) { cover.loadCoverPage(layoutInfo) }
                ?: CoverMemoryCache.cache.snapshot().entries
                    .filter { it.key.startsWith("${cover.name}#") }
                    .maxByOrNull { it.value.bitmap.width * it.value.bitmap.height }
                    ?.value
        // A recycled bitmap or one with zero width or height counts as missing, so it takes the
        // immediate-dismiss path below.
        val bmp =
            page
                ?.let { PageImages.bitmapOf(it) }
                ?.takeIf { !it.isRecycled && it.width > 0 && it.height > 0 }
        if (bmp == null) {
            Log.i("BookOpen", "COVER missing -> dismiss (direct open)")
            if (dismissed.compareAndSet(false, true)) {
                Log.i("BookOpen", "FINISH overlay dispose")
                onDismiss()
            }
            return
        }
        // For a 1000x1500 target, covered is about 0.667; a 600x1000 bitmap (0.6) falls below 0.95
        // × 0.667 ≈ 0.633 and counts as thin.
        val covered = targetWidth / targetHeight
        val thin = bmp.width.toFloat() / bmp.height < 0.95f * covered
        // The composed bitmap is published to latchedCover before the animation starts, so the
        // dissolve has an image to fade.
        withContext(Dispatchers.IO) {
            composeCover(bmp, thin, layoutInfo)
        }.also { latchedCover.value = it }
        if (thin) {
            Log.i(
                "BookOpen",
                "COVER thin composite ${bmp.width}x${bmp.height} -> " +
                    "${latchedCover.value?.width}x${latchedCover.value?.height}",
            )
        }
        Log.i("BookOpen", "COVER latched ${latchedCover.value?.width}x${latchedCover.value?.height} agsl=${renderer != null}")
        Log.i("BookOpen", "DISSOLVE start")
        // Dismissal waits until this returns; if the animation is cancelled, animateTo throws and
        // onDismiss is not called here.
        animator.animateTo(1f, tween(durationMillis = 1400, easing = FastOutLinearInEasing))
        Log.i("BookOpen", "DISSOLVE done")
        if (dismissed.compareAndSet(false, true)) {
            Log.i("BookOpen", "FINISH overlay dispose")
            onDismiss()
        }
    }
}
