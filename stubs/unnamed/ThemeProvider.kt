package unnamed

// Adapter: `ThemeProvider.provide(colorScheme, shapes, typography, content, composer, changed)`
// (ComposeSlotLambda, the app theme's body) -> material3 `MaterialTheme(colorScheme, shapes,
// typography, content)` in the caller's composer; the scheme is the app's xf0 view of a ColorScheme.

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ThemeProvider {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun provide(colorScheme: xf0, shapes: Shapes, typography: Typography, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as Function2<Composer, Int, Unit>
        val themed: @Composable () -> Unit = {
            MaterialTheme(colorScheme.scheme, shapes, typography) { body(androidx.compose.runtime.currentComposer, 0) }
        }
        (themed as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
