@file:JvmName("i92")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// i92 (layout part; i92 is a shrunk merged statics holder): foundation-layout's `Spacer(modifier)`
// as the shrunk build calls it (composer first, then the modifier).

@JvmName("a")
fun i92Spacer(composer: Composer, modifier: Modifier) = ComposeCalls.spacer(modifier, composer)
