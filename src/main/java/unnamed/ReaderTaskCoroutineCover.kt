/*
 * Builds a tiling paper texture for a Paint: the current source bitmap goes through
 * BitmapTransform on Dispatchers.Default and is wrapped in a shader repeating both ways.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Moved unchanged out of ReaderTaskCoroutine.kt (out of the build): ReaderTaskCoroutine kind 18, the
// memory board's paper shader (CacheUiKt.ShowCacheList).

internal suspend fun reloadCover(
    paint: Paint,
    source: State<Bitmap?>,
    tileWidth: MutableIntState,
    shader: MutableState<BitmapShader?>,
) {
    // With no bitmap yet nothing changes, so any earlier shader stays on the paint.
    val bitmap = source.value ?: return
    val processed = withContext(Dispatchers.Default, BitmapTransform(bitmap, null, 3)) as Bitmap
    // The processed bitmap's width, not the source's, is the horizontal repeat period.
    tileWidth.intValue = processed.width
    shader.value = BitmapShader(processed, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    paint.shader = shader.value
}
