/*
 * Forwards to material3 Surface and ContentHost.backHandler, which ignores enabled, unlike
 * BackHandler, which then stops handling.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Adapter: `ContentContainer.surface(modifier, shape, content)` is material3 `Surface` (through [surfaceAdapter]). */
object ContentContainer {
    @Composable
    @JvmStatic
    fun surface(modifier: Modifier? = Modifier, shape: Shape? = null, content: Function2<Composer, Int, *>) {
        surfaceAdapter(modifier, shape ?: RectangleShape, content = content)
    }

    /** `ContentContainer.backHandler(enabled, onBack, composer, changed)` (BookshelfUi.BookshelfScreen): as [ContentHost.backHandler]. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<Unit>, composer: Composer, changed: Int) =
        ContentHost.backHandler(enabled, onBack, composer, changed)
}
