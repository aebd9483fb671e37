package unnamed

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** The compose rule starts a bare ComponentActivity, which the app's manifest doesn't list: [rule] runs after it is registered. */
fun withComponentActivity(rule: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The native graphics runtime looks its NIO classes up once, on its first buffer call: made
        // here on the test thread, not first on a worker thread of the code under test, where the
        // lookup of java/nio/LongBuffer once failed and aborted the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }
}).around(rule)

/**
 * Waits until the library scan a form's save started has ended: its last word is [status]'s
 * "库已扫描". A scan still running when its test ends goes on writing Compose state from its IO
 * thread while Robolectric resets the main looper, and no later Compose rule of the JVM gets idle.
 */
fun ComposeContentTestRule.awaitScanEnd(status: MutableState<*>) =
    waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); (status.value as? String)?.contains("库已扫描") == true }

/**
 * Waits for the end of the reader's landing when it saves the book's first page as the cover in the
 * background (ThumbnailSaver): its last step bumps BitmapCache's version ([version] is the one before
 * the open) from its IO thread. Left running, it went on past the test into Robolectric's reset, or
 * came between a test's gestures.
 */
fun ComposeContentTestRule.awaitCoverSave(version: Any?) =
    waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); BitmapCache.cacheVersion.value != version }
