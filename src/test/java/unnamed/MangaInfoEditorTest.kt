package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J9: the folder-name rule editor (MangaInfoEditor.ChoiceRow's sheet around MangaInfoPanel): a
 * preset, the replace-title switch and the custom segments preview what the rule reads from the
 * sample folder name, and 保存 hands on the edited rule; the book row takes what it gives.
 */
@RunWith(RobolectricTestRunner::class)
class MangaInfoEditorTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun editsTheRuleAndTheBookTakesWhatItReads() {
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

        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext())
        try {
            runBlocking {
                val books = db.bookDao()
                books.upsert(BookEntity(
                    "b", "file:///b", "某作者-某漫画", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
                    "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
                ))
                val read = ComicFileNames.parseName("某作者-某漫画.cbz", MangaInfoWithAuthor("-", 1, 2, true))
                books.rename("b", read.titleOverride)
                books.updateMeta("b", read.author, "简介", "热血,冒险")
                books.updateUserCover("b", "/covers/b.webp")
                books.updateSubject("b", 2, 42L)
                val row = books.findById("b")!!
                assertEquals(listOf("某漫画", "某漫画", "某作者", "简介", "热血,冒险", "/covers/b.webp", "USER", 42L, 2),
                    listOf(row.title, row.customTitle, row.author, row.description, row.tags, row.coverPath, row.coverSource, row.metaSubjectId, row.metaMatchState))
            }
        } finally {
            db.close()
            AppDatabase.instance = null
        }
    }
}
