@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment

/**
 * Adapter: UiDefaults -> material3's current `ColorScheme` / `Typography` (as packed-color and
 * `TextStyle` fields) and compose-ui `Alignment` constants, under the names its callers read.
 */
object UiDefaults {
    /** The current `MaterialTheme.colorScheme`. */
    @JvmStatic
    fun colors(composer: Composer): ColorPalette =
        ColorPalette(composer.consume(MaterialLocals.colorScheme()))

    @JvmStatic
    fun colorScheme(composer: Composer): ColorPalette = colors(composer)

    /** The current `MaterialTheme.typography`. */
    @JvmStatic
    fun typography(composer: Composer): TextStyleSet =
        TextStyleSet(composer.consume(MaterialLocals.typography()))

    @JvmStatic
    fun theme(composer: Composer): TextStyleSet = typography(composer)

    /** The same reads under the names of the shrunk holder `BangumiSubjectApi` (lines pointed here). */
    @JvmStatic fun currentTheme(composer: Composer): ColorPalette = colors(composer)
    @JvmStatic fun themeColors(composer: Composer): ColorPalette = colors(composer)
    @JvmStatic fun currentShapes(composer: Composer): TextStyleSet = typography(composer)
    @JvmStatic fun textStyles(composer: Composer): TextStyleSet = typography(composer)

    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    /** Box's default content alignment. */
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    /** A badge dot in the cover's top end corner. */
    @JvmField val badgeAlignment: Alignment = Alignment.TopEnd
    @JvmField val alignTopStart: Alignment = Alignment.TopStart
    @JvmField val alignTopCenter: Alignment = Alignment.TopCenter
    @JvmField val alignBottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val alignCenterEnd: Alignment = Alignment.CenterEnd

    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val columnStart: Alignment.Horizontal = Alignment.Start
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val alignStart: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val alignCenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val alignCenterVertically: Alignment.Vertical = Alignment.CenterVertically
    /** Settings rows and chip rows: children centered vertically. */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val chipsAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val alignTop: Alignment.Vertical = Alignment.Top
}

/** Adapter: Themes -> the same theme reads as [UiDefaults], plus `structuralEqualityPolicy()`. */
object Themes {
    @JvmStatic fun colors(composer: Composer): ColorPalette = UiDefaults.colors(composer)
    @JvmStatic fun typography(composer: Composer): TextStyleSet = UiDefaults.typography(composer)
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
