@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// SharedUtils (compose part): composable calls that the shrunk build outlined into static helpers
// taking the Composer first. Each runs the real compose function in the caller's composition.

/** Runs a composable block in the given composer (a composable lambda is a Function2 of it). */

/** Spacer(modifier). */
@JvmName("spacer")
fun sharedUtilsSpacer(composer: Composer, modifier: Modifier) {
    runComposable(composer) { Spacer(modifier) }
}

/** ComposedModifierKt.materialize. */
@JvmName("materializeModifier")
fun sharedUtilsMaterializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
