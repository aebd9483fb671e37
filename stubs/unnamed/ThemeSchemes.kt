// adapter: `new ContentColor(36 colours)` (ThemeDefaults) -> material3 `ColorScheme(...)`; `LocalContentColor.createScheme(28 colours, mask, mask)` -> material3 `lightColorScheme(...)` with its defaults
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** `ColorScheme` from packed colours in its constructor's order (primary ... surfaceDim). */
internal fun colorSchemeOf(primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long): ColorScheme = ColorScheme(
        primary = Color(primary.toULong()),
        onPrimary = Color(onPrimary.toULong()),
        primaryContainer = Color(primaryContainer.toULong()),
        onPrimaryContainer = Color(onPrimaryContainer.toULong()),
        inversePrimary = Color(inversePrimary.toULong()),
        secondary = Color(secondary.toULong()),
        onSecondary = Color(onSecondary.toULong()),
        secondaryContainer = Color(secondaryContainer.toULong()),
        onSecondaryContainer = Color(onSecondaryContainer.toULong()),
        tertiary = Color(tertiary.toULong()),
        onTertiary = Color(onTertiary.toULong()),
        tertiaryContainer = Color(tertiaryContainer.toULong()),
        onTertiaryContainer = Color(onTertiaryContainer.toULong()),
        background = Color(background.toULong()),
        onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()),
        onSurface = Color(onSurface.toULong()),
        surfaceVariant = Color(surfaceVariant.toULong()),
        onSurfaceVariant = Color(onSurfaceVariant.toULong()),
        surfaceTint = Color(surfaceTint.toULong()),
        inverseSurface = Color(inverseSurface.toULong()),
        inverseOnSurface = Color(inverseOnSurface.toULong()),
        error = Color(error.toULong()),
        onError = Color(onError.toULong()),
        errorContainer = Color(errorContainer.toULong()),
        onErrorContainer = Color(onErrorContainer.toULong()),
        outline = Color(outline.toULong()),
        outlineVariant = Color(outlineVariant.toULong()),
        scrim = Color(scrim.toULong()),
        surfaceBright = Color(surfaceBright.toULong()),
        surfaceContainer = Color(surfaceContainer.toULong()),
        surfaceContainerHigh = Color(surfaceContainerHigh.toULong()),
        surfaceContainerHighest = Color(surfaceContainerHighest.toULong()),
        surfaceContainerLow = Color(surfaceContainerLow.toULong()),
        surfaceContainerLowest = Color(surfaceContainerLowest.toULong()),
        surfaceDim = Color(surfaceDim.toULong())
)

/**
 * `lightColorScheme$default` as the shrunk build calls it: the colours given, in the parameter
 * order, for every parameter whose bit in the masks (bits 0-31, then 32-35) is clear; a set bit takes
 * lightColorScheme's default.
 */
internal fun lightSchemeOf(colors: LongArray, mask0: Int, mask1: Int): ContentColor {
    // Every slot whose mask bit is set takes its colour from a no-argument lightColorScheme(), so
    // a defaulted surfaceTint here is that default scheme's primary even when a primary colour was
    // passed, unlike material3's lightColorScheme, whose surfaceTint default is the primary
    // argument.
    val defaults = xf0(lightColorScheme())
    val base = longArrayOf(
        defaults.a, defaults.b, defaults.c, defaults.d, defaults.e, defaults.f, defaults.g, defaults.h, defaults.i, defaults.j, defaults.k, defaults.l, defaults.m, defaults.n, defaults.o, defaults.p, defaults.q, defaults.r, defaults.s, defaults.t, defaults.u, defaults.v, defaults.w, defaults.x, defaults.y, defaults.z, defaults.A, defaults.B, defaults.C, defaults.D, defaults.E, defaults.F, defaults.G, defaults.H, defaults.I, defaults.J
    )
    val values = LongArray(36)
    var next = 0
    for (i in 0 until 36) {
        val defaulted = if (i < 32) (mask0 ushr i) and 1 != 0 else (mask1 ushr (i - 32)) and 1 != 0
        values[i] = if (defaulted) base[i] else colors[next++]
    }
    check(next == colors.size) { "createScheme: " + colors.size + " colours for " + next + " slots" }
    return ContentColor(
        colorSchemeOf(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9], values[10], values[11], values[12], values[13], values[14], values[15], values[16], values[17], values[18], values[19], values[20], values[21], values[22], values[23], values[24], values[25], values[26], values[27], values[28], values[29], values[30], values[31], values[32], values[33], values[34], values[35])
    )
}
