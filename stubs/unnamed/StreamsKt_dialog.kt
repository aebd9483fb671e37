@file:JvmName("StreamsKt")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties

// StreamsKt (dialog part): compose-ui's `Dialog(onDismissRequest, properties, content)` as the
// shrunk build calls it: the same call as `Dialogs.dialog` (a null `properties`, as showContentPage
// passes it with no default bit, is the default properties).

@JvmName("showSheet")
fun streamsShowSheet(
    onDismiss: () -> Unit,
    properties: DialogProperties?,
    content: Function2<Composer, Int, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = dialogsDialog(onDismiss, properties, content, composer, changed, defaults)
