package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color

/**
 * Adapter: `xf0` is material3's `ColorScheme` under its shrunk name; the shrunk build reads its
 * colors as fields named by the constructor's order (a = primary ... J = surfaceDim), packed longs
 * (the real getters return `Color`, a value class, which Java can't call).
 */
open class xf0(@JvmField val scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.packed()
    @JvmField val b: Long = scheme.onPrimary.packed()
    @JvmField val c: Long = scheme.primaryContainer.packed()
    @JvmField val d: Long = scheme.onPrimaryContainer.packed()
    @JvmField val e: Long = scheme.inversePrimary.packed()
    @JvmField val f: Long = scheme.secondary.packed()
    @JvmField val g: Long = scheme.onSecondary.packed()
    @JvmField val h: Long = scheme.secondaryContainer.packed()
    @JvmField val i: Long = scheme.onSecondaryContainer.packed()
    @JvmField val j: Long = scheme.tertiary.packed()
    @JvmField val k: Long = scheme.onTertiary.packed()
    @JvmField val l: Long = scheme.tertiaryContainer.packed()
    @JvmField val m: Long = scheme.onTertiaryContainer.packed()
    @JvmField val n: Long = scheme.background.packed()
    @JvmField val o: Long = scheme.onBackground.packed()
    @JvmField val p: Long = scheme.surface.packed()
    @JvmField val q: Long = scheme.onSurface.packed()
    @JvmField val r: Long = scheme.surfaceVariant.packed()
    @JvmField val s: Long = scheme.onSurfaceVariant.packed()
    @JvmField val t: Long = scheme.surfaceTint.packed()
    @JvmField val u: Long = scheme.inverseSurface.packed()
    @JvmField val v: Long = scheme.inverseOnSurface.packed()
    @JvmField val w: Long = scheme.error.packed()
    @JvmField val x: Long = scheme.onError.packed()
    @JvmField val y: Long = scheme.errorContainer.packed()
    @JvmField val z: Long = scheme.onErrorContainer.packed()
    @JvmField val A: Long = scheme.outline.packed()
    @JvmField val B: Long = scheme.outlineVariant.packed()
    @JvmField val C: Long = scheme.scrim.packed()
    @JvmField val D: Long = scheme.surfaceBright.packed()
    @JvmField val E: Long = scheme.surfaceContainer.packed()
    @JvmField val F: Long = scheme.surfaceContainerHigh.packed()
    @JvmField val G: Long = scheme.surfaceContainerHighest.packed()
    @JvmField val H: Long = scheme.surfaceContainerLow.packed()
    @JvmField val I: Long = scheme.surfaceContainerLowest.packed()
    @JvmField val J: Long = scheme.surfaceDim.packed()
}

/**
 * Adapter: the same `ColorScheme` as [xf0] under the names the renamed files gave its colors
 * (`ContentColor` is what they cast the theme local to). Each name reads the scheme role it stands
 * for: text on the surface, secondary/hint text, error, containers.
 */
