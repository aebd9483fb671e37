package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/*
 * MainActivity's merged lambda classes whose bodies only set its state holders, hide its picker
 * sheets, launch the folder picker or push a route. The shrunk build merged many lambdas into
 * one class with a kind byte; each factory below takes the same captures and kind and returns
 * the lambda that kind stands for (MainActivity imports each under its shrunk name).
 */

/** `sf1(state, 18..22)`: stores the value handed in (home tab, source editor, book sheet). */
fun stateSetter(state: MutableState<Any?>, kind: Byte): (Any?) -> Any? = { value ->
    state.value = value
    Unit
}

/**
 * `ux(first, second, 7..9)`: 7 and 8 close the OPDS / Komga form and drop the pending remote
 * draft; 9 closes the open library (no library selected, no book list).
 */
fun closeAndClear(first: MutableState<Any?>, second: MutableState<Any?>, kind: Byte): () -> Any? = {
    first.value = if (kind.toInt() == 9) null else false
    second.value = null
    Unit
}

/** `qn2(sourcePicker, remotePicker, 0/1)`: dismisses the local (0) or the remote (1) source sheet. */
fun dismissPicker(sourcePicker: MutableState<Any?>, remotePicker: MutableState<Any?>, kind: Byte): () -> Any? = {
    if (kind.toInt() == 0) {
        sourcePicker.value = false
    } else {
        remotePicker.value = false
    }
    Unit
}

/** `by0(folderPicker, 1)`: opens the system folder picker (SAF tree). */
fun launchFolderPicker(folderPicker: ActivityResultLauncher<*>, kind: Byte): () -> Any? = {
    @Suppress("UNCHECKED_CAST")
    (folderPicker as ActivityResultLauncher<Any?>).launch(null)
    Unit
}

/** `nw(folderPicker, sourcePicker, remotePicker, 6)`: the local folder entry: hides both sheets, then opens the folder picker. */
fun pickFolderFromSheet(folderPicker: ActivityResultLauncher<*>, sourcePicker: MutableState<Any?>, remotePicker: MutableState<Any?>, kind: Byte): () -> Any? = {
    sourcePicker.value = false
    remotePicker.value = false
    @Suppress("UNCHECKED_CAST")
    (folderPicker as ActivityResultLauncher<Any?>).launch(null)
    Unit
}

/**
 * `oy(...)`: with kinds 18, 19, 26, 29 (SMB, WebDAV, OPDS, Komga entries of the source sheets) it
 * hides both sheets and shows its form; with the other kinds it pushes a route. Only the routes
 * its callers name for sure are written: 16 the search screen (`wa4`), 17 the settings root
 * (`mb4`).
 */
fun sheetOrRouteAction(first: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, kind: Byte): () -> Any? = {
    when (kind.toInt()) {
        18, 19, 26, 29 -> {
            second.value = false
            third.value = false
            first.value = true
        }
        16 -> MainActivity.pushRoute(first, second, third, wa4.a)
        17 -> MainActivity.pushRoute(first, second, third, mb4.a)
        else -> throw IllegalStateException("route of kind $kind not known")
    }
    Unit
}

/** `nm2(sourcePicker, remotePicker, nav, pending, stack, 0)`: the home-server entry: hides both sheets and opens the connect-code scanner (`lb4`). */
fun openConnectScanner(sourcePicker: MutableState<Any?>, remotePicker: MutableState<Any?>, navigatingForward: MutableState<Any?>, pendingTransition: MutableState<Any?>, routeStack: MutableState<Any?>, kind: Byte): () -> Any? = {
    sourcePicker.value = false
    remotePicker.value = false
    MainActivity.pushRoute(navigatingForward, pendingTransition, routeStack, lb4.a)
    Unit
}

/** `zh(24)`: the home screen's action that does nothing. */
fun noAction(kind: Byte): () -> Any? = { Unit }

/** `wn2(booksLoaded, null, 0)`: each emission of the book list marks the books as loaded. */
fun markLoaded(loaded: MutableState<Any?>, completion: Any?, kind: Byte): suspend (Any?) -> Unit = {
    loaded.value = true
}

/** `ei1()`: a failing book query ends the list quietly instead of with the exception. */
fun ignoreFlowFailure(): suspend FlowCollector<Any?>.(Throwable) -> Unit = { }
