package unnamed

// adapter: Density's dp/px members called from Java (`density.dpToPx(dp)`, `e0`, `roundToPx`, `pxToDp`) and a PaddingValues' top -> compose-ui `Density.toPx/roundToPx/toDp`, foundation `PaddingValues.calculateTopPadding`

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Adapter: compose-ui `Density` conversions (mangled value-class members) with dp as floats, for Java callers. */
object Densities {
    /** `with(density) { dp.dp.toPx() }` */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** `with(density) { dp.dp.roundToPx() }` */
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    /** `with(density) { px.toDp() }`, as a dp float */
    @JvmStatic fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }
}

/** Adapter: foundation-layout `PaddingValues` reads for Java callers (dp floats). */
object Paddings {
    /** `padding.calculateTopPadding()` */
    @JvmStatic fun top(padding: PaddingValues): Float = padding.calculateTopPadding().value

    /** `padding.calculateTopPadding()` as a boxed `Dp` (a Scaffold body that reads its padding as a dp: PhSpinOverlayContent) */
    @JvmStatic fun topDp(padding: PaddingValues): Any = padding.calculateTopPadding()
}
