@file:JvmName("ComposableLambdas")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

// ComposableLambdas (icon part): a material icon the shrunk build read through this holder's getter
// (adapter -> material-icons Icons.*), as ResultKt_swipeIcon.kt.

/**
 * The home overflow menu's DELETE batch entry's leading icon (ActionContentLambda kind 7, the
 * unlabelled icon after the 移除书架 entry's delete icon, kind 6; FlagResetAction kind 5 is the
 * DELETE item): the delete group's icon, drawn as the neighbouring entries' icons are (kinds 3, 9,
 * 11: `Icons.Filled.*` through a getter), `Icons.Filled.Delete`.
 */
@JvmName("getIcon")
fun composableLambdasGetIcon(): ImageVector = Icons.Filled.Delete
