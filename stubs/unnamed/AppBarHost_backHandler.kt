@file:JvmName("AppBarHost")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// AppBarHost part: `Render(enabled, onBack, composer, changed)` has the shape of
// ComposeShared.backHandler (the same `false, onBack, composer, 48` call): activity-compose BackHandler.

/** guess: activity-compose `BackHandler(onBack)`, as ComposeShared.backHandler. */
@JvmName("Render")
fun appBarHostRender(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) =
    ComposeShared.backHandler(enabled, onBack, composer, changed)
