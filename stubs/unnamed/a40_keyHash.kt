@file:JvmName("a40")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// adapter: a40 (merged statics), more members -> the Layout step that stores the composite key hash (as Lerp.updateKeyHash). See stubs/NAMES.md.

/** remember the hash, then apply the setter (ComposeUiNode.SetCompositeKeyHash) to the node, as Lerp.updateKeyHash. */
@Suppress("UNCHECKED_CAST")
@JvmName("w")
fun a40WK2(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) {
    composer.updateRememberedValue(hash)
    composer.apply(hash2, setter as Function2<Any?, Int, Unit>)
}
