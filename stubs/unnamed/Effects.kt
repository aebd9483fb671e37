// adapter: Effects -> compose-runtime LaunchedEffect run in the caller's composer
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object Effects {
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, content: @Composable () -> Unit) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)

    @Suppress("UNCHECKED_CAST")
    private fun effectOf(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun launchedEffect(composer: Composer, block: Any, key: Any?) {
        run(composer) { LaunchedEffect(key, effectOf(block)) }
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    @JvmStatic
    fun launchedEffectKeys(key1: Any?, key2: Any?, key3: Any?, block: Any, composer: Composer) {
        run(composer) { LaunchedEffect(key1, key2, key3, effectOf(block)) }
    }
}
