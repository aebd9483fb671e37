package unnamed

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import com.brabenia.reader.app.finishStartupWork
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * The system Back on the routes pushed from home (MainActivity.pushRoute): the manage-libraries
 * route (漫画库), the app settings (应用设置), the memory board (拾光, which has no arrow: its
 * BackHandler, `wz.a`) and the reader after a book failed to open each go back to the home route,
 * as their title bar's arrow does.
 */
@RunWith(RobolectricTestRunner::class)
class SystemBackTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun systemBackReturnsHomeFromTheLibrariesTheSettingsAndAFailedReader() {
        // The manage-libraries route's loose-files count and hint flag.
        // The manage-libraries screen asks about all-files access, which looks at the first shared storage.
        ShadowEnvironment.addExternalDir("emulated")
        // ... and the memory board's hidden keys and cards (none).
        val st = routeStates().also { it[33].value = 0; it[34].value = false; it[16].value = emptySet<String>(); it[26].value = emptyList<Any?>() }
        val root = showRouteArea(rule, st)
        val bad = tmp.newFile("broken.pdf").apply { writeText("not a pdf") }
        for (route in listOf(LibrariesRoute, AppSettingsRoute, MemoryBoardRoute, ReaderRoute(UriRequest(Uri.fromFile(bad), "broken.pdf", null, null), null))) {
            rule.runOnIdle { pushRoute(st, route) }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
            rule.waitForIdle()
            rule.runOnIdle { (root()!!.context as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            rule.waitForIdle()
            assertEquals("back from $route", listOf(LibraryRoute), st[20].value)
        }
    }
}
