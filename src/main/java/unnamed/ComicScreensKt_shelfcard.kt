@file:JvmName("ComicScreensKt")
@file:JvmMultifileClass
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ComicScreensKt (shelf card part, app code): what ComicShelfLambda (the batch shelf sheet's header:
// the first chosen book's cover and the count) reads of ComicScreensKt (no file in the tree).

/** The card's cover width in dp (ComicShelfLambda kinds 0 and 2; CoverImage makes the height width / 0.7). The value is a guess. */
const val coverWidth: Float = 72f

/**
 * `ComicScreensKt.loadBitmap(path, composer)` (ComicShelfLambda kinds 1 and 3, the card's faded
 * backdrop): the bitmap of the image file at [path], read off the main thread; null until it is
 * read, and for a blank path or a file that doesn't decode.
 */
@JvmName("loadBitmap")
fun comicScreensLoadBitmap(path: String, composer: Composer): Bitmap? = runComposable(composer) { decodedFile(path) }

@Composable
private fun decodedFile(path: String): Bitmap? {
    val bitmap by produceState<Bitmap?>(null, path) {
        if (path.isNotBlank()) value = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
    }
    return bitmap
}

