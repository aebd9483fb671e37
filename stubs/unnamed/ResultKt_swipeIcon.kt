@file:JvmName("ResultKt")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Swipe
import androidx.compose.ui.graphics.vector.ImageVector

// ResultKt (icon part): a material icon the shrunk build read through this holder's getter
// (adapter -> material-icons-extended Icons.*).

/** The home overflow menu's 划卡 (card swipe) entry's leading icon (ActionContentLambda kind 11): `Icons.Filled.Swipe`. */
val icon: ImageVector get() = Icons.Filled.Swipe
