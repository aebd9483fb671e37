// adapter: PointerInputChanges -> compose-ui PointerInputChange.position / previousPosition as packed longs for Java
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** Java can't call the mangled Offset getters of [PointerInputChange]; these hand them on as packed longs (as [DimensionValue]). */
object PointerInputChanges {
    @JvmStatic fun position(change: PointerInputChange): Long = PackedFloats.pack(change.position.x, change.position.y)
    @JvmStatic fun previousPosition(change: PointerInputChange): Long =
        PackedFloats.pack(change.previousPosition.x, change.previousPosition.y)
}
