@file:JvmName("RuntimeHelpers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// RuntimeHelpers part: `backHandler(enabled, onBack, composer, changed)` -> activity-compose
// BackHandler (as ComposeShared.backHandler); PageTurnUtils hands its app `Action` callback as onBack.

/** guess: activity-compose `BackHandler(onBack)`, as ComposeShared.backHandler; an [Action] runs its perform(). */
@JvmName("backHandler")
fun runtimeHelpersBackHandler(enabled: Boolean, onBack: Any, composer: Composer, changed: Int) =
    ComposeShared.backHandler(enabled, onBack as? Function0<*> ?: { (onBack as Action).perform() }, composer, changed)
