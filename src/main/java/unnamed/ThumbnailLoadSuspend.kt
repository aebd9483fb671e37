/*
 * Two loaders build an ImagePainter on the IO dispatcher and store it in imageState. They differ
 * only in the variant passed to ThumbnailLoadLambda, 0 or 1.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadThumbnail(
    spec: MockupSpec,
    context: Context,
    imageState: MutableState<ImagePainter?>,
) {
    val paint = ImageComposables.paint
    // The state is written after withContext returns, so the write happens back on the caller's
    // context.
    imageState.value = withContext(Dispatchers.IO, ThumbnailLoadLambda(spec, context, null, 0))
}

private suspend fun loadShelfThumbnail(
    spec: MockupSpec,
    context: Context,
    imageState: MutableState<ImagePainter?>,
) {
    val metrics = ShelfTokens.metrics
    imageState.value = withContext(Dispatchers.IO, ThumbnailLoadLambda(spec, context, null, 1))
}
