/*
 * Drives the SMB library form through Compose UI tests: it types into fields found by their
 * labels, steps through 下一步, then saves or runs 测试连接, and checks the library row written to the
 * database (name, type, address, parsed settings) and the toasts shown. The add tests compose the
 * form only while a visibility state holds, and the close action clears it; the edit test composes
 * it while an editing state holds a row and password. Saves run on a scope remembered in the
 * composition, so each test polls the database while idling the main looper, then waits on the
 * message state before ending. Two tests run against a LocalSamba instance closed by use.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import java.net.ServerSocket
import android.graphics.Color
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The SMB dialog as renderApp's SMB branch composes it (its visible flag, ToggleAction 20 to
 * close, RefreshLauncher mode 0 to save): its fields show, and the form's save adds the library
 * (ConnectSourceJob) for a server on 127.0.0.1, with settings it can be opened with, and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SmbLibraryFormTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theFormShowsItsFieldsAndSavesTheLibrary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Every test sets this before composing the form.
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The socket is closed at once, so nothing opened here listens on the port; the test only
        // checks that it turns up in the saved address and settings.
        val port = ServerSocket(0).use { it.localPort }
        // Typed as Any? because the launcher and close action receive them cast; visible starts
        // true so the form is shown.
        val visible = mutableStateOf<Any?>(true)
        val message = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        rule.setContent {
            // renderApp's scope outlives the dialog: the save goes on after it closes
            val scope = rememberCoroutineScope()
            // The form is composed only while this holds, so clearing visible removes it from the
            // screen.
            if (MainActivity.isSmbEnabled(visible)) {
                // Gets the same visible state so a save can close the dialog; message carries
                // progress that awaitScanEnd waits on.
                val save = RefreshLauncher(scope, visible as MutableState<Boolean>, db, activity, message as MutableState<String?>, running, 0)
                // With the first four arguments null the form opens for adding; the editor test
                // passes stored settings, password, name and a name rule in these places.
                SmbLibraryForm.F(null, null, null, null, ToggleAction(visible, 20), save as (Any?, Any?, Any?, Any?) -> Any?, currentComposer, 24576, 15)
            }
        }
        rule.onNodeWithText("添加 SMB 漫画库").assertExists()
        rule.onNodeWithText("名称").performTextInput("NAS")
        rule.onNodeWithText("IP 或主机").performTextInput("127.0.0.1")
        // Port and share fields appear only once the advanced section is opened, which may need a
        // scroll first.
        rule.onNodeWithText("高级设置 ﹀").performScrollTo().performClick()
        rule.onNodeWithText("端口（可选）").performTextInput("$port")
        rule.onNodeWithText("共享文件夹名（可选）").performTextInput("comics")
        // 添加 exists only after 下一步, so the two presses must come in this order.
        rule.onNodeWithText("下一步").performClick()
        rule.onNodeWithText("添加").performClick()

        // Idling the looper on each poll lets posted work run; the loop ends once a library row
        // exists.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.bookmarkDao().getAll() }.isNotEmpty() }
        val library = runBlocking { db.bookmarkDao().getAll() }.single()
        // The port is not 445, so it stays in the address.
        assertEquals(listOf("NAS", "SMB", "smb://127.0.0.1:$port/comics"), listOf(library.name, library.type, library.uri))
        // The save closed the dialog.
        assertEquals(false, visible.value)
        // the row keeps the settings the SMB library is opened with
        val stored = SmbConfigParsing.parseSmbConfig(library.config)!!
        assertEquals(listOf("127.0.0.1", port, "comics"), listOf(stored.host, stored.port, stored.share))
        // Waits on message so nothing from this save's scan is left running when the test ends.
        rule.awaitScanEnd(message)
    }

    /**
     * The Guest switch (CacheCleanupContent kind 4): switched on after 下一步 it hides the login group
     * and sends the form back to 下一步; the library is then saved with an anonymous login.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theGuestSwitchHidesTheLoginAndSavesAnAnonymousLibrary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val visible = mutableStateOf<Any?>(true)
        val message = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        rule.setContent {
            val scope = rememberCoroutineScope()
            if (MainActivity.isSmbEnabled(visible)) {
                val save = RefreshLauncher(scope, visible as MutableState<Boolean>, db, activity, message as MutableState<String?>, running, 0)
                SmbLibraryForm.F(null, null, null, null, ToggleAction(visible, 20), save as (Any?, Any?, Any?, Any?) -> Any?, currentComposer, 24576, 15)
            }
        }
        rule.onNodeWithText("名称").performTextInput("NAS")
        rule.onNodeWithText("IP 或主机").performTextInput("127.0.0.1")
        rule.onNodeWithText("用户名").performTextInput("reader")
        rule.onNodeWithText("下一步").performClick()
        rule.onNodeWithText("添加").assertExists()
        // The first toggleable node is the Guest switch.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onNodeWithText("用户名").assertDoesNotExist()
        rule.onNodeWithText("添加").assertDoesNotExist()
        // Switching it sent the form back a step, so 下一步 is needed again before 添加.
        rule.onNodeWithText("下一步").performClick()
        rule.onNodeWithText("添加").performClick()

        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.bookmarkDao().getAll() }.isNotEmpty() }
        val stored = SmbConfigParsing.parseSmbConfig(runBlocking { db.bookmarkDao().getAll() }.single().config)!!
        // The typed user name "reader" is dropped: an anonymous library stores an empty user.
        assertEquals(listOf("", true), listOf(stored.user, stored.anonymous))
        rule.awaitScanEnd(message)
    }

    /** The library editor's SMB branch: the form filled from the stored library; its save updates the row and keeps the password. */
    @Test
    fun theEditorUpdatesTheStoredLibrary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val port = ServerSocket(0).use { it.localPort }
        // A free port, as above; toUrl and toJson give the row's address and settings in the form
        // the save writes.
        val settings = SmbLibraryConfig("127.0.0.1", port, "comics", "", "", "reader", false, false)
        val library = runBlocking {
            val id = db.bookmarkDao().insert(RepoEntity(0L, settings.toUrl(), "NAS", 1L, 0L, 0, "SMB", settings.toJson()))
            // Read back so the test holds the row with its generated id.
            db.bookmarkDao().findById(id)!!
        }
        // Holds the row and its password; readRemoteSelection gives the pair back, and the close
        // action clears it.
        val editing = mutableStateOf<Any?>(Pair(library, "secret"))
        val message = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        rule.setContent {
            val scope = rememberCoroutineScope()
            val selection = MainActivity.readRemoteSelection(editing)
            if (selection != null) {
                val source = selection.first as RepoEntity
                // The save is given the source row, so it updates that row rather than adding one.
                val save = RemoteLibraryEditSave(source, scope, editing, db, activity, message, running, 0)
                SmbLibraryForm.F(SmbConfigParsing.parseSmbConfig(source.config), selection.second as String?, source.name, NameRuleEmpty, ToggleAction(editing, 24), save, currentComposer, 24576, 0)
            }
        }
        rule.onNodeWithText("编辑 SMB 漫画库").assertExists()
        // The header shows host and share joined by a dot, as displayName builds them.
        rule.onNodeWithText("127.0.0.1·comics").assertExists()
        rule.onNodeWithText("NAS").performTextReplacement("书库")
        rule.onNodeWithText("高级设置 ﹀").performScrollTo().performClick()
        // The share field is found by its current text.
        rule.onNodeWithText("comics").performTextReplacement("manga")
        rule.onNodeWithText("下一步").performClick()
        rule.onNodeWithText("保存").performClick()

        // The editing state clears as soon as 保存 is pressed, before the row changes, hence the
        // poll below.
        assertEquals(null, editing.value)
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.bookmarkDao().findById(library.id) }!!.name == "书库" }
        val saved = runBlocking { db.bookmarkDao().findById(library.id) }!!
        assertEquals("smb://127.0.0.1:$port/manga", saved.uri)
        assertEquals("manga", SmbConfigParsing.parseSmbConfig(saved.config)!!.share)
        // Polled because this value is written after the row; it returns the password from the
        // editing pair, though the form never retyped it.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); archiveNamesLibraryName(app, library.id) != null }
        assertEquals("secret", archiveNamesLibraryName(app, library.id))
        rule.awaitScanEnd(message)
    }

    /**
     * From the form: 测试连接 runs the first commit's connection test (ShareConnectionWorker) on a samba guest
     * share (127.0.0.1:14450); the share answers, so the form's input is submitted, the library saved and its scan
     * stores the share's two books.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aTestedGuestShareIsSavedAndScannedIntoBooks() = LocalSamba().use { samba ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        RemoteLibraries.appContext = app
        val db = AppDatabase.baseMigration.getInstance(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // Two books go on the share before the form connects.
        samba.put(colourBook(File(samba.base, "Alpha.cbz"), Color.RED))
        samba.put(colourBook(File(samba.base, "Beta.cbz"), Color.BLUE))
        val visible = mutableStateOf<Any?>(true)
        val message = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        rule.setContent {
            val scope = rememberCoroutineScope()
            if (MainActivity.isSmbEnabled(visible)) {
                val save = RefreshLauncher(scope, visible as MutableState<Boolean>, db, activity, message as MutableState<String?>, running, 0)
                SmbLibraryForm.F(null, null, null, null, ToggleAction(visible, 20), save as (Any?, Any?, Any?, Any?) -> Any?, currentComposer, 24576, 15)
            }
        }
        rule.onNodeWithText("名称").performTextInput("NAS")
        rule.onNodeWithText("IP 或主机").performTextInput("127.0.0.1")
        rule.onNodeWithText("高级设置 ﹀").performScrollTo().performClick()
        rule.onNodeWithText("端口（可选）").performTextInput("${samba.port}")
        rule.onNodeWithText("共享文件夹名（可选）").performTextInput(samba.share)
        rule.onNodeWithText("下一步").performClick()
        // 测试连接 in place of 添加: a successful test submits the form on its own.
        rule.onNodeWithText("测试连接").performClick()

        rule.awaitScanEnd(message)
        // The toast reports the share's two entries before the library is added.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("连接成功，目录中有 2 项，正在添加…"))
        val library = runBlocking { db.bookmarkDao().getAll() }.single()
        val books = runBlocking { db.bookDao().getFileNamesByRepo(library.id) }
        // The expected names fix the port at 14450, so they hold only while samba.port is 14450;
        // they are sorted as the scan gives no order.
        assertEquals(listOf("scan-smb://127.0.0.1:14450/comics/Alpha.cbz", "scan-smb://127.0.0.1:14450/comics/Beta.cbz"), books.sorted())
    }

    /**
     * A blank share: 测试连接 lists the samba server's shares (srvsvc over IPC$) and the form shows them to pick
     * from, the test share and no IPC$.
     */
    @Test
    fun aBlankShareListsTheServersShares() = LocalSamba().use { samba ->
        RemoteLibraries.appContext = ApplicationProvider.getApplicationContext<Application>()
        val visible = mutableStateOf<Any?>(true)
        rule.setContent {
            if (MainActivity.isSmbEnabled(visible)) {
                // The save does nothing here; only the share listing is checked.
                SmbLibraryForm.F(null, null, null, null, ToggleAction(visible, 20), { _: Any?, _: Any?, _: Any?, _: Any? -> null }, currentComposer, 24576, 15)
            }
        }
        rule.onNodeWithText("名称").performTextInput("NAS")
        rule.onNodeWithText("IP 或主机").performTextInput("127.0.0.1")
        rule.onNodeWithText("高级设置 ﹀").performScrollTo().performClick()
        rule.onNodeWithText("端口（可选）").performTextInput("${samba.port}")
        // No share is typed, so 测试连接 asks the server for its share list.
        rule.onNodeWithText("下一步").performClick()
        rule.onNodeWithText("测试连接").performClick()

        // Waits for the first toast, which carries the listing's result.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getLatestToast() != null }
        assertEquals("连接成功，发现 1 个共享，请选择一个", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText(samba.share).assertExists()
        // The server's IPC$ share is left out of the list to pick from.
        rule.onNodeWithText("IPC$").assertDoesNotExist()
    }
}
