package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.text.TextStyle

/**
 * Adapter: `kd5` is material3's `Typography` under its shrunk name, its styles read as fields named
 * by the constructor's order (a = displayLarge ... o = labelSmall).
 */
class kd5(@JvmField val typography: Typography) {
    @JvmField val a: TextStyle = typography.displayLarge
    @JvmField val b: TextStyle = typography.displayMedium
    @JvmField val c: TextStyle = typography.displaySmall
    @JvmField val d: TextStyle = typography.headlineLarge
    @JvmField val e: TextStyle = typography.headlineMedium
    @JvmField val f: TextStyle = typography.headlineSmall
    @JvmField val g: TextStyle = typography.titleLarge
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val i: TextStyle = typography.titleSmall
    @JvmField val j: TextStyle = typography.bodyLarge
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l: TextStyle = typography.bodySmall
    @JvmField val m: TextStyle = typography.labelLarge
    @JvmField val n: TextStyle = typography.labelMedium
    @JvmField val o: TextStyle = typography.labelSmall
}

/** Adapter: `ld5` is material3's TypographyKt; `ld5.a` its LocalTypography, read as [kd5]. */
object ld5 {
    @JvmField
    val a: ProvidableCompositionLocal<kd5> =
        compositionLocalWithComputedDefaultOf { kd5(MaterialLocals.typography().currentValue) }
}
