package unnamed

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog

/*
 * The dialogs the about section's rows open (ReaderPanelLambda kind 5 sets their flags through
 * LaunchLambda kinds 3, 4 and 5): the activation sheet, the deactivation confirm and the contact
 * card. (Guess: the settings screen that holds the three flags and shows these is missing; this is
 * written from the pieces the first commit keeps: UiHelpers.showMachineCode, ComposeSlotRenderer
 * kinds 27 and 28 as the confirm's title and text, ButtonLabelRenderer kinds 1 ("取消激活", in the
 * error colour) and 2 ("保留激活") as its buttons, ContactCardComposable kind 1 as the card.)
 */

@Composable
fun AboutDialogs(activate: MutableState<Any?>, deactivate: MutableState<Any?>, contact: MutableState<Any?>) {
    if (activate.value == true) {
        UiHelpers.showMachineCode({ activate.value = false }, currentComposer, 0)
    }
    if (deactivate.value == true) {
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = { deactivate.value = false },
            confirmButton = {
                TextButton(onClick = {
                    deactivateLicense(context)
                    deactivate.value = false
                }) { ButtonLabelRenderer(1.toByte()).invoke(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = { deactivate.value = false }) { ButtonLabelRenderer(2.toByte()).invoke(this, currentComposer, 0) }
            },
            title = { ComposeSlotRenderer(27.toByte()).invoke(currentComposer, 0) },
            text = { ComposeSlotRenderer(28.toByte()).invoke(currentComposer, 0) },
        )
    }
    if (contact.value == true) {
        val clipboard = LocalClipboardManager.current
        val context = LocalContext.current
        Dialog(onDismissRequest = { contact.value = false }) {
            ContactCardComposable(clipboard, context, 1.toByte()).invoke(currentComposer, 0)
        }
    }
}

/**
 * "取消激活": the stored activation code is removed and the licence goes back to the trial edition
 * (a code entered again activates anew, as the dialog's text says).
 */
fun deactivateLicense(context: Context) {
    context.applicationContext.getSharedPreferences("license", Context.MODE_PRIVATE).edit().remove("activation_code").apply()
    LicenseHolder.licenseState.value = null
}
