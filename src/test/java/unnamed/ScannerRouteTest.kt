package unnamed

import android.Manifest
import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The QR scanner route (ScannerScreen, as MainActivity's scanner routes compose it). There is
 * no camera device here: with the permission granted the camera preview (ActionLambda kind 4) is
 * made and its scan overlay shows; without it the screen asks for the permission.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerRouteTest {
    private val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @Test
    fun withTheCameraPermissionThePreviewAndItsOverlayShow() {
        assertTrue(TrialLimiter.isTrialActive)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        rule.setContent {
            ScannerScreen.scannerScreen({ Unit }, { _: Any? -> Unit }, currentComposer, 0)
        }
        rule.onNodeWithText("将二维码对准框内，自动识别").assertIsDisplayed()
        rule.onNodeWithText("需要相机权限").assertDoesNotExist()
    }

    @Test
    fun withoutThePermissionTheScreenAsksForIt() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        rule.setContent {
            ScannerScreen.scannerScreen({ Unit }, { _: Any? -> Unit }, currentComposer, 0)
        }
        rule.onNodeWithText("需要相机权限").assertIsDisplayed()
        rule.onNodeWithText("将二维码对准框内，自动识别").assertDoesNotExist()
    }
}
