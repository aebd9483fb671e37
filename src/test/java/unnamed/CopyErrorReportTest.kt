package unnamed

import android.app.Application
import android.content.ClipboardManager
import androidx.compose.ui.platform.AndroidClipboardManager
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * CopyClipboardAction ( the contact card's buttons, with the screen's compose
 * clipboard): kind 0 copies the page-load errors that ExceptionReporter collected, numbered, with
 * their place, class, message and stack; kind 1 copies the contact group number.
 */
@RunWith(RobolectricTestRunner::class)
class CopyErrorReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val system = app.getSystemService(ClipboardManager::class.java)!!

    @After
    fun finishStart() {
        ExceptionReporter.entries.value = emptyList()
        finishStartupWork()
    }

    private fun copied() = system.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun thePageErrorsReachTheClipboard() {
        ExceptionReporter.recordException("page 3", IOException("bad entry", IOException("truncated")))
        ExceptionReporter.recordException("page 3", IOException("bad entry"))
        CopyClipboardAction(AndroidClipboardManager(app), app, 0).invoke()

        val text = copied()
        assertTrue(text, text.contains("(API 35)"))
        // Header, then one numbered block per entry; a repeat moved the entry to the end.
        val blocks = text.split(Regex("\n── 错误 \\d+ ──\n"))
        assertEquals(ExceptionReporter.entries.value.size + 1, blocks.size)
        val block = blocks.last()
        assertTrue(text, block.startsWith("【page 3】 ×2\njava.io.IOException: bad entry\njava.io.IOException: bad entry\n"))
        assertTrue(text, block.contains("  at unnamed.CopyErrorReportTest"))
        assertEquals("错误信息已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theContactCardCopiesTheGroupNumber() {
        CopyClipboardAction(AndroidClipboardManager(app), app, 1).invoke()
        assertEquals("123456789", copied())
        assertEquals("已复制群号", ShadowToast.getTextOfLatestToast())
    }
}
