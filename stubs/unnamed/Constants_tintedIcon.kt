@file:JvmName("Constants")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// Constants (icon part): a material icon the shrunk build read through this holder's getter.

/**
 * MenuIconContent kind 0's 18 dp icon when it is given a colour (tinted with the content colour's
 * iconColor): the twin of `CollectionUtils.getDefaultIcon`, the same check mark (guess, as there).
 */
@JvmName("getTintedIcon")
fun constantsGetTintedIcon(): ImageVector = collectionUtilsGetDefaultIcon()
