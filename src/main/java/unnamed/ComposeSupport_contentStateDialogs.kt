@file:JvmName("ComposeSupport")
@file:JvmMultifileClass
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector

// ComposeSupport (dialog slot part, app code): the slots of UiHelpers3.contentStateDialog's four
// dialogs (error, empty, ready, complete; their confirm buttons, DialogConfirmButton, and texts,
// DialogContent, have no file) that the shrunk build kept as shared composable lambdas of this
// merged class. Written because the tree has no file for them; Java reads them through their
// getters. No caller shows their text or icon (guess each).

/**
 * A dialog button labelled [label] that closes the dialog: it captures nothing, so it runs the
 * dialog's own dismiss (DismissHandler, capture-free too) through the dialog window's back
 * dispatcher, as `CollectionUtils.mainDismissButton` (关闭) does for its first commit's label.
 */
internal fun backDismissButton(key: Int, label: String): ComposableLambda = composableLambdaInstance(key, false,
    { composer: Composer, _: Int ->
        runComposable(composer) {
            val owner = LocalOnBackPressedDispatcherOwner.current
            TextButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) { Text(label) }
        }
    })

/** A dialog slot drawing [icon] alone, under [key]. */
internal fun dialogIconContent(key: Int, icon: ImageVector): ComposableLambda = composableLambdaInstance(key, false,
    { composer: Composer, _: Int -> runComposable(composer) { Icon(icon, null) } })

/** The error dialog's dismiss button: 关闭, the project's back-dismiss button `CollectionUtils.mainDismissButton`. */
@get:JvmName("getErrorDismissButton")
val composeSupportErrorDismissButton: ComposableLambda = mainDismissButton

/** The error dialog's icon: `Icons.Filled.Error`. */
@get:JvmName("getErrorIcon")
val composeSupportErrorIcon: ComposableLambda = dialogIconContent(-1408117332, Icons.Filled.Error)

/** The empty dialog's only (confirm) button, which closes it: 知道了, the tree's acknowledging word. */
@get:JvmName("getEmptyConfirmButton")
val composeSupportEmptyConfirmButton: ComposableLambda = backDismissButton(-1408117333, "知道了")

/** The ready dialog's dismiss button, beside its confirm: 取消. */
@get:JvmName("getReadyDismissButton")
val composeSupportReadyDismissButton: ComposableLambda = backDismissButton(-1408117334, "取消")

/** The ready dialog's icon: `Icons.Outlined.Info`, as `Constants.infoIcon()`. */
@get:JvmName("getReadyIcon")
val composeSupportReadyIcon: ComposableLambda = dialogIconContent(-1408117335, Icons.Outlined.Info)

/** The complete dialog's dismiss button: 关闭, `CollectionUtils.mainDismissButton` as the error dialog's. */
@get:JvmName("getCompleteDismissButton")
val composeSupportCompleteDismissButton: ComposableLambda = mainDismissButton

/** The complete dialog's icon: `Icons.Filled.CheckCircle`, the tree's done mark. */
@get:JvmName("getCompleteIcon")
val composeSupportCompleteIcon: ComposableLambda = dialogIconContent(-1408117337, Icons.Filled.CheckCircle)
