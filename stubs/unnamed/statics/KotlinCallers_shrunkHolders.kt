package unnamed.statics

import unnamed.runComposable
import androidx.compose.animation.core.Easing
import unnamed.PackedFloats
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.referentialEqualityPolicy
import unnamed.hvS
import unnamed.hvZ

// Kotlin callers of the shrunk holders hv, co0, sb3, l82 (hv is a Kotlin multifile facade that Kotlin code can't call as
// a static class): a Kotlin file imports the object from here (`import unnamed.statics.hv`). See stubs/NAMES.md.

/** hv (shrunk): `Z` animation-core tween `$default` (facade `hv_chk2.kt`), `S` roundToInt (`hv_kotlin2.kt`). */
object hv {
    fun <T> Z(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = hvZ(durationMillis, delayMillis, easing, mask)
    fun S(value: Float): Int = hvS(value)
}

/** co0 (shrunk): compose-ui `CornerRadius` x (`b`) and y (`c`), two floats packed in a long (x in the high bits). */
object co0 {
    fun b(packed: Long): Float = PackedFloats.x(packed)
    fun c(packed: Long): Float = PackedFloats.y(packed)
    fun b(radius: CornerRadius): Float = radius.x
    fun c(radius: CornerRadius): Float = radius.y
}

/** sb3.s (SrModelUtils.kt, the policy of the lazy list's derived item-provider state): guess: compose-runtime `referentialEqualityPolicy()`. */
object sb3 {
    val s: SnapshotMutationPolicy<Any?> = referentialEqualityPolicy()
}

/**
 * l82.S(initial, key1, key2, producer, composer, changed) (SrModelUtils.kt, collectAsState's body): compose-runtime
 * `produceState(initial, key1, key2) { producer(this) }` in the caller's composition; the producer is the compiled
 * suspend lambda (receiver, continuation). The callers hold the result as MutableState: produceState's state is
 * the remembered mutableStateOf(initial).
 */
object l82 {
    @Suppress("UNCHECKED_CAST")
    fun S(initial: Any?, key1: Any?, key2: Any?, producer: (Any?, Any?) -> Any?, composer: Composer, changed: Int): MutableState<Any?> =
        runComposable(composer) { produceState(initial, key1, key2, producer as suspend ProduceStateScope<Any?>.() -> Unit) } as MutableState<Any?>
}
