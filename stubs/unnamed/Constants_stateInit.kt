@file:JvmName("Constants")
@file:JvmMultifileClass
package unnamed

// Constants (state init part): `Constants.INITIAL` is the static read the shrunk build left before an
// inlined mutableFloatStateOf (compose-runtime's class initialisation); callers keep it in an unused local.

const val INITIAL: Int = 0

/** The scope rememberCoroutineScope() makes before remembering it (as FlowCollectorRunner.rememberCoroutineScope). */
@JvmName("rememberScope")
fun constantsRememberScope(composer: androidx.compose.runtime.Composer): kotlinx.coroutines.CoroutineScope =
    flowCollectorRunnerRememberCoroutineScope(composer)
