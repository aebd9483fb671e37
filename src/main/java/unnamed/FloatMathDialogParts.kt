package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

// The slots and restart blocks of FloatMath.ShowAlertCard (the diagnosis report dialog of
// DiagnosisCard and UpscaleDiagnosisCard), written from their calls because the tree has no file
// for them. Its confirm button (ConfirmButtonContent(context, message)) is the first commit's
// ComposeActionLambda kind 20 (copies the text through DownloadAction kind 3).

/**
 * The dialog's dismiss button (kind 20: ShowAlertCard's): runs [onDismiss]; its label is the first
 * commit's 关闭 (ActionButtonContent kind 20). Kind 13 (InputDialog's cancel, out of the build)
 * has no label in the tree.
 */
class DismissButtonContent(private val onDismiss: () -> Any?, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton(onClick = { onDismiss() }) {
            ActionButtonContent(20.toByte()).invoke(this, currentComposer, 0)
        }
    }
}

/** A slot's plain text: the dialog's title (kind 22) and its report (kind 23). */
class TextContent(private val text: String, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { Text(text) }
}

/** ShowAlertCard's restart (kind 4). */
class ReportDialogRestart(
    private val title: String, private val message: String, private val onDismiss: () -> Any?,
    private val changed: Int, private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        FloatMath.ShowAlertCard(title, message, onDismiss, composer, ChangedFlags.update(changed or 1))
}

/** The restart of DiagnosisCard (kind 2, NPU) and of UpscaleDiagnosisCard (kind 3, super-resolution). */
class DiagnosisRestart(
    private val report: String, private val onDismiss: () -> Any?, private val changed: Int, private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val flags = ChangedFlags.update(changed or 1)
        if (kind.toInt() == 2) FloatMath.DiagnosisCard(report, onDismiss, composer, flags)
        else FloatMath.UpscaleDiagnosisCard(report, onDismiss, composer, flags)
    }
}
