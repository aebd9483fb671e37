@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

// CollectionUtils (icon part): a material icon the shrunk build read through this holder's getter
// (adapter -> material-icons Icons.*), as CollectionUtils_icons.kt.

/**
 * MenuIconContent kind 0's 18 dp icon when its colour is 0 (drawn untinted, no description): the
 * check mark that CollectionUtils already supplies in that same 18 dp untinted call
 * (`checkIcon`, ComposeActionLambda's selected option), `Icons.Filled.Check`. Its tinted twin is
 * `Constants.getTintedIcon`. Nothing in the tree creates kind 0, so this is the plainest reading of
 * the call's shape (guess).
 */
@JvmName("getDefaultIcon")
fun collectionUtilsGetDefaultIcon(): ImageVector = Icons.Filled.Check
