@file:JvmName("CompositionHelpers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// CompositionHelpers (layout steps part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("applyCompositeKeyHash")
fun compositionHelpersApplyCompositeKeyHash(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("applyKeyHash")
fun compositionHelpersApplyKeyHash(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("updateCompoundHash")
fun compositionHelpersUpdateCompoundHash(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}
