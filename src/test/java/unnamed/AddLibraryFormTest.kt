package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-library form (LibraryFormActions variant 1, as MangaInfoEditor's sheet composes it
 * with a name state and a rule state starting at the rule that is off): adding stays off while the
 * name is blank, and "添加并扫描" hands on the typed name and the chosen folder-name rule.
 */
@RunWith(RobolectricTestRunner::class)
class AddLibraryFormTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun storesTheNameAndRuleAndSubmits() {
        val name = mutableStateOf<Any?>("")
        val nameRule = mutableStateOf<Any?>(NameRuleEmpty)
        val submitted = mutableListOf<Pair<Any?, Any?>>()
        var dismissed = 0
        rule.setContent {
            LibraryFormActions("content://tree/primary:Comics", { n: Any?, r: Any? -> submitted += n to r }, { dismissed++ }, name, nameRule, 1)
                .invoke(null, currentComposer, 0)
        }

        rule.onNodeWithText("添加漫画库").assertIsDisplayed()
        rule.onNodeWithText("content://tree/primary:Comics").assertIsDisplayed()
        rule.onNodeWithText("添加并扫描").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("我的漫画")
        rule.onNodeWithText("作者-漫画名").performClick()
        rule.onNodeWithText("添加并扫描").assertIsEnabled().performClick()

        assertEquals("我的漫画", name.value)
        assertEquals(MangaInfoWithAuthor(1, 2), nameRule.value)
        assertEquals(listOf<Pair<Any?, Any?>>("我的漫画" to MangaInfoWithAuthor(1, 2)), submitted)
        rule.onNodeWithText("取消").performClick()
        assertEquals(1, dismissed)
    }
}
