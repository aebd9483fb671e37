package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The book mockup's size against the 150-high title cover slot. */
class CardDimensions(@JvmField val scale: Float)

/** The mockup title cover's size: 0.72 of the slot's height in width (108), as the 3D title cover. */
fun dimensions(): CardDimensions = CardDimensions(0.72f)

/**
 * The book mockup title cover (settings "cover_3d_mockup_hero", CoverSettings.isMockupTitleCover): the
 * cover as a bound book, a shaded spine along its left edge, with a shadow.
 */
@Composable
fun card(model: Any?, contentDescription: String?, modifier: Modifier) {
    Box(
        modifier
            .aspectRatio(110f / 150f)
            .shadow(6.dp, RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
            .clip(RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)),
    ) {
        ClassFactory0.asyncImage(model, contentDescription, Modifier.fillMaxSize(), currentComposer, 0)
        Box(
            Modifier.width(8.dp).fillMaxHeight()
                .background(Brush.horizontalGradient(listOf(Color.Black.copy(alpha = 0.35f), Color.Transparent))),
        )
    }
}
