@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// CollectionUtils (icon button part, app code): icon button contents the shrunk build kept as shared
// composable lambdas of this merged class (as CollectionUtils_buttonLabels.kt). Written because the tree
// has no file for them; Java reads them through their getters.

/**
 * The icon of the button that clears the results (ComposeSlotRenderer kind 25, whose action
 * ValueProducer kind 6 empties ResultHolder.results): ComposeSlotRenderer's own unlabelled clear
 * icon, kind 1 (`Icons.Filled.Clear`).
 */
val iconButtonContent: ComposableLambda = composableLambdaInstance(-1408117108, false, ComposeSlotRenderer(1.toByte()))

/** The add control's icon (SettingLambda kind 5's button, running SettingCallback kind 11): `Icons.Filled.Add`. */
val addIcon: ComposableLambda = composableLambdaInstance(-1408117107, false,
    { _: RowScope, composer: Composer, _: Int -> runComposable(composer) { Icon(Icons.Filled.Add, null) } })
