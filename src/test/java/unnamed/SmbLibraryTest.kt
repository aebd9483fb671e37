package unnamed

import com.brabenia.reader.app.finishStartupWork
import com.hierynomus.mserref.NtStatus
import com.hierynomus.mssmb2.SMB2MessageCommandCode
import com.hierynomus.mssmb2.SMBApiException
import java.io.IOException
import java.net.ServerSocket
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An SMB library from its stored settings, and how remote failures are classified (no SMB server here). */
@RunWith(RobolectricTestRunner::class)
class SmbLibraryTest {
    @After
    fun after() = finishStartupWork()

    @Test
    fun unreachableServerIsReportedAsSuch() = runBlocking {
        val port = ServerSocket(0).use { it.localPort } // nothing listens there any more
        val config = SmbConfigParsing.parseSmbConfig("""{"host":"127.0.0.1","port":$port,"share":"comics","anonymous":true}""")!!
        SmbLibrary(config, null).use { library ->
            try {
                library.lookup("manga")
                fail("listing a share nobody serves must fail")
            } catch (e: Exception) {
                val error = RemoteErrorClassifier.toErrorState("list", e)
                assertSame(NetworkErrorKind, error.error)
                assertEquals(true, error.message!!.startsWith("无法连接服务器（list："))
            }
        }
    }

    @Test
    fun storedSettings() {
        // the port defaults to 445; a broken row gives no settings
        val config = SmbConfigParsing.parseSmbConfig("""{"host":"nas","share":"s","rootPath":"a/b","user":"u"}""")!!
        assertEquals(445, config.port)
        assertEquals(false, config.anonymous)
        assertNull(SmbConfigParsing.parseSmbConfig("{not json"))
        assertNull(SmbConfigParsing.parseSmbConfig(null))
    }

    @Test
    fun errorKinds() {
        val denied = SMBApiException(NtStatus.STATUS_LOGON_FAILURE.value, SMB2MessageCommandCode.SMB2_SESSION_SETUP, "logon", null)
        assertSame(AuthFailedError, RemoteErrorClassifier.classifyError(IOException("wrapped", denied)))
        // a share or file the account may not open is a rights failure, not a missing file
        val noAccess = SMBApiException(NtStatus.STATUS_ACCESS_DENIED.value, SMB2MessageCommandCode.SMB2_CREATE, "open", null)
        assertSame(AuthFailedError, RemoteErrorClassifier.classifyError(noAccess))
        val missing = SMBApiException(NtStatus.STATUS_OBJECT_NAME_NOT_FOUND.value, SMB2MessageCommandCode.SMB2_CREATE, "open", null)
        assertSame(RemoteFileMissing.INSTANCE, RemoteErrorClassifier.classifyError(missing))
        // a timeout inside an IOException is a timeout, not an unreachable server
        assertSame(TimeoutError, RemoteErrorClassifier.classifyError(IOException(SocketTimeoutException("read"))))
        // a ReaderException already carries its kind
        val known = ReaderException(EntryLimitError, "too many", null)
        assertSame(EntryLimitError, RemoteErrorClassifier.toErrorState("", RuntimeException(known)).error)
        // a blank prefix leaves just the reason; it is cut to 140 characters
        assertEquals("连接超时（slow）", RemoteErrorClassifier.toErrorState(" ", SocketTimeoutException("slow")).message)
        assertEquals("无法连接服务器（" + "x".repeat(140) + "）", RemoteErrorClassifier.toErrorState("", IOException("x".repeat(200))).message)
    }
}
