@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// BookCoverUi (icon cache part): static caches that the callers fill once (the shrunk build's moved-out
// private fields of the icons and shaders they build in place). Java reads them through get/set.

/** Filled.Menu, built by MenuIconContent. */
var hiddenIcon: ImageVector? = null
