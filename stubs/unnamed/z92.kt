package unnamed

// adapter: z92 (shrunk merged holder) members d, I -> ui-geometry OffsetKt.Offset(x, y), Offset.isUnspecified

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified

object z92 {
    /** OffsetKt.Offset(x, y) as a packed long (x bits high, y bits low, as Offset packs them). */
    @JvmStatic fun d(x: Float, y: Float): Long = PackedFloats.pack(x, y)

    /** Offset.isUnspecified of a packed offset. */
    @JvmStatic fun I(packed: Long): Boolean = (DimensionValue.box(packed) as Offset).isUnspecified
}
