package unnamed

// adapter: v74 (shrunk merged holder) member L -> luminance(color) < 0.5 (a dark colour)

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

object v74 {
    /** Whether the packed colour is dark: its luminance below one half (CacheUiKt: the theme's background picks the board's dark look). */
    @JvmStatic fun L(color: Long): Boolean = Color(color.toULong()).luminance() < 0.5f
}
