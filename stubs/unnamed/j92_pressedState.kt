@file:JvmName("j92")
@file:JvmMultifileClass
package unnamed

// adapter: j92.m(interactionSource, composer) -> foundation InteractionSource.collectIsPressedAsState()
// in the caller's composer.

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

@JvmName("m")
fun j92CollectIsPressed(interactionSource: InteractionSource, composer: Composer): State<Boolean> =
    runComposable(composer) { interactionSource.collectIsPressedAsState() }
