@file:JvmName("ComposableLambdas")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// ComposableLambdas (m3tokens part): static caches that the callers fill once (the shrunk build's moved-out
// private fields of the icons and shaders they build in place). Java reads them through get/set.

/** Outlined.DeleteSweep, built by BookScreenRenderer. */
var deleteSweepIcon: ImageVector? = null

/** Filled.Category, built by ContentLambda3. */
var categoryIcon: ImageVector? = null
