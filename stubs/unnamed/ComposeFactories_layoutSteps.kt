@file:JvmName("ComposeFactories")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// ComposeFactories (layout steps part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("materialize")
fun composeFactoriesMaterialize(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)