open class ContentColor(scheme: ColorScheme) : xf0(scheme) {
    /** `new ContentColor(36 colours)` (ThemeDefaults): a `ColorScheme` from packed colours in its constructor's order. */
    constructor(primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long) :
        this(colorSchemeOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim))

    @JvmField val primary: Long = a
    @JvmField val accent: Long = a
    @JvmField val activeTint: Long = a
    @JvmField val highlight: Long = a
    /** A selected segment's text, an active icon's tint: primary (guess). */
    @JvmField val highlightColor: Long = a
    @JvmField val activeColor: Long = a
    /** An inactive icon's tint: onSurfaceVariant (guess). */
    @JvmField val inactiveColor: Long = s
    @JvmField val highlightDark: Long = c
    @JvmField val onPrimary: Long = b
    @JvmField val onAccent: Long = b
    @JvmField val secondary: Long = f
    @JvmField val altColor: Long = f
    @JvmField val tertiary: Long = j
    @JvmField val color: Long = q
    @JvmField val content: Long = q
    @JvmField val onSurface: Long = q
    @JvmField val textColor: Long = q
    @JvmField val textPrimary: Long = q
    @JvmField val titleColor: Long = q
    @JvmField val iconColor: Long = q
    @JvmField val onSurfaceVariant: Long = s
    @JvmField val secondaryText: Long = s
    @JvmField val secondaryTextColor: Long = s
    @JvmField val textSecondary: Long = s
    @JvmField val muted: Long = s
    @JvmField val mutedText: Long = s
    @JvmField val mutedColor: Long = s
    @JvmField val subtleColor: Long = s
    @JvmField val subdued: Long = s
    @JvmField val hint: Long = s
    @JvmField val hintColor: Long = s
    @JvmField val placeholderColor: Long = s
    @JvmField val defaultTint: Long = s
    @JvmField val error: Long = w
    @JvmField val errorColor: Long = w
    @JvmField val errorText: Long = w
    @JvmField val warning: Long = w
    @JvmField val danger: Long = w
    @JvmField val alertColor: Long = w
    @JvmField val background: Long = n
    @JvmField val surfaceBackground: Long = n
    @JvmField val surface: Long = p
    @JvmField val panelBackground: Long = p
    @JvmField val containerColor: Long = p
    @JvmField val mutedBackground: Long = r
    @JvmField val surfaceContainerLow: Long = H
    /** A bottom sheet's container (UiHelpersSheets.showStatusItem): material3's sheet default, surfaceContainerLow. */
    @JvmField val sheetColor: Long = H
    @JvmField val dividerColor: Long = B
    @JvmField val overlayColor: Long = C
    @JvmField val primaryColor: Long = a
    @JvmField val onPrimaryColor: Long = b
    @JvmField val secondaryColor: Long = f
    @JvmField val primaryText: Long = q
    @JvmField val text: Long = q
    @JvmField val outline: Long = A
    @JvmField val outlineColor: Long = A
    @JvmField val outlineVariant: Long = B
    @JvmField val surfaceContainer: Long = E
    @JvmField val onBackground: Long = o
    @JvmField val surfaceVariant: Long = r
    @JvmField val dimText: Long = s
    @JvmField val subtextColor: Long = s
    @JvmField val captionColor: Long = s
    @JvmField val iconTint: Long = s
    @JvmField val warn: Long = w
    /** A switch's checked thumb (the callers pair it with [colorValue] as the track): onPrimary. */
    @JvmField val accentColor: Long = b
    /** A switch's checked track: primary. */
    @JvmField val colorValue: Long = a
    @JvmField val contentColor: Long = b
    @JvmField val surfaceColor: Long = p
    @JvmField val sheetBackground: Long = p
    @JvmField val searchBackground: Long = r
    @JvmField val searchTint: Long = s
    /** A progress bar's track: surfaceVariant (was Palette's; BookState readers use it too). */
    @JvmField val trackColor: Long = r
    /** The same track under another name (ComposedScreenLambda's progress bar). */
    @JvmField val trackBg: Long = r
    /** A selected tag's text on its highlight (primary): onPrimary. */
    @JvmField val onHighlight: Long = b
    /** A panel's background: surface (as panelBackground). */
    @JvmField val panelColor: Long = p
    /** Roles by meaning, guesses (ActionButtonContent, ArchiveProgressLambda): a title or plain button's text onSurface, a cancel button's onSurfaceVariant, a save button's primary, a warning's error, non-error status text onSurfaceVariant. */
    @JvmField val titleText: Long = q
    @JvmField val cancelText: Long = s
    @JvmField val actionText: Long = a
    @JvmField val fallbackText: Long = w
    @JvmField val normalColor: Long = s
}

/**
 * Adapter: the same color scheme view under the other names the renamed files cast the theme
 * local to. They form one chain so that the one object every color local hands out ([ColorPalette])
 * passes each of these casts.
 */
open class BookState(scheme: ColorScheme) : ContentColor(scheme)

/** Adapter: see [BookState]. */
open class ThemeColors(scheme: ColorScheme) : BookState(scheme)

/** Adapter: see [BookState] (TitleCardComposable's cast of `PaletteLocal.LOCAL`). */
open class Palette(scheme: ColorScheme) : ThemeColors(scheme)

/** Adapter: see [BookState] (ChapterNavigator's cast of `ColorLocals.current`). */
open class ColorSet(scheme: ColorScheme) : Palette(scheme)

/** Adapter: see [BookState]; the object the color locals hand out. */
class ColorPalette(scheme: ColorScheme) : ColorSet(scheme) {
    /** A selected chip's container: primaryContainer. */
    @JvmField val accentContainer: Long = c
    /** A search field's background: surfaceVariant. */
    @JvmField val fieldBackground: Long = r
    /** Text typed into a field: onSurface. */
    @JvmField val textInput: Long = q
    /** Hints under a setting's title: onSurfaceVariant. */
    @JvmField val subtleText: Long = s
}

private fun Color.packed(): Long = value.toLong()

/** Adapter: `yf0` is material3's ColorSchemeKt under its shrunk name. */
object yf0 {
    /** LocalColorScheme, read as [ContentColor] (an [xf0]). */
    @JvmField
    val a: ProvidableCompositionLocal<ContentColor> =
        compositionLocalWithComputedDefaultOf { ColorPalette(MaterialLocals.colorScheme().currentValue) }

    /** `fromToken(scheme, token)`; the token is the unboxed enum (ordinal + 1). */
    @JvmStatic
    fun b(scheme: Any, token: Int): Long = LocalContentColor.colorAt(scheme, token)

    /** `ColorSchemeKeyTokens.value` read in a composable: the current scheme's color. */
    @JvmStatic
    fun c(token: Int, composer: Composer): Long = LocalContentColor.currentColorAt(token, composer)
}
