package unnamed

// adapter: l82 (shrunk holder, as Java of package unnamed calls it; CacheUiKt) member T -> ui Modifier.rotate(degrees)

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

object l82 {
    /** Modifier.rotate(degrees). */
    @JvmStatic fun T(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
