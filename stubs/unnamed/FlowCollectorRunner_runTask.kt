@file:JvmName("FlowCollectorRunner")
@file:JvmMultifileClass
package unnamed

// adapter: FlowCollectorRunner.runTask(key1, key2, key3, block, composer) (UiHelpers2.SourceStatusScreen)
// -> compose-runtime LaunchedEffect(key1, key2, key3, block), as Effects.launchedEffectKeys.

/** LaunchedEffect(key1, key2, key3, block). */
@JvmName("runTask")
fun flowCollectorRunnerRunTask(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
    Effects.launchedEffectKeys(key1, key2, key3, block, composer)
