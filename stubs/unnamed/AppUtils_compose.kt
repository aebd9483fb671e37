@file:JvmName("AppUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// AppUtils (compose part): foundation-layout's `Spacer` as the shrunk build calls it (composer
// first, then the modifier).

@JvmName("spacer")
fun appUtilsSpacer(composer: Composer, modifier: Modifier) = ComposeCalls.spacer(modifier, composer)

@JvmName("applyCompositionState")
fun appUtilsApplyCompositionState(composer: Composer, modifier: Modifier) = ComposeCalls.spacer(modifier, composer)
