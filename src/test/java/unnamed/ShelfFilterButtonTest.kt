package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18 the home shelf's filter button (FilterActionContent): "过滤" until a filter is set, then "清除过滤". */
@RunWith(RobolectricTestRunner::class)
class ShelfFilterButtonTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun labelFollowsWhetherAnyFilterIsSet() {
        val filter = mutableStateOf(LibraryFilter(emptySet<String>(), emptySet<String>(), null, null))
        rule.setContent {
            FilterActionContent(filter.value, 0).invoke(currentComposer, 0)
            FilterActionContent(filter.value, 1).invoke(currentComposer, 0)
        }
        rule.onNodeWithText("过滤").assertIsDisplayed()

        // Favourites only: the favourite flag alone is a filter.
        filter.value = LibraryFilter(emptySet<String>(), emptySet<String>(), null, true)
        rule.onNodeWithText("清除过滤").assertIsDisplayed()

        // By author, with no favourite flag.
        filter.value = LibraryFilter(setOf("Oda"), emptySet<String>(), null, null)
        rule.onNodeWithText("清除过滤").assertIsDisplayed()

        // A reading status alone, then nothing again.
        filter.value = LibraryFilter(emptySet<String>(), emptySet<String>(), "在读", null)
        rule.onNodeWithText("清除过滤").assertIsDisplayed()
        filter.value = LibraryFilter(emptySet<String>(), emptySet<String>(), null, null)
        rule.onNodeWithText("过滤").assertIsDisplayed()
    }
}
