@file:JvmName("AppUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// AppUtils (modif part): adapter: `AppUtils.Spacer(composer, modifier)` -> foundation-layout `Spacer(modifier)`
// (the same call as `AppUtils.spacer`, under the capitalised name).

@JvmName("Spacer")
fun appUtilsSpacerCapitalised(composer: Composer, modifier: Modifier) = ComposeCalls.spacer(modifier, composer)
