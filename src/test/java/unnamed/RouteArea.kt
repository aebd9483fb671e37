package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The values renderRoute's home branch reads (loaded flag, import flag, selected library, column counts). */
fun homeRouteStates(st: List<MutableState<Any?>>) {
    st[1].value = true
    st[3].value = false
    st[6].value = 0L
    listOf(8, 11, 15).forEach { st[it].value = 3 }
}

/** renderRoute's 48 state holders in its parameter order (entries .. selectedIndex), the values its branches read set; the back stack (20) holds the home route. */
fun routeStates(): List<MutableState<Any?>> = List(48) { mutableStateOf<Any?>(null) }.also { st ->
    homeRouteStates(st)
    listOf(21, 28, 31).forEach { st[it].value = false }
    st[32].value = ""
    st[40].value = 3
    st[20].value = listOf(LibraryRoute)
}

/**
 * Draws the route area (ReaderNavContent) of [st] in [rule]: [route], else the top of the back stack.
 * [startImport] is renderApp's library scan on the content's scope. Returns the compose view once drawn.
 */
fun showRouteArea(
    rule: ComposeContentTestRule, st: List<MutableState<Any?>> = routeStates(),
    activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).get(),
    db: AppDatabase = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext()),
    homeTab: MutableState<Any?> = mutableStateOf(null), route: Route? = null,
    startImport: (CoroutineScope) -> (Any?) -> Any? = { { _: Any? -> Unit } },
): () -> View? {
    var root: View? = null
    rule.setContent {
        root = LocalView.current
        val scope = rememberCoroutineScope()
        ReaderNavContent(
            rememberSaveableStateHolder(), activity, AppSettings(ApplicationProvider.getApplicationContext()), startImport(scope), scope, db,
            homeTab, false, rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {},
            st[0], st[1], st[2], st[3], st[4], st[5], st[6], st[7], st[8], st[9], st[10], st[11], st[12], st[13], st[14], st[15], st[16], st[17], st[18], st[19], st[20], st[21], st[22], st[23], st[24], st[25], st[26], st[27], st[28], st[29], st[30], st[31], st[32], st[33], st[34], st[35], st[36], st[37], st[38], st[39], st[40], st[41], st[42], st[43], st[44], st[45], st[46], st[47],
        ).invoke(null, route ?: (st[20].value as List<*>).last() as Route, currentComposer, 0)
    }
    return { root }
}

/** Pushes [route] on [st]'s back stack (MainActivity.pushRoute, as a tap does). */
fun pushRoute(st: List<MutableState<Any?>>, route: Route) = MainActivity.pushRoute(st[18], st[19], st[20], route)

/** Renders the route area at the home route, pushes [route]; returns the route stack. */
fun showRoute(rule: ComposeContentTestRule, route: Route): MutableState<Any?> {
    val st = routeStates()
    showRouteArea(rule, st)
    pushRoute(st, route)
    return st[20]
}

/** The reader view under [view] (the route area's reader screen), if one is shown. */
fun findReader(view: View): PageRenderer? = view as? PageRenderer
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findReader(g.getChildAt(it)) } }

/** What the reader shows now: the curl, the ripple viewer or a flip engine, the document and its page. */
val PageRenderer.curlShown: Boolean get() = currentViewer === curlViewer
val PageRenderer.rippleShown: Boolean get() = currentViewer === rippleViewer
val PageRenderer.flipShown: PageViewHost? get() = (currentViewer as? PageViewHost)?.takeIf { it !== rippleViewer }
val PageRenderer.shownDocument: PageSource? get() = openState?.source
fun PageRenderer.shownPage(): Int = currentPageIndex

/** Gives [host] the layout pass at its own size that a device's next frame would give it. */
fun relayout(host: View) {
    host.measure(View.MeasureSpec.makeMeasureSpec(host.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(host.height, View.MeasureSpec.EXACTLY))
    host.layout(host.left, host.top, host.right, host.bottom)
}

/**
 * The paged viewer's page 0 under the route area's [root], if bound: Robolectric's compose host lays
 * out an AndroidView once, so a later layout request of the viewer (its pages bound) first gets the
 * pass a device's next frame would give it.
 */
fun shownFirstPage(root: View?): PanelReaderView? {
    val pager = root?.let { findReader(it) }?.scrollViewer
    (pager?.parent?.parent as? View)?.takeIf { it.isLayoutRequested }?.let { relayout(it) }
    return pager?.let { p -> (0 until p.childCount).map { p.getChildAt(it) as PanelReaderView }.firstOrNull { it.pageIndex == 0 } }
}

/** Writes a cbz to [file] whose pages (40 x 60 PNGs, 00.png on) are each one plain colour of [colours]; returns the file. */
fun colourBook(file: File, vararg colours: Int): File {
    ZipOutputStream(file.outputStream()).use { zip ->
        colours.forEachIndexed { i, colour ->
            zip.putNextEntry(ZipEntry("%02d.png".format(i)))
            zip.write(ByteArrayOutputStream().also {
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray())
            zip.closeEntry()
        }
    }
    return file
}

/** Stores the library book "a" (Alpha, file:///a.cbz) with its chapter 2 ("Ch 2") and a bookmark noted [note] on that chapter's page 5. */
fun storeBookmarkedBook(note: String = "a note") {
    val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext<android.app.Application>())
    runBlocking {
        db.bookDao().upsert(BookEntity(
            "a", "file:///a.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        ))
        db.repoDao().insertAll(listOf(ChapterEntity("a", 1, "Ch 2", "file:///a.cbz", "ch2/", "ARCHIVE_DIR", 12, 0, 0L)))
        db.chapterDao().insertBookmark(BookmarkRow(0, "a", 1, 4, "Ch 2", note, 100))
    }
}

/** Waits until [stack]'s top is a reader route and checks it opens [storeBookmarkedBook]'s bookmark: chapter 2 of "a" at page 5. */
fun ComposeContentTestRule.awaitBookmarkOpened(stack: MutableState<Any?>) {
    waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); (stack.value as List<*>).last() is ReaderRoute }
    val reader = (stack.value as List<*>).last() as ReaderRoute
    assertEquals(OpenTarget(1, 4), reader.position)
    assertEquals(ArchiveEntryRequest(Uri.parse("file:///a.cbz"), "ch2/", "Ch 2", PageInfo2("a", 1)), reader.book)
}
