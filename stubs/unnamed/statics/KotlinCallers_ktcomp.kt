package unnamed.statics

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.geometry.CornerRadius
import unnamed.hvS
import unnamed.hvZ

// Kotlin callers of the shrunk holders hv and co0 (hv is a Kotlin multifile facade that Kotlin code can't call as
// a static class): a Kotlin file imports the object from here (`import unnamed.statics.hv`). See stubs/NAMES.md.

/** hv (shrunk): `Z` animation-core tween `$default` (facade `hv_chk2.kt`), `S` roundToInt (`hv_kotlin2.kt`). */
object hv {
    fun <T> Z(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = hvZ(durationMillis, delayMillis, easing, mask)
    fun S(value: Float): Int = hvS(value)
}

/** co0 (shrunk): compose-ui `CornerRadius` x (`b`) and y (`c`), two floats packed in a long (x in the high bits). */
object co0 {
    fun b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    fun b(radius: CornerRadius): Float = radius.x
    fun c(radius: CornerRadius): Float = radius.y
}
