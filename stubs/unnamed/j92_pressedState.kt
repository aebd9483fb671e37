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

@Suppress("UNCHECKED_CAST")
private fun <T> j92RunComposable(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, 0)

@JvmName("m")
fun j92CollectIsPressed(interactionSource: InteractionSource, composer: Composer): State<Boolean> =
    j92RunComposable(composer) { interactionSource.collectIsPressedAsState() }
