package unnamed

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.TestSite
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The book-info editor (BookInfoEditor around MatchFillSection): the detail route's 编辑 opens
 * it; edited fields are saved to the book (BookUpdateAction 0, BookTaskLambda 0) and the detail
 * shows the new title; 本地识别填充 matches the name against the bundled index (MetadataLoader) and a
 * picked record fills author, tags and summary; 网络识别填充 searches the subject API (a site on 127.0.0.1 here) and a picked
 * hit fills author, tags and summary (a failed detail shows 识别失败); 更换封面 stores the picked image as the book's cover
 * (ImportCoverJob).
 */
@RunWith(RobolectricTestRunner::class)
class BookInfoEditorTest {
    // The detail's effects resume on the test thread, as on the main thread in the app: under the rule's default
    // unconfined dispatcher they went on on Room's IO thread and set the chapters while the list measured.
    @OptIn(ExperimentalTestApi::class)
    private val rule = createComposeRule(StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = AppDatabase.baseMigration.getInstance(app)
    private val site = TestSite()

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finish() {
        HttpRequestCall.apiOrigin = null
        MetadataLoader.cached = null
        site.close()
        finishStartupWork()
    }

    private fun openEditor(): () -> android.view.View? {
        runBlocking {
            db.bookDao().upsert(BookEntity(
                "a", "file:///nowhere/alpha.cbz", "Alpha", "ZIP", 1L, 2L, "fp", 1, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 1,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            db.repoDao().insertAll(listOf(ChapterEntity("a", 0, "Chapter one", "u0", "", "ENTRY", 1, 0, 0)))
        }
        val st = routeStates()
        st[27].value = "list"
        st[20].value = listOf(LibraryRoute, DetailRoute("a", false))
        val root = showRouteArea(rule, st)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Alpha").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("编辑").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("本地识别填充").fetchSemanticsNodes().isNotEmpty() }
        return root
    }

    private fun ComposeContentTestRule.field(label: String): SemanticsNodeInteraction =
        onNode(hasSetTextAction() and hasText(label))

    private fun stored() = runBlocking { db.bookDao().findById("a") }!!

    @Test
    fun editedFieldsAreSavedAndTheDetailShowsTheNewTitle() {
        openEditor()
        rule.field("漫画名称").performTextReplacement("Alpha Prime")
        rule.field("作者（可选）").performTextReplacement("Ann")
        rule.field("标签（逗号分隔，可选）").performTextReplacement("sea, town")
        rule.field("简介（可选）").performTextReplacement("A harbour story.")
        rule.onNodeWithText("保存").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("刷新章节").fetchSemanticsNodes().isNotEmpty() }
        val book = stored()
        assertEquals(listOf("Alpha Prime", "Alpha Prime", "Ann", "sea, town", "A harbour story."),
            listOf(book.title, book.customTitle, book.author, book.tags, book.description))
        rule.onNodeWithText("Alpha Prime").assertExists()
    }

    @Test
    fun onlineFillSearchesByTheNameAndAPickedHitFillsTheFields() {
        site.put("/v0/search/subjects?limit=12", """{"data":[{"id":7,"name_cn":"阿尔法","name":"Alpha","platform":"漫画","date":"2001-02-03"}]}""")
        site.put("/v0/subjects/7", """{"name":"Alpha","summary":"Found online.",
            "infobox":[{"key":"作者","value":"Bo"}],"tags":[{"name":"sea"},{"name":"town"}]}""")
        HttpRequestCall.apiOrigin = site.base.trimEnd('/')
        openEditor()
        rule.onNodeWithText("网络识别填充").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("阿尔法").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("阿尔法").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Found online.").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("保存").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("刷新章节").fetchSemanticsNodes().isNotEmpty() }
        val book = stored()
        // the title stays the user's folder title: only author, tags and summary are filled
        assertEquals(listOf("Alpha", "", "Bo", "sea, town", "Found online."),
            listOf(book.title, book.customTitle, book.author, book.tags, book.description))
    }

    @Test
    fun aPickedHitWhoseDetailFailsShowsTheFailure() {
        site.put("/v0/search/subjects?limit=12", """{"data":[{"id":8,"name_cn":"贝塔","name":"Beta","platform":"漫画"}]}""")
        HttpRequestCall.apiOrigin = site.base.trimEnd('/')
        openEditor()
        rule.onNodeWithText("网络识别填充").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("贝塔").fetchSemanticsNodes().isNotEmpty() }
        // the site has no /v0/subjects/8: the detail request answers 404
        rule.onNodeWithText("贝塔").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("识别失败").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("正在识别…").assertDoesNotExist()
    }

    @Test
    fun offlineMatchListsTheIndexedTitlesAndAPickedRecordFillsTheFields() {
        MetadataLoader.cached = null
        writeMetadataIndex(app,
            listOf(arrayOf(11, "Blue Harbor", "蓝色港湾", 500), arrayOf(12, "Red Mountain", "红色山脉", 20)),
            listOf("A harbour town.", "A mountain pass."),
        )
        // Loaded before the click (MetadataLoaderTest covers the load): under the Compose rule the load's
        // continuation after withContext(IO) could go on on the IO worker, and the candidates then
        // never showed (seen in CI and in one of three runs of seed 777001 on 2 cores).
        MetadataLoader.cached = MetadataLoader.load(app)
        openEditor()
        rule.field("漫画名称").performTextReplacement("[Group] Red Mountain Vol.03")
        rule.onNodeWithText("本地识别填充").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("红色山脉").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("红色山脉").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("A mountain pass.").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("保存").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("刷新章节").fetchSemanticsNodes().isNotEmpty() }
        val book = stored()
        assertEquals(listOf("author", "tag", "A mountain pass."), listOf(book.author, book.tags, book.description))
    }

    // A phone tall enough to show 更换封面 unscrolled: performScrollTo launches its scroll on the rule's dispatcher and asks again
    // without running it (it hung).
    @Config(qualifiers = "w360dp-h780dp")
    @Test
    fun aPickedImageBecomesTheBooksCover() {
        val image = tmp.newFile("cover.png")
        image.outputStream().use { android.graphics.Bitmap.createBitmap(4, 6, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val root = openEditor()
        rule.onNodeWithText("更换封面").performClick()
        val activity = shadowOf(root()!!.context as android.app.Activity)
        val request = activity.nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, request.intent.action)
        activity.receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(image)))
        rule.waitUntil(10_000) { stored().coverSource == "USER" }
        assertTrue(java.io.File(stored().coverPath).isFile)
    }
}
