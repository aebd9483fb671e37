package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import com.brabenia.reader.app.finishStartupWork
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The folder-name rule editor (MangaInfoEditor.ChoiceRow's sheet around MangaInfoPanel): a
 * preset, the replace-title switch and the custom segments preview what the rule reads from the
 * sample folder name, and 保存 hands on the edited rule.
 */
@RunWith(RobolectricTestRunner::class)
class MangaInfoEditorTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun editsTheRuleAndSavesIt() {
        var saved: Any? = null
        rule.setContent {
            MangaInfoEditor.ChoiceRow("我的漫画", 3, NameRuleEmpty, "某作者—某漫画", { r: Any? -> saved = r }, {}, currentComposer, 0)
        }
        rule.onNodeWithText("作者-漫画名").performClick()
        // The sample is normalized ("—" reads as "-"); without the flag the title is not used.
        rule.onNodeWithText("作者：某作者 · 书名：某漫画（未启用替换）").assertExists()
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("作者：某作者 · 书名：某漫画").assertExists()
        rule.onNodeWithText("自定义").performClick()
        rule.onNodeWithText("分段：① 某作者  ② 某漫画").assertExists()
        rule.onAllNodesWithContentDescription("减少")[0].performClick()
        rule.onNodeWithText("不提取").assertExists()
        rule.onNodeWithText("作者：— · 书名：某漫画").assertExists()
        // The sheet runs past Robolectric's small window, so its button is pressed by its action.
        rule.onNodeWithText("保存").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(MangaInfoWithAuthor("-", 0, 2, true), saved)
    }

    /**
     * From the program's start: 设置 -> 漫画库 -> the library's 文件夹名提取, the preset 作者-漫画名 with
     * 同时用提取的漫画名替换书名 on, a sample name typed shows its parts, 保存: the stored rule keeps the switch and the library's scan names
     * its new book by the extracted title.
     */
    @Test
    fun theTitleSwitchIsSavedFromTheLibrariesRoute() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = AppDatabase.baseMigration.getInstance(app)
        val folder = tmp.newFolder("Library")
        val repoId = runBlocking { db.bookmarkDao().insert(RepoEntity(0L, Uri.fromFile(folder).toString(), "我的漫画", 1L, 0L, 0, "SAF", null)) }
        ShadowEnvironment.addExternalDir("emulated")
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }
        rule.onNodeWithContentDescription("设置").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("漫画库").fetchSemanticsNodes().isNotEmpty() }
        // the 漫画库 row (its section's header reads 漫画库 too)
        rule.onNodeWithText("个库 · WiFi 导入", substring = true).performScrollTo().performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("我的漫画").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("我的漫画").performScrollTo().performClick()
        rule.onNodeWithText("文件夹名提取").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("作者-漫画名").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("作者-漫画名").performClick()
        rule.onNode(isToggleable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Wu-Green Field")
        rule.onNodeWithText("作者：Wu · 书名：Green Field").assertExists()
        rule.onNodeWithText("保存").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { db.bookmarkDao().findById(repoId) }!!.config?.contains("nameRule") == true
        }
        val stored = JSONObject(runBlocking { db.bookmarkDao().findById(repoId) }!!.config!!).getJSONObject("nameRule")
        assertEquals(MangaInfoWithAuthor("-", 1, 2, true), NameRuleParsing.parseFormat(stored))
        colourBook(File(folder, "Wu-Green Field.cbz"), android.graphics.Color.RED)
        rule.onNodeWithText("我的漫画").performScrollTo().performClick()
        rule.onNodeWithText("扫描这一库").performClick()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.bookDao().getFileNamesByRepo(repoId) }.isNotEmpty() }
        assertEquals("Green Field", runBlocking { db.bookDao().getByFileName(db.bookDao().getFileNamesByRepo(repoId).single()) }!!.title)
    }
}
