package unnamed

// adapter: `DensityScope.of(v)` (a boxed Dp; DensityScope.java is the copy of Density) -> compose-ui `Dp(v)`

import androidx.compose.ui.unit.Dp

/** Adapter: a boxed compose-ui `Dp` for Java callers, which compare them (`coerceAtLeast`, `compareTo`). */
object Dps {
    @JvmStatic fun of(value: Float): Comparable<Dp> = Dp(value)
}
