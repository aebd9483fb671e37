package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The reader theme's tint colour that ThemeDefaults.ThemedButton provides to its content: the
 * chosen preset's dark or light colour, or null when no preset applies.
 */
object ReaderTintLocal {
    @JvmField
    val key: ProvidableCompositionLocal<Color?> = compositionLocalOf { null }
}
