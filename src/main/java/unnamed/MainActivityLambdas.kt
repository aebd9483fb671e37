package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.documentfile.provider.DocumentFile
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/*
 * MainActivity's merged lambda classes whose bodies only set its state holders, hide its picker
 * sheets, launch the folder picker or push a route. The shrunk build merged many lambdas into
 * one class with a kind byte; each factory below takes the same captures and kind and returns
 * the lambda that kind stands for (MainActivity imports each under its shrunk name).
 */

// The screens take these callbacks as NoArgAction, the app's Function0 type.
private inline fun noArgAction(crossinline block: () -> Any?): NoArgAction = object : NoArgAction {
    override fun invoke(): Any? = block()
}

/** `sf1(state, 18..22)`: stores the value handed in (home tab, source editor, book sheet). */
fun stateSetter(state: MutableState<Any?>, kind: Byte): (Any?) -> Any? = { value ->
    state.value = value
    Unit
}

/**
 * `ux(first, second, 7..9)`: 7 and 8 close the OPDS / Komga form and drop the pending remote
 * draft; 9 closes the open library (no library selected, no book list).
 */
fun closeAndClear(first: MutableState<Any?>, second: MutableState<Any?>, kind: Byte): NoArgAction = noArgAction {
    first.value = if (kind.toInt() == 9) null else false
    second.value = null
    Unit
}

/** `qn2(sourcePicker, remotePicker, 0/1)`: dismisses the local (0) or the remote (1) source sheet. */
fun dismissPicker(sourcePicker: MutableState<Any?>, remotePicker: MutableState<Any?>, kind: Byte): NoArgAction = noArgAction {
    if (kind.toInt() == 0) {
        sourcePicker.value = false
    } else {
        remotePicker.value = false
    }
    Unit
}

/** `by0(folderPicker, 1)`: opens the system folder picker (SAF tree). */
fun launchFolderPicker(folderPicker: ActivityResultLauncher<*>, kind: Byte): NoArgAction = noArgAction {
    @Suppress("UNCHECKED_CAST")
    (folderPicker as ActivityResultLauncher<Any?>).launch(null)
    Unit
}

/** `nw(folderPicker, sourcePicker, remotePicker, 6)`: the local folder entry: hides both sheets, then opens the folder picker. */
fun pickFolderFromSheet(folderPicker: ActivityResultLauncher<*>, sourcePicker: MutableState<Any?>, remotePicker: MutableState<Any?>, kind: Byte): NoArgAction = noArgAction {
    sourcePicker.value = false
    remotePicker.value = false
    @Suppress("UNCHECKED_CAST")
    (folderPicker as ActivityResultLauncher<Any?>).launch(null)
    Unit
}

/**
 * `oy(...)`: with kinds 18, 19, 26, 29 (SMB, WebDAV, OPDS, Komga entries of the source sheets) it
 * hides both sheets and shows its form; with the other kinds it pushes a route. Only the routes
 * its callers name for sure are written: 15 the source-import scanner (`gb4`), 16 the search
 * screen (`wa4`), 17 the settings root (`mb4`), 22 to 25 the memory board, evidence board, lazy shelf
 * and book pile (`cb4`, `va4`, `za4`, `ra4`).
 */
fun sheetOrRouteAction(first: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, kind: Byte): NoArgAction = noArgAction {
    when (kind.toInt()) {
        18, 19, 26, 29 -> {
            second.value = false
            third.value = false
            first.value = true
        }
        // the source import screen's "scan" entry: the QR scanner whose text fills the import URL
        15 -> MainActivity.pushRoute(first, second, third, gb4.a)
        16 -> MainActivity.pushRoute(first, second, third, wa4.a)
        17 -> MainActivity.pushRoute(first, second, third, mb4.a)
        // the lab views' entries on the home screen, each beside its "lab_*" switch: the memory
        // board, the evidence board, the lazy shelf and the book pile
        22 -> MainActivity.pushRoute(first, second, third, cb4.a)
        23 -> MainActivity.pushRoute(first, second, third, va4.a)
        24 -> MainActivity.pushRoute(first, second, third, za4.a)
        25 -> MainActivity.pushRoute(first, second, third, ra4.a)
        else -> throw IllegalStateException("route of kind $kind not known")
    }
    Unit
}

/** `nm2(sourcePicker, remotePicker, nav, pending, stack, 0)`: the home-server entry: hides both sheets and opens the connect-code scanner (`lb4`). */
fun openConnectScanner(sourcePicker: MutableState<Any?>, remotePicker: MutableState<Any?>, navigatingForward: MutableState<Any?>, pendingTransition: MutableState<Any?>, routeStack: MutableState<Any?>, kind: Byte): NoArgAction = noArgAction {
    sourcePicker.value = false
    remotePicker.value = false
    MainActivity.pushRoute(navigatingForward, pendingTransition, routeStack, lb4.a)
    Unit
}

/** `zh(24)`: the home screen's action that does nothing. */
fun noAction(kind: Byte): NoArgAction = noArgAction { Unit }

/** `wn2(booksLoaded, null, 0)`: each emission of the book list marks the books as loaded. */
fun markLoaded(loaded: MutableState<Any?>, completion: Any?, kind: Byte): suspend (Any?) -> Unit = {
    loaded.value = true
}

/** `ei1()`: a failing book query ends the list quietly instead of with the exception. */
fun ignoreFlowFailure(): suspend FlowCollector<Any?>.(Throwable) -> Unit = { }

/** `hl(prefs, 11)`: the home tab's saveable state, first the page chosen for the start ("home_initial_tab", default "recent"). */
fun initialHomeTab(prefs: AppSettings, kind: Byte): () -> Any? = {
    mutableStateOf<Any?>(prefs.prefs.getString("home_initial_tab", "recent") ?: "recent")
}

/**
 * `zm2(onShelves, onShelvesState, null)`: keyed on whether the home tab is the shelves tab; leaving
 * the shelves tab is a shelf exit for the privacy auto-hide, then the new value is kept.
 */
fun shelvesTabWatcher(onShelves: Boolean, onShelvesState: MutableState<Any?>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (onShelvesState.value == true && !onShelves) {
        ShelfPrivacy.onAutoHideEvent(AutoHideLevel.SHELF_EXIT)
    }
    onShelvesState.value = onShelves
}

/**
 * `fv(...)`: kind 7 is the folder picker's result (activity, scope, database, pendingFolder): a
 * picked tree is kept with read (and, where granted, write) access and waits, with its folder name,
 * in pendingFolder for the name-and-rule dialog. The trial edition keeps one library, so a second
 * folder is refused as ConnectSourceJob refuses a second remote library. Kinds 5 (delete a
 * library), 6 (open an OPDS entry) and 8 (the navigation's transition) are not written yet.
 */
fun folderPickedAction(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte): (Any?) -> Any? = { result ->
    when (kind.toInt()) {
        7 -> {
            val activity = first as Activity
            val scope = second as CoroutineScope
            val database = third as AppDatabase
            @Suppress("UNCHECKED_CAST")
            val pendingFolder = fourth as MutableState<Any?>
            val uri = result as Uri?
            if (uri != null) {
                scope.launch {
                    if (!TrialLimiter.isLibraryEmpty(database)) {
                        TrialLimiter.showToast(activity, "仲夏版最多添加 1 个漫画库")
                    } else {
                        ReaderUtils.takePersistablePermission(activity, uri)
                        pendingFolder.value = Pair(uri, DocumentFile.fromTreeUri(activity, uri)?.name)
                    }
                }
            }
        }
        else -> throw IllegalStateException("folder action of kind $kind not known")
    }
    Unit
}
