package unnamed

// adapter: v74 (shrunk merged holder) member k -> ui ClipKt Modifier.clip(shape)

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object v74 {
    /** Modifier.clip(shape). */
    @JvmStatic fun k(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
