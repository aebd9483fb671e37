@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// ComposeSetter: compose-runtime's `Updater.set` (a value-class member, so Java can't call it), as
// the inline `Layout` uses it on a node's setters. The shrunk build calls it under two names; both
// are `set` (applied on insert too): `Updater.update` would skip the first composition, and a new
// node would have no measure policy.

@JvmName("set")
fun <T, V> composeSetterSet(composer: Composer, block: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, block)
}

@JvmName("update")
fun <T, V> composeSetterUpdate(composer: Composer, block: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, block)
}
