/*
 * Starts compose-runtime LaunchedEffect through runComposable, casting the untyped block to a
 * suspend lambda.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Adapter: `PhotoCellLayout.photoCell(keys, block, composer)`, `.keyedEffect(composer, block, key)` -> compose-runtime `LaunchedEffect(*keys, block)`, `LaunchedEffect(key, block)`. */
object PhotoCellLayout {
    @Suppress("UNCHECKED_CAST")
    private fun effectOf(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

    @JvmStatic
    fun photoCell(keys: Array<Any?>, block: Any, composer: Composer) {
        runComposable(composer) { LaunchedEffect(*keys, block = effectOf(block)) }
    }

    @JvmStatic
    fun keyedEffect(composer: Composer, block: Any, key: Any?) {
        runComposable(composer) { LaunchedEffect(key, effectOf(block)) }
    }
}
