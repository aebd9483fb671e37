@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// FutureFactory (layout part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("applyModifier")
fun futureFactoryApplyModifier(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)

@JvmName("materialize")
fun futureFactoryMaterialize(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)

@JvmName("materializeModifier")
fun futureFactoryMaterializeModifier(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)

@JvmName("resolveModifier")
fun futureFactoryResolveModifier(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)

@JvmName("wrapLayout")
fun futureFactoryWrapLayout(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)
