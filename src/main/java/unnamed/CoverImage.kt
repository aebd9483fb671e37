@file:JvmName("CoverImageKt")
package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's book cover (`CoverImageKt.CoverImage`, no file in the tree; written from its callers,
 * SelectableItemContent's row thumbnail and ComicShelfLambda's shelf card): the cover file at
 * [cover], read off the main thread, cropped into a [width] x [height] dp box with [cornerRadius]
 * rounded corners (a height of 0 takes width / 0.7, the shelf cards' proportion); without a file, or
 * until it is read, the box shows the title's first letter. What the two flags choose can't be told
 * from the callers (each passes false or its default for the first, ComicShelfLambda true for the
 * second); they are not read.
 */
@Suppress("UNUSED_PARAMETER")
fun CoverImage(
    cover: String?, title: String?, width: Float, height: Float, flag: Boolean, cornerRadius: Float, flag2: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer) {
    val h = if (height > 0f) height else width / 0.7f
    val image by produceState<ImageBitmap?>(null, cover) {
        if (!cover.isNullOrBlank()) value = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(cover) }?.asImageBitmap()
    }
    val box = Modifier.size(width.dp, h.dp).clip(RoundedCornerShape(cornerRadius.dp))
    val loaded = image
    if (loaded != null) {
        Image(loaded, title, box, contentScale = ContentScale.Crop)
    } else {
        Box(box.background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
            Text(title.orEmpty().take(1), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
