// adapter: ColorTokens.light*/dark*/inverseOnSurface (ThemeDefaults' palette tokens) -> material3 lightColorScheme()/darkColorScheme() roles
package unnamed.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * The app's own palette values are not in the tree; material3's baseline roles stand in (guess, see
 * stubs/NAMES.md). unnamed/ColorTokens.java is another class (a copy of compose-ui-text's SaversKt),
 * so ThemeDefaults imports this one. By their use the `light*` tokens build the scheme ThemedButton
 * picks for a dark theme (its literals are dark: black surfaceDim, #FF453A error) and the `dark*`
 * tokens the light one, so each reads the baseline role of the scheme it ends up in. Packed longs.
 */
object ColorTokens {
    private val light: ColorScheme = lightColorScheme()
    private val dark: ColorScheme = darkColorScheme()

    /** The accent: the baseline light primary, which takes white text (`Color2.onAccent`) in both schemes. */
    @JvmField val lightPrimary: Long = light.primary.packed()
    @JvmField val darkPrimary: Long = light.primary.packed()

    @JvmField val lightBackground: Long = dark.background.packed()
    @JvmField val lightOnSurface: Long = dark.onSurface.packed()
    @JvmField val lightSurface: Long = dark.surface.packed()
    @JvmField val lightSurfaceVariant: Long = dark.surfaceVariant.packed()
    @JvmField val lightOnSurfaceVariant: Long = dark.onSurfaceVariant.packed()
    @JvmField val lightOutlineVariant: Long = dark.outlineVariant.packed()
    /** Read as the dark scheme's inverseSurface and surfaceContainerLow: a dark container. */
    @JvmField val lightInverseSurface: Long = dark.surfaceContainerLow.packed()
    /** Read as the dark scheme's inverseOnSurface and the light scheme's background. */
    @JvmField val inverseOnSurface: Long = light.background.packed()

    @JvmField val darkOnSurface: Long = light.onSurface.packed()
    @JvmField val darkSurface: Long = light.surface.packed()
    @JvmField val darkSurfaceVariant: Long = light.surfaceVariant.packed()
    @JvmField val darkOnSurfaceVariant: Long = light.onSurfaceVariant.packed()
    @JvmField val darkOutlineVariant: Long = light.outlineVariant.packed()
    /** Read as the light scheme's surfaceContainerHighest. */
    @JvmField val darkInverseSurface: Long = light.surfaceContainerHighest.packed()

    private fun androidx.compose.ui.graphics.Color.packed(): Long = value.toLong()
}
