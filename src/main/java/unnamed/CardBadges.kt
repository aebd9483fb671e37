@file:Suppress("UNUSED_PARAMETER")
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// The overlays of the book-like card (ItemCardContent, no file in the tree): the title at the top
// start, the subtitle at the top end, the chapter count at the bottom end, the marker at the bottom
// start and the reading progress bar with its percent along the bottom. The lock chip's look (55%
// black on a radius-6 shape, white content) is ItemCardContent's own; the labels share it.

private val chipColor = Color.Black.copy(alpha = 0.55f)

@Composable
private fun Chip(text: String, modifier: Modifier, maxLines: Int) {
    Text(
        text, modifier.clip(RoundedCornerShape(6.dp)).background(chipColor).padding(horizontal = 5.dp, vertical = 2.dp),
        color = Color.White, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall,
    )
}

object CardBadges {
    /** the book's title over the cover's top start */
    @JvmStatic @Composable
    fun titleLabel(text: String, modifier: Modifier) = Chip(text, modifier, 2)

    /** a second line at the top end (below the lock chip when the book is locked) */
    @JvmStatic @Composable
    fun subtitleLabel(text: String, modifier: Modifier) = Chip(text, modifier, 1)

    /** the count at the bottom end; called as (count, flags, composer, modifier) */
    @JvmStatic
    fun countBadge(count: Int, flags: Int, composer: Composer, modifier: Modifier) = runComposable(composer) {
        Chip(count.toString(), modifier, 1)
    }

    /** a marked book's dot at the bottom start */
    @JvmStatic @Composable
    fun markerBadge(modifier: Modifier) {
        Box(modifier.size(10.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
    }
}

object CardWidgets {
    @JvmField val RECTANGLE_SHAPE: Shape = RectangleShape

    /** the reading progress as a bar with its percent label over it */
    @JvmStatic @Composable
    fun progressBar(progress: Float, modifier: Modifier, label: String) {
        Box(modifier.clip(RoundedCornerShape(4.dp)), contentAlignment = Alignment.Center) {
            LinearProgressIndicator(
                progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.primary, trackColor = chipColor,
            )
            Text(label, color = Color.White, style = MaterialTheme.typography.labelSmall)
        }
    }
}
