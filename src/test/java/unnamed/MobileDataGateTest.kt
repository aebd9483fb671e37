/*
 * Checks NetworkGate on a cellular connection. Robolectric's ConnectivityManager shadow is given
 * cellular capabilities, the gate reads them, and the app root is composed so that its dialog can
 * appear. A background thread sends an OnlineHttp request to a local TestSite. The test waits for
 * the dialog, confirms the site has no hit yet, presses 继续 and expects the page body.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineHttp
import com.brabenia.reader.app.online.TestSite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlin.concurrent.thread

/** On a mobile network an online request waits on the gate's dialog that renderApp draws; 继续 lets it through. */
@RunWith(RobolectricTestRunner::class)
class MobileDataGateTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val site = TestSite()

    /**
     * The gate's flags are shared state, so they are reset for later tests before the site closes.
     */
    @After
    fun tearDown() {
        NetworkGate.bypassed.value = false
        NetworkGate.hasTransport.value = true
        site.close()
        finishStartupWork()
    }

    @Test
    fun aRequestOnMobileDataAsksAndContinueLetsItThrough() {
        site.put("/page", "hello")
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val cell = ShadowNetworkCapabilities.newInstance()
        shadowOf(cell).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cell)
        // Clears the blocked flag before the gate reads the cellular capabilities.
        NetworkGate.blocked.value = false
        NetworkGate.updateNetworkState(cm)
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        rule.setContent { AppRootContent(activity, AppSettings(app), 0L).invoke(currentComposer, 0) }

        var body: String? = null
        // The request runs off the main thread because it waits on the dialog; a failure leaves
        // body null.
        val request = thread { body = runCatching { OnlineHttp.getText(site.base + "page", "test") }.getOrNull() }
        // The main looper is idled on each poll, so the dialog raised by the waiting request gets
        // drawn.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("使用移动网络？").fetchSemanticsNodes().isNotEmpty() }
        // No hit yet shows that the request is held at the gate.
        assertEquals(null, site.hits["/page"])
        // The match is limited to nodes inside the dialog.
        rule.onNode(hasText("继续") and hasAnyAncestor(isDialog())).performClick()
        // A request that does not return within ten seconds leaves body null, and the check below
        // then fails.
        request.join(10_000)
        assertEquals("hello", body)
    }
}
