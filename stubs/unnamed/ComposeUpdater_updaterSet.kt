@file:JvmName("ComposeUpdater")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// ComposeUpdater (Updater.set part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("set")
fun <T, V> composeUpdaterSet(composer: Composer, setter: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, setter)
}
