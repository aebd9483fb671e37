package unnamed

import android.graphics.Bitmap
import android.view.PixelCopy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.sqlite.SQLiteConnection
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/*
 * MainActivity's merged lambda classes whose bodies only set its state holders, hide its picker
 * sheets, push a route or watch the home tab, and that have no class under another name in the
 * tree (those are joined by import alias: FlagResetAction, CapturedAction, PermissionAction, ...). The shrunk build merged many lambdas into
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

/** `qn2(sourcePicker, remotePicker, 0/1)`: dismisses the local (0) or the remote (1) source sheet. */
fun dismissPicker(sourcePicker: MutableState<Any?>, remotePicker: MutableState<Any?>, kind: Byte): NoArgAction = noArgAction {
    if (kind.toInt() == 0) {
        sourcePicker.value = false
    } else {
        remotePicker.value = false
    }
    Unit
}

/**
 * `oy(...)`: with kinds 18, 19, 26, 29 (SMB, WebDAV, OPDS, Komga entries of the source sheets) it
 * hides both sheets and shows its form; with the other kinds it pushes a route. Only the routes
 * its callers name for sure are written: 15 the source-import scanner (`gb4`), 16 the search
 * screen (`wa4`), 17 the settings root (`mb4`), 22 to 25 the memory board, evidence board, lazy shelf
 * and book pile (`cb4`, `va4`, `za4`, `ra4`), 20 and 21 the flip board and the card shelf (`xa4`, `ta4`:
 * the home overflow menu takes them beside the flip and card switches); 7 to 13 the settings root's entries,
 * as its body (CacheCleanupContent kind 3) draws them: 7 存储分析 and 8 超分队列 (`qb4`, `ob4`), 10 the
 * row under 阅读 (`kb4`: the reader settings stand between labs and the libraries in ReaderNavContent's
 * order, as the row between 实验室 and 漫画库), 11 漫画库 (`ab4`), 12 应用设置 and 13 实验室 (`pa4`, `ya4`);
 * 9, which the body takes without drawing, the online sources (`hb4`, the one route left: "设置 → 在线
 * → 图源"), 14 the Wi-Fi upload (`rb4`), 27 the home's `openLabs` (`ya4`). 28 (the last of the home's
 * callbacks, which its overflow menu takes) is guessed as the online browse (`db4`) of the first
 * enabled source.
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
        // the overflow menu's flip board (翻板) and card shelf (划卡) entries (LibraryScreen's
        // onDialogDismiss and onBanner)
        20 -> MainActivity.pushRoute(first, second, third, xa4.a)
        21 -> MainActivity.pushRoute(first, second, third, ta4.a)
        // the settings root's entries (its body, CacheCleanupContent kind 3): storage analysis, the SR
        // queue, the libraries, app settings, labs; 14 the manage-libraries screen's "WiFi 导入" row
        7 -> MainActivity.pushRoute(first, second, third, qb4.a)
        8 -> MainActivity.pushRoute(first, second, third, ob4.a)
        11 -> MainActivity.pushRoute(first, second, third, ab4.a)
        12 -> MainActivity.pushRoute(first, second, third, pa4.a)
        13 -> MainActivity.pushRoute(first, second, third, ya4.a)
        14 -> MainActivity.pushRoute(first, second, third, rb4.a)
        9 -> MainActivity.pushRoute(first, second, third, hb4.a)
        10 -> MainActivity.pushRoute(first, second, third, kb4.a)
        27 -> MainActivity.pushRoute(first, second, third, ya4.a)
        28 -> BackgroundTasks.launch {
            val id = AppDatabase.instance?.onlineSourceDao()?.firstEnabledSourceId() ?: return@launch
            withContext(Dispatchers.Main) { MainActivity.pushRoute(first, second, third, OnlineBrowseRoute(id)) }
        }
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
 * `fm2(onCaptured, bitmap, activity)`: the PixelCopy of the window that MainActivity.openBookWithCapture
 * starts. A copy that succeeds hands the bitmap on; any other result recycles it and hands on the
 * software capture instead (null when that fails too), as the PixelCopy-throws path does.
 */
class PixelCopyResult(
    private val onCaptured: (Any?) -> Any?,
    private val bitmap: Bitmap,
    private val activity: MainActivity,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            onCaptured(bitmap)
        } else {
            bitmap.recycle()
            onCaptured(activity.captureSoftwareBitmap())
        }
    }
}

/**
 * `um2(routeStack, navigatingForward, pendingTransition, 0)`: the search screen's back action. It
 * takes its states in `MainActivity.popBackStackEntry`'s order (the pushes take the other order)
 * and pops the top route, as PopStateAction does for the other screens.
 */
fun um2(routeStack: MutableState<Any?>, navigatingForward: MutableState<Any?>, pendingTransition: MutableState<Any?>, kind: Byte): NoArgAction = noArgAction {
    MainActivity.popBackStackEntry(routeStack, navigatingForward, pendingTransition)
    Unit
}

/**
 * `em2(navigatingForward, pendingTransition, routeStack)`: the online downloads screen's open
 * callback. Its four values are the four of the online detail route (source id, the book's
 * detail URL, title, cover URL), which it pushes, as OnlineBookScreenContent's kind 3 does.
 */
fun em2(navigatingForward: MutableState<Any?>, pendingTransition: MutableState<Any?>, routeStack: MutableState<Any?>): (Any?, Any?, Any?, Any?) -> Any? = { sourceId, book, title, coverUrl ->
    MainActivity.pushRoute(navigatingForward, pendingTransition, routeStack, OnlineDetailRoute(sourceId as Long, book as String, title as String, coverUrl as String))
    Unit
}

/**
 * `av(bookId, 6/7)`: the two bookmark statements of `MainActivity.removeSourceBooks`, run on the
 * bookmarks DAO's database: 7 reads the ids of the book's bookmarks (their thumbnails are deleted
 * with them), 6 deletes the book's bookmarks.
 */
fun av(bookId: String, kind: Byte): (SQLiteConnection) -> Any? = { connection ->
    when (kind.toInt()) {
        7 -> connection.prepare("SELECT id FROM bookmarks WHERE bookId = ?").use { statement ->
            statement.bindText(1, bookId)
            buildList { while (statement.step()) add(statement.getLong(0)) }
        }
        6 -> connection.prepare("DELETE FROM bookmarks WHERE bookId = ?").use { statement ->
            statement.bindText(1, bookId)
            statement.step()
            Unit
        }
        else -> throw IllegalStateException("bookmark statement of kind $kind not known")
    }
}

/**
 * `lg2(openCapture, routeStack, null, 4)` (renderApp piece L, keyed on the last route and the open
 * capture): the dissolve open overlay covers the reader route that ActionLambda kind 2 pushes with
 * the capture; once the top route is no longer the reader (the user left it before the reveal
 * cleared the capture), the capture is dropped so that the overlay does not stay over the screen
 * below.
 */
fun openCaptureReset(openCapture: MutableState<Any?>, routeStack: MutableState<Any?>, completion: Any?, kind: Byte): suspend CoroutineScope.() -> Unit = {
    if (openCapture.value != null && (routeStack.value as List<*>).lastOrNull() !is ReaderRoute) openCapture.value = null
}
