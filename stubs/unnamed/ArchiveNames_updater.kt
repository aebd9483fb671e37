@file:JvmName("ArchiveNames")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// ArchiveNames (updater part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("set")
fun <T, V> archiveNamesSet(composer: Composer, setter: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, setter)
}

@JvmName("setImpl")
fun <T, V> archiveNamesSetImpl(composer: Composer, setter: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, setter)
}

@JvmName("setNodeValue")
fun <T, V> archiveNamesSetNodeValue(composer: Composer, setter: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, setter)
}

@JvmName("update")
fun <T, V> archiveNamesUpdate(composer: Composer, setter: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, setter)
}

@JvmName("updateNode")
fun <T, V> archiveNamesUpdateNode(composer: Composer, setter: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, setter)
}
