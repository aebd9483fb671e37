@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.statusBarsPadding

// BookCoverUi (layout steps part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("materialize")
fun bookCoverUiMaterialize(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)

/** `BookCoverUi.statusBarsPadding(m)` (BookmarkToolbar): foundation-layout `Modifier.statusBarsPadding()`. */
@JvmName("statusBarsPadding")
fun bookCoverUiStatusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
