@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// FutureFactory part: the settings' "网络" card content (SettingsSectionContent2),
// which draws nothing.

val emptyContent: ComposableLambda = composableLambdaInstance(-1, false) { _: ColumnScope, _: Composer, _: Int -> }
