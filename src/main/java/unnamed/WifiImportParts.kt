package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.statics.ComposableLambdas

/*
 * The pieces of the Wi-Fi upload page (ReaderComposeUtils.MainScreen, route `rb4`) and of its server
 * card (ListPanelContent kind 2) that have no file in the first commit, written from their calls.
 */

/** MainScreen's title bar (`DispatchingLambda(onBack, 24)`): "WiFi 导入" with the back arrow. */
class WifiImportTitle(private val onBack: () -> Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        ComposeHelpersKt.TitleBar("WiFi 导入", null, { onBack() }, false, null, currentComposer, 0, 26)
    }
}

/** MainScreen's restart block (`DispatchingLambda(onBack, changed, 25)`): composes it again. */
class WifiImportRestart(private val onBack: () -> Any?, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ReaderComposeUtils.MainScreen(onBack, composer, ChangedFlags.update(changed or 1))
    }
}

/** The server card's switch (`ServerSwitchLambda(appContext, 3)`): on starts the upload server, off stops it. */
class ServerSwitchLambda(private val context: Context, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        if (on) WifiImportServer.startServer(context) else WifiImportServer.stopServer()
    }
}

/** `StateToggleLambda(state, 26)` (the dim switch) and `(state, 2)` (the OPDS search text): stores the new value. */
class StateToggleLambda(private val state: MutableState<Any?>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** An address row's tap (`CopyLinkAction(clipboard, address, context, 3)`): the address copied, said in a toast. */
class CopyLinkAction(
    private val clipboard: ClipboardManager,
    private val address: String,
    private val context: Context,
    private val kind: Byte,
) : NoArgAction {
    override fun invoke(): Any? {
        clipboard.setText(AnnotatedString(address))
        Toast.makeText(context, "地址已复制", Toast.LENGTH_SHORT).show()
        return Unit
    }
}

/** The app's row icons (`AppIcons.hint`: the note row's leading icon, an outlined info mark). */
object AppIcons {
    @JvmField
    val hint: Function2<Composer, Int, Unit> = { composer: Composer, _: Int ->
        runComposable(composer) { Icon(Icons.Outlined.Info, null) }
    }
}

/**
 * The brightness override ScreenOnHandle mode 1 resets when the Wi-Fi upload page closes (no file in
 * the first commit; `reset()` is its only call). The page dims through its window's attributes
 * (PageBitmapLoader3 kind 14), which ScreenOnHandle restores right after; nothing else in the tree
 * keeps a brightness of its own, so there is nothing more to clear.
 */
object BrightnessController {
    fun reset() {}
}
