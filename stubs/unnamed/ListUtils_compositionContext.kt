@file:JvmName("ListUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCompositionContext

// ListUtils (compositionContext part): compose-runtime's rememberCompositionContext outlined with the
// Composer as its parameter.

@Suppress("UNCHECKED_CAST")
private fun <T> inComposition(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, 0)

@JvmName("rememberCompositionContext")
fun listUtilsRememberCompositionContext(composer: Composer): CompositionContext =
    inComposition(composer) { rememberCompositionContext() }
