@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

// Adapter: `SharedUtils.alertDialog` (merged statics of the shrunk build; UiHelpersSheets) -> material3
// `AlertDialog`, in the argument layout of `Dialogs.TextFieldCore` (title and text are the 5th and 6th).

@JvmName("alertDialog")
fun sharedUtilsAlertDialog(onDismissRequest: Function0<Unit>, confirmButton: Function2<Composer, Int, *>, modifier: Modifier?,
                           dismissButton: Function2<Composer, Int, *>?, title: Function2<Composer, Int, *>?,
                           text: Function2<Composer, Int, *>?, shape: Shape?, containerColor: Long, iconContentColor: Long,
                           titleContentColor: Long, textContentColor: Long, properties: DialogProperties?,
                           composer: Composer, changed: Int, changed1: Int, mask: Int) =
    alertDialogAdapter(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, properties, composer, mask)
