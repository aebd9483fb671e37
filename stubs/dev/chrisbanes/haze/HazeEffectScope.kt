package dev.chrisbanes.haze

import androidx.compose.ui.graphics.Brush

/*
 * STAND-IN for haze's HazeEffectScope (not served here): the receiver of the hazeEffect block.
 * The stand-in keeps only the block's mask, the alpha mask the effect is drawn through.
 */
interface HazeEffectScope {
    var mask: Brush?
}
