package unnamed

import com.brabenia.reader.app.finishStartupWork
import java.io.IOException
import java.util.concurrent.CancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {
    private val url = "http://reader:s3cret@127.0.0.1:8080/books?token=abc123"

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun aRepeatWithinFiveSecondsCountsOnTheSameRedactedReport() {
        val failure = IOException("connect failed", IOException("refused"))
        ErrorReporter.report("webdav", "list folder", url, failure)
        val first = ErrorReporter.errorFlow.value
        ErrorReporter.report("webdav", "list folder", url, failure)
        val second = ErrorReporter.errorFlow.value

        assertEquals("WEBDAV", first.protocol)
        assertEquals(first.id, second.id)
        assertEquals(first.repeated + 1, second.repeated)
        assertTrue(first.detail, first.detail.contains("target: http://***@127.0.0.1:8080/books?<redacted>"))
        assertTrue(first.detail, first.detail.contains("java.io.IOException: refused"))
        assertFalse(first.detail.contains("s3cret") || first.detail.contains("abc123"))

        ErrorReporter.report("webdav", "open file", url, failure)
        assertNotEquals(first.id, ErrorReporter.errorFlow.value.id)
    }

    @Test
    fun cancellationAndUnseekableSourcesAreNotReported() {
        ErrorReporter.report("smb", "read", url, IOException("first"))
        val before = ErrorReporter.errorFlow.value
        ErrorReporter.report("smb", "read", url, CancellationException())
        ErrorReporter.report("smb", "read", url, ReaderException(IgnoredErrorKind, "range ignored", null))
        assertSame(before, ErrorReporter.errorFlow.value)
    }
}
