@file:JvmName("ContentCore")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

// Adapter: `ContentCore` (merged static holder of the shrunk build), alert dialog part: `dialog` is
// material3 `AlertDialog` called as `Dialogs.TextFieldCore` is (same twelve arguments, two changed
// ints, AlertDialog's mask). (`ContentCore.areEqual` is the areEqual part's.)

@JvmName("dialog")
fun contentCoreDialog(onDismissRequest: Function0<Unit>, confirmButton: Function2<Composer, Int, *>, modifier: Modifier?,
           dismissButton: Function2<Composer, Int, *>?, title: Function2<Composer, Int, *>?,
           text: Function2<Composer, Int, *>?, shape: Shape?, containerColor: Long, iconContentColor: Long,
           titleContentColor: Long, textContentColor: Long, properties: DialogProperties?,
           composer: Composer, changed: Int, changed1: Int, mask: Int) =
    alertDialogAdapter(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, properties, composer, mask)
