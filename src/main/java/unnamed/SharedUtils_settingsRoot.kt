@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// SharedUtils (app part): the title and text of the settings root's deactivation confirm
// (UiHelpersSheets.showOverlays), shared lambdas that capture nothing; Java reads their getters.

/** "取消激活？" */
val overlayDialogIcon: ComposableLambda = composableLambdaInstance(-1677186580, false, ComposeSlotRenderer(27.toByte()))

/** The confirm's text: what deactivating gives up. */
val overlayDialogTitle: ComposableLambda = composableLambdaInstance(-1677186579, false, ComposeSlotRenderer(28.toByte()))
