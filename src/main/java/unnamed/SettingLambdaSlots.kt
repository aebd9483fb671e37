@file:JvmName("SettingLambdaSlots")
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

// App: the shared button contents and the cover tint that SettingLambda's kinds read from the
// shrunk build's merged holders (PageTurnUtils.springSpecM, ComposeUtils2.formRule /
// isNotSemanticsSet, TintHolder.tint). Written: the tree has no file for them.

/**
 * The content of SettingLambda's icon buttons over a state (kinds 1, 16 and 17): the close icon,
 * as the other state-clearing buttons of the lambda draw it (kinds 8, 21-28).
 */
@JvmField
val closeButtonContent: ComposableLambda = composableLambdaInstance(-1408117107, false,
    { _: RowScope, composer: Composer, _: Int -> runComposable(composer) { Icon(Icons.Filled.Close, null) } })

/** SettingLambda kind 15's cover filter in the dark theme: a light black wash over the bitmap. */
@JvmField
val darkCoverTint: ColorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.2f), BlendMode.SrcAtop)
