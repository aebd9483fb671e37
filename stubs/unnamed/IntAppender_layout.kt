/*
 * All ten functions store hash as the composer's remembered value and then apply the setter to the
 * current node with value, every time and with no condition. In compose-runtime, Updater.set does
 * both only while inserting or when the remembered value differs from the new one.
 */
@file:JvmName("IntAppender")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

// IntAppender (layout part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("append")
fun intAppenderAppend(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("appendIfChanged")
fun intAppenderAppendIfChanged(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("apply")
fun intAppenderApply(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("applyKeyHash")
fun intAppenderApplyKeyHash(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("reconcileKey")
fun intAppenderReconcileKey(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("updateCompositeKey")
fun intAppenderUpdateCompositeKey(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("updateCompositeKeyHash")
fun intAppenderUpdateCompositeKeyHash(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("updateHash")
fun intAppenderUpdateHash(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("updateInt")
fun intAppenderUpdateInt(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

@JvmName("updateKeyHash")
fun intAppenderUpdateKeyHash(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

/** `IntAppender.setIfChanged(hash, composer, hash, setter)` (StatusLabelContent): the same key-hash update as [intAppenderAppendIfChanged]. */
@JvmName("setIfChanged")
fun intAppenderSetIfChanged(hash: Int, composer: Composer, value: Int, anySetter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST") val setter = anySetter as Function2<Any?, Int, Unit>
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}
