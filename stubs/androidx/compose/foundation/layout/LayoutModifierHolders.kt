package androidx.compose.foundation.layout

// adapter: SizeModifiers, PaddingModifiers (imported by callers from this package) -> foundation-layout SizeKt / PaddingKt (through the `d` and `a` adapters)

import androidx.compose.ui.Modifier

/** Adapter: SizeKt modifiers with dp floats, under the names the shrunk build's callers use (see [d]). */
object SizeModifiers {
    /** `Modifier.fillMaxSize()` */
    @JvmField val fillWholeMaxSize: Modifier = d.c
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = d.f(modifier, fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = d.r(modifier, width)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = d.h(modifier, height)
    /** `heightIn(min, max)` with its `$default` mask */
    @JvmStatic fun heightInDefault(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = d.j(modifier, min, max, mask)
}

/** Adapter: PaddingKt modifiers with dp floats, under the names the shrunk build's callers use (see [a]). */
object PaddingModifiers {
    /** `padding(start, top, end, bottom)` with its `$default` mask */
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        a.o(modifier, start, top, end, bottom, mask)
    /** `padding(horizontal, vertical)` */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = a.l(modifier, horizontal, vertical)
    /** `padding(horizontal, vertical)` with its `$default` mask */
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        a.m(modifier, horizontal, vertical, mask)
    /** `padding(paddingValues)` */
    @JvmStatic fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}
