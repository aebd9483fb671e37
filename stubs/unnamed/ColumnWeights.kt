package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** Adapter: a shrunk build's holder of foundation-layout `ColumnScope.weight(1f)` (PageFlipContent's fill spacer). */
object ColumnWeights {
    @JvmStatic
    fun fill(modifier: Modifier): Modifier = with(vg0.a as ColumnScope) { modifier.weight(1f) }
}
