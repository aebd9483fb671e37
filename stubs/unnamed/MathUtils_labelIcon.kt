@file:JvmName("MathUtils")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Label
import androidx.compose.ui.graphics.vector.ImageVector

// MathUtils (labelIcon part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** organise the bookmarks (BookScreenRenderer; guess from the name). */
@JvmName("getLabelIcon")
fun mathUtilsGetLabelIcon(): ImageVector = Icons.AutoMirrored.Filled.Label
