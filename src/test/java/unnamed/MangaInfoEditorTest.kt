package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.brabenia.reader.app.finishStartupWork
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
 * sample folder name, and 保存 hands on the edited rule.
 */
@RunWith(RobolectricTestRunner::class)
class MangaInfoEditorTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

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
}
