/*
 * Composes one cover tile in layers, bottom to top: the mockup picture, the cover, an optional
 * border, and a box of marks inset to the mockup's cover quad. invoke only forwards to Content,
 * which needs the BoxWithConstraints scope to turn the quad's fractions into padding. The mockup
 * bitmap and the clip shape are derived from spec and remembered per spec, so the same tile reuses
 * them across recompositions.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The body of ImageComposables.ImageContent (inside its BoxWithConstraints, sized to the mockup's
 * aspect): the mockup picture of [spec]; the cover meshed onto the mockup's cover quad
 * (ViewHolderLambda.coverMesh, drawn by MeshDrawer kind 0 with ImageComposables.paint), or the
 * painter, or the title while there is no picture, clipped to the quad (RoundedCornerShape); then
 * the cover's marks: the selection border ([highlighted]), the reading-status badge top right
 * ([status]), the count badge ([badgeCount] > 0), the mark, the label (bottom left) and the
 * progress bar along the bottom ([showProgress]).
 */
class ImageContentBody(
    private val spec: MockupSpec,
    private val painter: Painter?,
    private val bitmap: ImageBitmap?,
    private val title: String?,
    private val label: String?,
    private val highlighted: Boolean,
    private val status: String?,
    private val badgeCount: Int,
    private val marked: Boolean,
    private val showProgress: Boolean,
    private val progress: Float,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // The lambda is called straight away with the caller's composer and 1, so Content runs
        // inside the caller's group; the incoming changed value is not passed on.
        val content: @Composable () -> Unit = { Content(scope) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun Content(scope: BoxWithConstraintsScope) {
        val context = LocalContext.current
        // Both values are recomputed only when spec changes. A null mockup drops the background
        // picture, but the cover and marks are still drawn.
        val mockup = remember(spec) { MockupBitmapCache.loadMockupBitmap(spec, context) }
        val shape = remember(spec) { unnamed.RoundedCornerShape(spec) }
        if (mockup != null) {
            Image(mockup, title, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        }
        val cover = Modifier.fillMaxSize().clip(shape)
        when {
            // A bitmap takes precedence over the painter, and the grey title box appears only when
            // both are null.
            bitmap != null -> {
                val picture = bitmap.asAndroidBitmap()
                // drawWithCache builds the mesh for the current size and reuses it until the size
                // changes. The box has no children, so only the mesh is drawn.
                Box(cover.drawWithCache {
                    val mesh = MeshDrawer(picture, ViewHolderLambda.coverMesh(spec, picture, size.width, size.height), 0)
                    onDrawWithContent { mesh.invoke(this) }
                })
            }
            painter != null -> Image(painter, title, cover, contentScale = ContentScale.Crop)
            else -> Box(cover.background(Color(0xFF8D8D8D)), contentAlignment = Alignment.Center) {
                Text(title ?: "", Modifier.padding(8.dp), color = Color.White, fontSize = 13.sp, maxLines = 3,
                    overflow = TextOverflow.Ellipsis)
            }
        }
        if (highlighted) {
            // The border follows the same quad shape as the clip and is drawn 2 dp wide over the
            // whole box.
            Box(Modifier.fillMaxSize().border(2.dp, Color(0xFF2196F3), shape))
        }
        // Top padding uses the larger of the two top Ys and bottom padding the smaller of the two
        // bottom Ys, so a tilted quad still holds the marks. For example, topLeftY 0.10 and
        // topRightY 0.14 in a 300 dp high box give 42 dp of top padding. On a 200 dp wide box,
        // topLeftX 0.2 and topRightX 0.85 give 40 dp start and 30 dp end.
        val quad = spec.quad
        // The marks sit inside the cover quad: its left/top/right/bottom edges as fractions of the box.
        val edges = Modifier.fillMaxSize().padding(
            start = scope.maxWidth * quad.topLeftX, top = scope.maxHeight * maxOf(quad.topLeftY, quad.topRightY),
            end = scope.maxWidth * (1f - quad.topRightX), bottom = scope.maxHeight * (1f - minOf(quad.bottomLeftY, quad.bottomRightY)),
        )
        Box(edges) {
            if (status != null) {
                Badge(status, Modifier.align(Alignment.TopEnd))
            }
            // A count of zero or below shows no badge.
            if (badgeCount > 0) {
                Badge(badgeCount.toString(), Modifier.align(Alignment.TopStart))
            }
            if (marked) {
                Badge("\u2713", Modifier.align(Alignment.BottomEnd))
            }
            if (label != null) {
                // The 4 dp bottom padding keeps the label clear of the 3 dp progress bar at the
                // same corner.
                Badge(label, Modifier.align(Alignment.BottomStart).padding(bottom = 4.dp))
            }
            if (showProgress) {
                Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().height(3.dp).background(Color(0x55000000))) {
                    // progress is clamped to 0..1 before it sets the green bar's width fraction.
                    // For example, 1.4 fills the translucent track and -0.2 leaves it empty.
                    Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(3.dp).background(Color(0xFF4CAF50)))
                }
            }
        }
    }

    @Composable
    private fun Badge(text: String, modifier: Modifier) {
        // The text gets 3 dp of padding outside the rounded translucent background and 4 dp
        // horizontally inside it, on one 10 sp line.
        Text(text, modifier.padding(3.dp).background(Color(0x99000000), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp),
            color = Color.White, fontSize = 10.sp, maxLines = 1)
    }
}
