@file:JvmName("StreamsKt")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// StreamsKt (icon cache part): static caches that the callers fill once (the shrunk build's moved-out
// private fields of the icons and shaders they build in place). Java reads them through get/set.

/** Outlined.Delete, built by ActionContentLambda. */
var deleteIcon: ImageVector? = null
