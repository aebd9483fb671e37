@file:JvmName("ComposedModifiers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// ComposedModifiers (layout steps part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("materialize")
fun composedModifiersMaterialize(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)

@JvmName("materializeModifier")
fun composedModifiersMaterializeModifier(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)
