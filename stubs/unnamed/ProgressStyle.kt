package unnamed

// adapter: `new ProgressStyle(space, rtlMirror, alignment)` (BookDetailLambda2's grid spacing; a shrunk name of
// foundation-layout `Arrangement.SpacedAligned`) -> `Arrangement.spacedBy(space.dp)`, as `Arrangements.spacedAligned`;
// `ColorDefaults.defaults` is the alignment lambda `spacedBy(Dp)` hands to it (Start)

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

class ProgressStyle private constructor(spaced: ArrangementValue) : ArrangementValue(spaced.horizontal, spaced.vertical) {
    constructor(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?) :
        this(Arrangements.spacedAligned(space, rtlMirror, alignment))
}

/** Adapter: the alignment lambda of `Arrangement.spacedBy(space: Dp)` (`Alignment.Start`), under the name BookDetailLambda2 reads. */
class ColorDefaults private constructor() : Function2<Int, LayoutDirection, Int> {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = Alignment.Start.align(0, size, layoutDirection)

    companion object {
        @JvmField val defaults = ColorDefaults()
    }
}
