@file:JvmName("FlowCollectorRunner")
@file:JvmMultifileClass
package unnamed

// adapter: FlowCollectorRunner effect members -> compose-runtime LaunchedEffect / DisposableEffect /
// SideEffect run in the caller's composer (the same outlined copies as Constants_effects.kt).

/** LaunchedEffect(key, block). */
@JvmName("launchEffect")
fun flowCollectorRunnerLaunchEffect(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key, block) (another outlined copy). */
@JvmName("LaunchedEffect")
fun flowCollectorRunnerLaunchedEffectCopy(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key, block) (another outlined copy). */
@JvmName("launchedEffect")
fun flowCollectorRunnerLaunchedEffect(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key, block) (another outlined copy). */
@JvmName("launchedEffectKeyed")
fun flowCollectorRunnerLaunchedEffectKeyed(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key, block) (another outlined copy). */
@JvmName("runKeyed")
fun flowCollectorRunnerRunKeyed(composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>, key: Any?) =
    constantsLaunchedEffect(composer, block, key)

/** LaunchedEffect(key1, key2, block). */
@JvmName("launchedEffect")
fun flowCollectorRunnerLaunchedEffect2(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
    constantsLaunchedEffectWithKeys(key1, key2, block, composer)

/** LaunchedEffect(key1, key2, block) (another outlined copy). */
@JvmName("runEffect")
fun flowCollectorRunnerRunEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
    constantsLaunchedEffectWithKeys(key1, key2, block, composer)

/** LaunchedEffect(*keys, block). */
@JvmName("LaunchedEffectKeys")
fun flowCollectorRunnerLaunchedEffectKeys(keys: Array<Any?>, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
    Effects.launchedEffectKeys(keys, block, composer)

/** LaunchedEffect(*keys, block) (another outlined copy). */
@JvmName("runTaskWithKeys")
fun flowCollectorRunnerRunTaskWithKeys(keys: Array<Any?>, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
    Effects.launchedEffectKeys(keys, block, composer)

/** DisposableEffect(key, effect). */
@JvmName("DisposableEffect")
fun flowCollectorRunnerDisposableEffectCopy(key: Any?, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) =
    constantsDisposableEffect(key, effect, composer)

/** DisposableEffect(key, effect) (another outlined copy). */
@JvmName("disposableEffect")
fun flowCollectorRunnerDisposableEffect(key: Any?, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) =
    constantsDisposableEffect(key, effect, composer)

/** SideEffect(effect). */
@JvmName("sideEffect")
fun flowCollectorRunnerSideEffect(effect: Function0<*>, composer: androidx.compose.runtime.Composer) =
    constantsSideEffect(effect, composer)
