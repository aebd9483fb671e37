@file:JvmName("Dialogs")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// Adapter: `Dialogs` (merged static holder of the shrunk build), library part -> compose-ui
// `Dialog(onDismissRequest, properties, content)` and material3 `AlertDialog`; a set mask bit
// leaves that argument at its default. The app's own chips are the part
// src/main/java/unnamed/Dialogs_chip.kt.

@JvmName("dialog")
fun dialogsDialog(onDismissRequest: Function0<Unit>, properties: DialogProperties?, content: Function2<Composer, Int, *>,
           composer: Composer, changed: Int, mask: Int) {
    val props = if (mask and 2 != 0 || properties == null) DialogProperties() else properties
    runComposable(composer) { Dialog(onDismissRequest, props, content.composable()) }
}

/**
 * material3 `AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text,
 * shape, containerColor, iconContentColor, titleContentColor, textContentColor, properties)`
 * (no icon, default tonal elevation). Mask bits follow AlertDialog's parameter order: 4
 * modifier, 8 dismiss button, 32 title, 64 text, 128 shape, 256..2048 the colours, 8192
 * properties.
 */
@JvmName("TextFieldCore")
fun dialogsTextFieldCore(onDismissRequest: Function0<Unit>, confirmButton: Function2<Composer, Int, *>, modifier: Modifier?,
                  dismissButton: Function2<Composer, Int, *>?, title: Function2<Composer, Int, *>?,
                  text: Function2<Composer, Int, *>?, shape: Shape?, containerColor: Long, iconContentColor: Long,
                  titleContentColor: Long, textContentColor: Long, properties: DialogProperties?,
                  composer: Composer, changed: Int, changed1: Int, mask: Int) =
    alertDialogAdapter(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, properties, composer, mask)

/** The material3 `AlertDialog` call behind `Dialogs.TextFieldCore` and `ContentCore.dialog`. */
internal fun alertDialogAdapter(onDismissRequest: Function0<Unit>, confirmButton: Function2<Composer, Int, *>, modifier: Modifier?,
                                dismissButton: Function2<Composer, Int, *>?, title: Function2<Composer, Int, *>?,
                                text: Function2<Composer, Int, *>?, shape: Shape?, containerColor: Long, iconContentColor: Long,
                                titleContentColor: Long, textContentColor: Long, properties: DialogProperties?,
                                composer: Composer, mask: Int) {
    fun set(bit: Int) = mask and bit != 0
    val block: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton.composable(),
            modifier = if (set(4) || modifier == null) Modifier else modifier,
            dismissButton = if (set(8)) null else dismissButton?.composable(),
            title = if (set(32)) null else title?.composable(),
            text = if (set(64)) null else text?.composable(),
            shape = if (set(128) || shape == null) AlertDialogDefaults.shape else shape,
            containerColor = if (set(256)) AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
            iconContentColor = if (set(512)) AlertDialogDefaults.iconContentColor else Color(iconContentColor.toULong()),
            titleContentColor = if (set(1024)) AlertDialogDefaults.titleContentColor else Color(titleContentColor.toULong()),
            textContentColor = if (set(2048)) AlertDialogDefaults.textContentColor else Color(textContentColor.toULong()),
            properties = if (set(8192) || properties == null) DialogProperties() else properties,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
