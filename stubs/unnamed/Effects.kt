// adapter: Effects -> compose-runtime LaunchedEffect / DisposableEffect run in the caller's composer
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object Effects {
    /**
     * Compose's LaunchedEffect types its block as a suspend lambda on CoroutineScope, but here
     * every block arrives as Any and this unchecked cast gives it that type, so the compiler does
     * not check what callers pass.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effectOf(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun launchedEffect(composer: Composer, block: Any, key: Any?) {
        runComposable(composer) { LaunchedEffect(key, effectOf(block)) }
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    @JvmStatic
    fun launchedEffectKeys(key1: Any?, key2: Any?, key3: Any?, block: Any, composer: Composer) {
        runComposable(composer) { LaunchedEffect(key1, key2, key3, effectOf(block)) }
    }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    fun launchedEffect(key1: Any?, key2: Any?, block: Any, composer: Composer) {
        runComposable(composer) { LaunchedEffect(key1, key2, effectOf(block)) }
    }

    /** LaunchedEffect(key1, key2, key3, block) (another outlined copy). */
    @JvmStatic
    fun launchedEffect3(key1: Any?, key2: Any?, key3: Any?, block: Any, composer: Composer) {
        runComposable(composer) { LaunchedEffect(key1, key2, key3, effectOf(block)) }
    }

    /** LaunchedEffect(*keys, block). */
    @JvmStatic
    fun launchedEffectKeys(keys: Array<Any?>, block: Any, composer: Composer) {
        runComposable(composer) { LaunchedEffect(*keys, block = effectOf(block)) }
    }

    /** DisposableEffect(key, effect). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Any, composer: Composer) {
        val body = effect as DisposableEffectScope.() -> DisposableEffectResult
        runComposable(composer) { DisposableEffect(key, body) }
    }

    /** The context rememberCoroutineScope() is called with by default: `EmptyCoroutineContext`. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun coroutineContext(composer: Composer): kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
