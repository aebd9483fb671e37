@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// CollectionUtils (dialog slot part, app code): the slots of UiHelpersSheets.showMainScreen's
// dialog (the first of ExceptionReporter.entries, its confirm button copying through the clipboard) that
// the shrunk build kept as shared composable lambdas of this merged class (as
// CollectionUtils_buttonLabels.kt). Written because the tree has no file for them; Java reads them
// through their getters.

/**
 * The dialog's dismiss button. It captures nothing, so it can't hold the dialog's own dismiss
 * (`ImageRequests` kind 15, capture-free too): it runs it through the dialog window's back
 * dispatcher, whose callback calls the dialog's onDismissRequest (compose-ui's dialog window is
 * a ComponentDialog). Its label is the first commit's 关闭 (ActionButtonContent kind 20, the
 * button label beside 复制全文, kind 19, that no other caller draws).
 */
val mainDismissButton: ComposableLambda = composableLambdaInstance(-1408117104, false,
    { composer: Composer, _: Int ->
        runComposable(composer) {
            val owner = LocalOnBackPressedDispatcherOwner.current
            TextButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                ActionButtonContent(20.toByte()).invoke(this, currentComposer, 0)
            }
        }
    })

/**
 * The dialog's title (AlertDialog's title slot, as `SharedUtils.overlayDialogIcon` in
 * UiHelpersSheets.showOverlays): no title text stands in the tree for this dialog, so a neutral
 * word, 提示 (guess).
 */
val mainDialogIcon: ComposableLambda = composableLambdaInstance(-1408117103, false,
    { composer: Composer, _: Int -> runComposable(composer) { Text("提示") } })
