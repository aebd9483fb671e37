package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import com.brabenia.reader.app.online.OnlineBookCache
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.app.online.TestSite
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/**
 * Books of a scanned local folder library (LibraryScanner) tapped on the home shelf open in
 * the reader route: an image folder as a folder, a password zip through the password dialog, a zip of
 * chapter folders with its chapters in the 目录 panel; a bookmark of the panel opens its page. An
 * online chapter read in the reader writes the online history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShelfReaderRouteTest {
    // The composition's coroutines (rememberCoroutineScope) resume on the test thread, as they do on the main
    // thread in the app: the rule's default unconfined dispatcher resumes them on the IO worker after a withContext.
    @OptIn(ExperimentalTestApi::class)
    private val rule = createComposeRule(StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = AppDatabase.baseMigration.getInstance(app)

    @After
    fun finishStart() = finishStartupWork()

    private fun png(colour: Int): ByteArray = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A document tree over [root] (the library folder the picker hands over), its documents by path. */
    class TreeProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf("document_id", "_display_name", "mime_type", "_size", "last_modified")
            val id = DocumentsContract.getDocumentId(uri)
            val ids = if (uri.path!!.endsWith("/children")) file(id).list()!!.map { if (id == "root") it else "$id/$it" } else listOf(id)
            return MatrixCursor(columns).apply {
                ids.map { it to file(it) }.forEach { (id, file) ->
                    addRow(columns.map { c ->
                        when (c) {
                            "document_id" -> id
                            "_display_name" -> file.name
                            "mime_type" -> if (file.isDirectory) DocumentsContract.Document.MIME_TYPE_DIR else "application/octet-stream"
                            "_size" -> file.length()
                            "last_modified" -> file.lastModified()
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        lateinit var root: File
        fun file(id: String) = if (id == "root") root else File(root, id)
    }

    /** Scans [folder] as the library (a document tree), shows the home shelf with its books and taps the book whose title starts with [name]; returns the route area. */
    private fun openFromShelf(folder: File, name: String, beforeShow: suspend (String) -> Unit = {}): () -> View? {
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
        root = folder
        Robolectric.setupContentProvider(TreeProvider::class.java, "test.librarytree")
        // known as a documents provider, so DocumentsContract.isDocumentUri holds and a folder's DocumentFile lists its own children, not the tree's
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply {
            providerInfo = ProviderInfo().apply { authority = "test.librarytree"; packageName = app.packageName; this.name = TreeProvider::class.java.name }
        })
        val tree = DocumentsContract.buildTreeDocumentUri("test.librarytree", "root")
        val st = routeStates()
        var title = ""
        runBlocking {
            val id = db.bookmarkDao().insert(RepoEntity(0L, tree.toString(), "Library", 1L, 0L, 0, "SAF", null))
            scanLibrary(db.bookmarkDao().findById(id)!!, app, db, BookCounter.countBooks(db, id))
            val book = db.bookDao().observeAll().first().single { it.title.startsWith(name) }
            title = book.title
            beforeShow(book.id)
            st[0].value = db.bookDao().observeAll().first()
            st[6].value = id
        }
        val root = showRouteArea(rule, st, Robolectric.buildActivity(MainActivity::class.java).get(), db, mutableStateOf<Any?>("shelf"))
        rule.onNodeWithText(title).performClick()
        return root
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** A folder of three PNGs, stored by the scan as a FOLDER book, opens as an image folder on its first page. */
    @Test
    fun anImageFolderBookOpensItsPages() {
        val library = tmp.newFolder("Library")
        File(library, "Folder Book").apply { mkdirs() }.let { dir ->
            listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { i, c -> File(dir, "0$i.png").writeBytes(png(c)) }
        }
        val root = openFromShelf(library, "Folder Book")
        rule.waitUntil(10_000) { idle(); shownFirstPage(root())?.pageBitmap != null }
        assertEquals(3, runBlocking { findReader(root()!!)!!.shownDocument!!.pageCount() })
    }

    /**
     * A folder of the chapter folders ch1/ and ch2/ is stored by the scan with both as chapters and opens at ch1's two pages;
     * a tap past ch1's last page shows ch2's first (blue) page, a tap before it goes back to ch1's last page.
     */
    @Test
    fun aFolderOfChapterFoldersOpensItsFirstChapterAndTurnsIntoTheNext() {
        val library = tmp.newFolder("Library")
        listOf("ch1/01.png", "ch1/02.png", "ch2/01.png").forEach { File(library, "Chaps/$it").apply { parentFile!!.mkdirs() }.writeBytes(png(if (it.startsWith("ch2")) Color.BLUE else Color.RED)) }
        val root = openFromShelf(library, "Chaps") { id -> assertEquals(listOf("ch1", "ch2"), db.repoDao().getByBook(id).map { it.title }) }
        rule.waitUntil(10_000) { idle(); shownFirstPage(root())?.pageBitmap != null }
        val reader = findReader(root()!!)!!
        assertEquals(2, runBlocking { reader.shownDocument!!.pageCount() })
        /** The shown page's view once it is decoded (after the layout pass a device's next frame would give). */
        fun shown(): PanelReaderView? {
            idle()
            shownFirstPage(root())
            val pager = reader.scrollViewer
            return (0 until pager.childCount).map { pager.getChildAt(it) as PanelReaderView }
                .firstOrNull { it.pageIndex == pager.currentPageIndex() && it.pageBitmap != null }
        }
        fun tap(fraction: Float) = rule.runOnIdle {
            val page = shown()!!
            val t = SystemClock.uptimeMillis()
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.width * fraction, page.height / 2f, 0))
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.width * fraction, page.height / 2f, 0))
        }
        fun colour(page: PanelReaderView) = page.pageBitmap!!.let { it.getPixel(it.width / 2, it.height / 2) }
        tap(0.9f)
        rule.waitUntil(5_000) { shown()?.pageIndex == 1 }
        tap(0.9f)
        rule.waitUntil(10_000) { shown()?.let { colour(it) == Color.BLUE && it.pageIndex == 0 } == true }
        assertEquals(1, runBlocking { reader.shownDocument!!.pageCount() })
        tap(0.1f)
        rule.waitUntil(10_000) { shown()?.let { colour(it) == Color.RED && it.pageIndex == 1 } == true }
        assertEquals(2, runBlocking { reader.shownDocument!!.pageCount() })
    }

    /** A ZipCrypto cbz asks for its password ("需要密码"); the right one typed in opens its pages; the shelf row is marked locked. */
    @Test
    fun aPasswordZipAsksForItsPasswordAndOpensWithIt() {
        val library = tmp.newFolder("Library")
        File(library, "locked.cbz").writeBytes(java.util.Base64.getDecoder().decode(ZipPageSourceTest.ZIPCRYPTO_CBZ))
        val root = openFromShelf(library, "locked")
        rule.waitUntil(10_000) { idle(); rule.onAllNodesWithText("需要密码").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { db.bookDao().observeAll().first().single().encrypted })
        rule.onNode(hasSetTextAction()).performTextInput("secret")
        rule.onNodeWithText("确定").performClick()
        rule.waitUntil(10_000) { idle(); shownFirstPage(root())?.pageBitmap != null }
        assertEquals(2, runBlocking { findReader(root()!!)!!.shownDocument!!.pageCount() })
    }

    /** A cbz of the chapter folders v1/ and v2/ stored as the book's two chapters opens at v1 and lists both in 目录. */
    @Test
    fun aZipOfChapterFoldersListsItsChapters() {
        val library = tmp.newFolder("Library")
        ZipOutputStream(File(library, "vols.cbz").outputStream()).use { zip ->
            listOf("v1/01.png" to Color.RED, "v1/02.png" to Color.RED, "v2/01.png" to Color.BLUE).forEach { (name, c) ->
                zip.putNextEntry(ZipEntry(name)); zip.write(png(c)); zip.closeEntry()
            }
        }
        // the chapter rows the book's analysis stores for its folders (the scan analyses folder books only)
        val root = openFromShelf(library, "vols") { id ->
            val uri = db.bookDao().findById(id)!!.uri
            db.repoDao().deleteAllFor(id)
            db.repoDao().insertAll(listOf(ChapterEntity(id, 0, "v1", uri, "v1/", "ARCHIVE_DIR", 2, 0, 0L), ChapterEntity(id, 1, "v2", uri, "v2/", "ARCHIVE_DIR", 1, 0, 0L)))
        }
        rule.waitUntil(10_000) { idle(); shownFirstPage(root())?.pageBitmap != null }
        rule.runOnIdle { findReader(root()!!)!!.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("目录").performClick()
        rule.onNodeWithText("目录 · 共 2 章").assertExists()
        rule.onNodeWithText("v2").assertExists()
    }

    /**
     * A stored bookmark on page 6 is listed in the panel's 书签 tab with its saved thumbnail drawn
     * at the row's start (the first commit's PageThumbnailItem); a tap on it opens that page.
     */
    @Test
    fun aBookmarkOfThePanelShowsItsThumbnailAndOpensItsPage() {
        val library = tmp.newFolder("Library")
        colourBook(File(library, "eight.cbz"), *IntArray(8) { if (it % 2 == 0) Color.RED else Color.BLUE })
        val root = openFromShelf(library, "eight") { id ->
            val mark = db.chapterDao().insertBookmark(BookmarkRow(0, id, 0, 5, "", "", 1L))
            CoverCache(app).bookmarkFile(mark).apply { parentFile!!.mkdirs() }.writeBytes(png(Color.MAGENTA))
        }
        rule.waitUntil(10_000) { idle(); shownFirstPage(root())?.pageBitmap != null }
        val reader = findReader(root()!!)!!
        rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
        rule.onNodeWithContentDescription("目录").performClick()
        rule.onNodeWithText("书签").performClick()
        // The panel's sheet (its dialog window) as the screen shows it: the row's thumbnail is drawn in it.
        rule.waitUntil(5_000) {
            val sheet = ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.width > 0 } ?: return@waitUntil false
            val image = Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888).also { sheet.draw(android.graphics.Canvas(it)) }
            IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }.contains(Color.MAGENTA)
        }
        rule.onNodeWithText("第 6 页").performClick()
        rule.waitUntil(5_000) { idle(); reader.scrollViewer.currentPageIndex() == 5 }
    }

    /**
     * A chapter of an online book (its pages served on 127.0.0.1) tapped on its detail: a page turned
     * in the reader is written to the online history, at that chapter and page, under the book's key, so
     * back on the detail the 继续 label (none before) shows that chapter.
     */
    @Test
    fun turningAPageOfAnOnlineChapterWritesItsHistory() {
        val site = TestSite()
        try {
            site.put("/c/1", "<div class=\"pages\"><img src=\"/img/1.png\"><img src=\"/img/2.png\"></div>")
            site.pages["/img/1.png"] = png(Color.RED)
            site.pages["/img/2.png"] = png(Color.BLUE)
            val url = "${site.base}book/1"
            val json = JSONObject().put("bookSourceName", "Test").put("bookSourceUrl", site.base).put("ruleBookContent", "div.pages img@src").toString()
            val sourceId = runBlocking { db.onlineSourceDao().insert(OnlineSource(0, 0, site.base, "Test", "", json, true)) }
            val key = OnlineReadingStore.INSTANCE.bookKeyOf(sourceId, url)
            OnlineBookCache.write(app, key, OnlineBookCache.Entry("Moon", "", "", emptyMap(), listOf(OnlineChapter(0, "第1话", "${site.base}c/0"), OnlineChapter(1, "第2话", "${site.base}c/1")), System.currentTimeMillis()))
            app.getSharedPreferences("reader_prefs", 0).edit()
                .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
            val st = routeStates()
            val root = showRouteArea(rule, st)
            pushRoute(st, OnlineDetailRoute(sourceId, url, "Moon", ""))
            rule.waitUntil(5_000) { rule.onAllNodesWithText("2 章 · Test").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("继续 ·", substring = true).assertDoesNotExist()
            rule.onNodeWithText("第2话").performClick()
            rule.waitUntil(10_000) { idle(); shownFirstPage(root())?.pageBitmap != null }
            val reader = findReader(root()!!)!!
            rule.runOnIdle { reader.turnForward() }
            rule.waitUntil(10_000) { idle(); runBlocking { db.onlineSourceDao().history() }.any { it.bookKey == key && it.lastPage == 1 } }
            rule.runOnIdle { reader.scrollViewer.onCenterTap!!.invoke() }
            rule.onNodeWithContentDescription("返回").performClick()
            rule.waitUntil(10_000) { idle(); rule.onAllNodesWithText("继续 · 第2话").fetchSemanticsNodes().isNotEmpty() }
        } finally {
            site.close()
        }
    }
}
