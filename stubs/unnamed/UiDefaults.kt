@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment

/**
 * Adapter: UiDefaults -> material3's current `ColorScheme` / `Typography` (as packed-color and
 * `TextStyle` fields) and compose-ui `Alignment` constants (as the [Alignments] values, which also
 * carry the invented alignment types the callers declare), under the names its callers read.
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

    @JvmField val center: AlignmentValue = Alignments.Center
    @JvmField val topStart: AlignmentValue = Alignments.TopStart
    @JvmField val bottomCenter: AlignmentValue = Alignments.BottomCenter
    /** Box's default content alignment. */
    @JvmField val boxAlignment: AlignmentValue = Alignments.TopStart
    /** A badge dot in the cover's top end corner. */
    @JvmField val badgeAlignment: AlignmentValue = Alignments.TopEnd
    @JvmField val alignTopStart: AlignmentValue = Alignments.TopStart
    @JvmField val alignTopCenter: AlignmentValue = Alignments.TopCenter
    @JvmField val alignBottomCenter: AlignmentValue = Alignments.BottomCenter
    @JvmField val alignCenterEnd: AlignmentValue = Alignments.CenterEnd

    @JvmField val start: HorizontalAlignmentValue = Alignments.Start
    @JvmField val columnStart: HorizontalAlignmentValue = Alignments.Start
    @JvmField val columnAlignment: HorizontalAlignmentValue = Alignments.Start
    @JvmField val alignStart: HorizontalAlignmentValue = Alignments.Start
    @JvmField val centerHorizontally: HorizontalAlignmentValue = Alignments.CenterHorizontally
    @JvmField val alignCenterHorizontally: HorizontalAlignmentValue = Alignments.CenterHorizontally

    @JvmField val centerVertically: VerticalAlignmentValue = Alignments.CenterVertically
    @JvmField val alignCenterVertically: VerticalAlignmentValue = Alignments.CenterVertically
    /** Settings rows and chip rows: children centered vertically. */
    @JvmField val rowAlignment: VerticalAlignmentValue = Alignments.CenterVertically
    @JvmField val chipsAlignment: VerticalAlignmentValue = Alignments.CenterVertically
    @JvmField val alignTop: VerticalAlignmentValue = Alignments.Top
}

/** Adapter: Themes -> the same theme reads as [UiDefaults], plus `structuralEqualityPolicy()`. */
object Themes {
    @JvmStatic fun colors(composer: Composer): ColorPalette = UiDefaults.colors(composer)
    @JvmStatic fun typography(composer: Composer): TextStyleSet = UiDefaults.typography(composer)
    @JvmField val centerVertically: VerticalAlignmentValue = Alignments.CenterVertically
    @JvmField val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
