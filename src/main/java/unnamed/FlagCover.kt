/*
 * Draws a book cover as a tilted card: the caller's modifier is extended with a fixed ratio, a
 * turn about the vertical axis, a shadow and a rounded clip, and the image fills that box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * The 3D title cover (settings "cover_3d_hero", CoverSettings.isTitleCover3d): the cover at 110:150,
 * turned a little about its vertical axis, with a shadow.
 */
@Composable
fun cover(model: Any?, contentDescription: String?, modifier: Modifier) {
    // Modifiers apply in order, so the ratio sizes the box first and the turn, shadow and clip all
    // act on that 110:150 card.
    Box(
        modifier
            .aspectRatio(110f / 150f)
            .graphicsLayer { rotationY = -12f; cameraDistance = 12f * density }
            .shadow(8.dp, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp)),
    ) {
        // The image is sized to fill the card, so it takes the card's ratio and rounded corners.
        ClassFactory0.asyncImage(model, contentDescription, Modifier.fillMaxSize(), androidx.compose.runtime.currentComposer, 0)
    }
}
