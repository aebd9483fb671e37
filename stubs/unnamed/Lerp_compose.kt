@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// Lerp (compose part): compose-runtime's out-of-line step of `Updater.set(compositeKeyHash)`;
// concat is the same member as the shared part's.

/** Remembers the key hash and applies it to the current node through [block]. */
@JvmName("applyCompositeKeyHash")
fun lerpApplyCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<Any?, Int, Unit>) {
    composer.updateRememberedValue(hash)
    composer.apply(value, block)
}

@JvmName("concat")
fun lerpConcat(a: Any?, value: Any?, b: Any?): String = "$a$value$b"
