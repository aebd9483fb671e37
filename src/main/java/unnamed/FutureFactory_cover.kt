@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// FutureFactory (cover part): the app's cover / thumbnail image from a file (no file in the first
// commit; written from its callers: BookmarkListItem, ComposeActionLambda, DownloadListItemLambda).

/**
 * The image at [path] (a cover or a bookmark's thumbnail), cropped into a box with [corner] dp round
 * corners: [width] x [height] dp, or the whole width at a 5:7 cover shape when [fillWidth] (the
 * callers' fixed boxes are 40 x 56 and 52 x 72). A plain box stands until the file is read, and
 * when it can't be.
 */
@Composable
fun coverImage(path: String, width: Float = 0f, height: Float = 0f, corner: Float, fillWidth: Boolean = false) {
    val image by produceState<ImageBitmap?>(null, path) {
        value = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path)?.asImageBitmap() }
    }
    val box = (if (fillWidth) Modifier.fillMaxWidth().aspectRatio(5f / 7f) else Modifier.size(width.dp, height.dp))
        .clip(RoundedCornerShape(corner.dp))
    val loaded = image
    if (loaded != null) Image(loaded, null, box, contentScale = ContentScale.Crop)
    else Box(box.background(MaterialTheme.colorScheme.surfaceVariant))
}
