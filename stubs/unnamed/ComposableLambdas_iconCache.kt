@file:JvmName("ComposableLambdas")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Close

// ComposableLambdas (icon cache part): static caches that the callers fill once (the shrunk build's moved-out
// private fields of the icons and shaders they build in place). Java reads them through get/set.

/** Outlined.DeleteSweep, built by BookScreenRenderer. */
var deleteSweepIcon: ImageVector? = null

/** Filled.Category, built by ContentLambda3. */
var categoryIcon: ImageVector? = null

/** a set bookmark (BookmarkToolbar). */
@JvmName("filledBookmarkIcon")
fun composableLambdasFilledBookmarkIcon(): ImageVector = Icons.Filled.Bookmark

/** close (BookScreenRenderer). */
@JvmName("createIcon")
fun composableLambdasCreateIcon(): ImageVector = Icons.Filled.Close
