@file:JvmName("h8")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// h8 (caches part): static caches that the callers fill once (the shrunk build's moved-out
// private fields of the icons and shaders they build in place). Java reads them through get/set.

/** Filled.Cloud, built by ComposeHelpersKt's storage-type icon (WEBDAV). */
var c1: ImageVector? = null
