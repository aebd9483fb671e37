@file:JvmName("h8")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.CoroutineScope

// h8 part: compose-runtime effects outlined into statics taking the Composer, the
// scope of rememberCoroutineScope, and foundation Modifier.border (packed color, dp width).

/** LaunchedEffect(key, block). */
@JvmName("s")
fun h8LaunchedEffect(composer: Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key1, key2, block). */
@JvmName("t")
fun h8LaunchedEffect2(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
    constantsLaunchedEffectWithKeys(key1, key2, block, composer)

/** LaunchedEffect(*keys, block). */
@Suppress("UNCHECKED_CAST")
@JvmName("v")
fun h8LaunchedEffectKeys(keys: Array<Any?>, block: Function2<*, *, *>, composer: Composer) {
    val content: @Composable () -> Unit = { LaunchedEffect(keys = keys, block = block as suspend CoroutineScope.() -> Unit) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** DisposableEffect(key1, key2, effect). */
@JvmName("l")
fun h8DisposableEffect2(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) =
    constantsDisposableEffectWithKeys(key1, key2, effect, composer)

/** The scope rememberCoroutineScope() makes before remembering it (as FlowCollectorRunner.rememberCoroutineScope). */
@JvmName("N")
fun h8RememberScope(composer: Composer): CoroutineScope = flowCollectorRunnerRememberCoroutineScope(composer)

/** foundation `Modifier.border(width.dp, Color(packed), shape)`. */
@JvmName("I")
fun h8Border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    Borders.border(modifier, width, color, shape)

/** As Constants.combineHash (a list slot's key hash). */
@JvmName("L")
fun h8CombineHash(flags: Int, idHash: Int, label: String): Int = constantsCombineHash(flags, idHash, label)
