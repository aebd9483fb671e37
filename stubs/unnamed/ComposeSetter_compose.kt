@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// ComposeSetter: compose-runtime's `Updater.set` / `Updater.update` (value-class members, so Java
// can't call them), as the inline `Layout` uses them on a node's setters.

@JvmName("set")
fun <T, V> composeSetterSet(composer: Composer, block: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, block)
}

@JvmName("update")
fun <T, V> composeSetterUpdate(composer: Composer, block: T.(V) -> Unit, value: V) {
    Updater<T>(composer).update(value, block)
}
