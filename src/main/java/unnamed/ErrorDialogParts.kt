package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/*
 * The pieces of the remote error dialog (ReaderComposeUtils.ErrorDialog, drawn by renderApp over
 * ErrorReporter.errorFlow) that have no file in the first commit, written from their calls.
 */

/**
 * The dialog's confirm button (`CopyTextAction(clipboard, text, context, 1)`): copies the report's
 * text (its diagnostic detail and repeat count) to the clipboard and says so in a toast. Written
 * because the tree has no file for it.
 */
class CopyTextAction(
    private val clipboard: ClipboardManager,
    private val text: String,
    private val context: Context,
    private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = {
            clipboard.setText(AnnotatedString(text))
            Toast.makeText(context, "已复制诊断信息", Toast.LENGTH_SHORT).show()
        }) { Text("复制") }
    }
}

/** ErrorDialog's restart block (`ComparisonFunction(changed, 10/11)`): composes it again. Written because the tree has no file for it. */
class ErrorDialogRestart(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ReaderComposeUtils.ErrorDialog(ChangedFlags.update(changed or 1), composer)
    }
}

/**
 * The error dialog's composable singletons: the close button's icon (`ContentHost.iconContent`, the
 * content of DiagnosticContent kind 0's button). Written because the tree has no file for it.
 */
object ErrorDialogParts {
    @JvmField
    val closeIcon: Function3<RowScope, Composer, Int, Unit> = CloseIconContent()

    private class CloseIconContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
            Icon(Icons.Filled.Close, contentDescription = "关闭")
        }
    }
}
