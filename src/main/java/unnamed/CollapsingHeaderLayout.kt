/*
 * Two pieces of state drive the layout: the header's measured height and an offset that is zero or
 * negative. The nested scroll connection moves the offset and never lets it go outside the range
 * from minus the height to zero. The header box is translated by that offset, and the content
 * receives the part of the header still showing, converted to Dp.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A header (at most [headerMaxHeight] tall) over scrolling [content]. The content is handed the
 * header's visible height as its top padding; scrolling the content up first slides the header
 * away, scrolling back down at the content's top brings it back. A [pinnedHeader] never moves.
 */
@Composable
fun CollapsingHeaderLayout(
    modifier: Modifier,
    headerMaxHeight: Dp,
    pinnedHeader: Boolean,
    header: @Composable () -> Unit,
    content: @Composable (Dp) -> Unit,
) {
    // Height in pixels. It is 0 until onSizeChanged first reports, and while it is 0 the offset
    // can only stay at 0.
    var headerHeight by remember { mutableIntStateOf(0) }
    var offset by remember { mutableFloatStateOf(0f) }
    // The connection is rebuilt when pinnedHeader changes, so both callbacks see its current
    // value.
    val connection = remember(pinnedHeader) {
        object : NestedScrollConnection {
            private fun consume(dy: Float): Offset {
                val old = offset
                // For example, with height 120 and offset -100, a dy of -50 clamps to -120, so
                // only -20 is reported as consumed and the remaining -30 reaches the content.
                offset = (offset + dy).coerceIn(-headerHeight.toFloat(), 0f)
                return Offset(0f, offset - old)
            }

            /**
             * Upward scrolls have a negative y and are taken before the content scrolls, so the
             * header hides first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (pinnedHeader || available.y >= 0f) Offset.Zero else consume(available.y)

            /**
             * Downward scroll that the content leaves unused, which happens at its top, brings the
             * header back.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (pinnedHeader || available.y <= 0f) Offset.Zero else consume(available.y)
        }
    }
    // coerceAtLeast keeps the padding from going negative if the height shrinks below the stored
    // offset.
    val visible = with(LocalDensity.current) { (headerHeight + offset).coerceAtLeast(0f).toDp() }
    Box(modifier.nestedScroll(connection)) {
        // The content is composed before the header box, so the header draws on top of it.
        content(visible)
        Box(
            Modifier.fillMaxWidth().heightIn(max = headerMaxHeight)
                .onSizeChanged { headerHeight = it.height }
                .graphicsLayer { translationY = offset },
        ) { header() }
    }
}
