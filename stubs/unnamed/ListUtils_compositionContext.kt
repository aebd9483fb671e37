@file:JvmName("ListUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCompositionContext

// ListUtils (compositionContext part): compose-runtime's rememberCompositionContext outlined with the
// Composer as its parameter.

@JvmName("rememberCompositionContext")
fun listUtilsRememberCompositionContext(composer: Composer): CompositionContext =
    runComposable(composer) { rememberCompositionContext() }
