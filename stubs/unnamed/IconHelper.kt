package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter: `IconHelper.placeholder(modifier, composer, changed)` (UiHelpersSheets.showDrawableIcon,
 * the shape shown while an icon has no bitmap) is compose-foundation's content-less `Box(modifier)`.
 */
object IconHelper {
    @JvmStatic
    fun placeholder(modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) { Box(modifier) }

}
