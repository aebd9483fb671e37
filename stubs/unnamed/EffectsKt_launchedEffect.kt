@file:JvmName("EffectsKt")
@file:JvmMultifileClass
package unnamed

// adapter: unnamed.EffectsKt (shrunk holder under compose-runtime's EffectsKt name) -> rememberCoroutineScope's
// default context (EmptyCoroutineContext) and LaunchedEffect(key, block) (as Effects.launchedEffect)

import androidx.compose.runtime.Composer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** rememberCoroutineScope()'s default getContext: EmptyCoroutineContext. */
@Suppress("UNUSED_PARAMETER")
fun coroutineContext(composer: Composer): CoroutineContext = EmptyCoroutineContext

/** LaunchedEffect(key, block). */
fun launchedEffect(composer: Composer, block: Any, key: Any?) = Effects.launchedEffect(composer, block, key)
