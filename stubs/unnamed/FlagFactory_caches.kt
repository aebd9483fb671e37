@file:JvmName("FlagFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// FlagFactory (caches part): static caches that the callers fill once (the shrunk build's moved-out
// private fields of the icons and shaders they build in place). Java reads them through get/set.

/** Filled.ArrowForward, built by ModeSwitchIcon. */
var arrowForwardIcon: ImageVector? = null
