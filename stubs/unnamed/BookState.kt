/*
 * Gives shrunk names to the book-state composition local and to material3 text styles: both
 * LocalBookState fields hold the one BookStateKey.local. Each TextStyleSet field is set once in
 * the constructor from the given Typography. Several fields share one style; codeStyle alone is
 * new, titleLarge with the monospace family.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily


/** Adapter: the same composition local as [BookStateKey.local], under another shrunk name. */
object LocalBookState {
    @JvmField
    val contextKey: ProvidableCompositionLocal<BookState> = BookStateKey.local
    @JvmField val local: ProvidableCompositionLocal<BookState> = BookStateKey.local
}

/**
 * Adapter: the text styles the shrunk build reads as fields (`SettingsMerger.typography(composer)`),
 * taken from material3's `Typography`.
 */
class TextStyleSet(typography: Typography) {
    @JvmField val displayLarge: TextStyle = typography.displayLarge
    @JvmField val displayMedium: TextStyle = typography.displayMedium
    @JvmField val displaySmall: TextStyle = typography.displaySmall
    @JvmField val headlineLarge: TextStyle = typography.headlineLarge
    @JvmField val headlineMedium: TextStyle = typography.headlineMedium
    @JvmField val headlineSmall: TextStyle = typography.headlineSmall
    @JvmField val titleLarge: TextStyle = typography.titleLarge
    @JvmField val titleMedium: TextStyle = typography.titleMedium
    @JvmField val titleSmall: TextStyle = typography.titleSmall
    @JvmField val bodyLarge: TextStyle = typography.bodyLarge
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall
    @JvmField val labelLarge: TextStyle = typography.labelLarge
    @JvmField val labelMedium: TextStyle = typography.labelMedium
    @JvmField val labelSmall: TextStyle = typography.labelSmall
    @JvmField val titleStyle: TextStyle = typography.titleMedium
    @JvmField val labelStyle: TextStyle = typography.labelLarge
    @JvmField val bodyStyle: TextStyle = typography.bodyMedium
    /** Captions, hints, metadata lines: bodySmall. */
    @JvmField val captionStyle: TextStyle = typography.bodySmall
    @JvmField val smallBody: TextStyle = typography.bodySmall
    @JvmField val smallStyle: TextStyle = typography.bodySmall
    @JvmField val label: TextStyle = typography.labelLarge
    /** A top app bar's title: titleLarge. */
    @JvmField val appBarTitle: TextStyle = typography.titleLarge
    /** The machine code: a large monospaced style. */
    @JvmField val codeStyle: TextStyle = typography.titleLarge.copy(fontFamily = FontFamily.Monospace)
}
