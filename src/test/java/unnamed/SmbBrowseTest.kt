package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.net.ServerSocket
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The SMB form's two-step connect (ScanAction) and the connection test it launches (ShareConnectionWorker); no SMB server here, so its failure path. */
@RunWith(RobolectricTestRunner::class)
class SmbBrowseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun state(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @After
    fun after() = finishStartupWork()

    @Test
    fun checksTheFieldsThenBrowsesAndShowsTheFailure() = runBlocking {
        val port = ServerSocket(0).use { it.localPort } // nothing listens there any more
        val step = state(0)
        val host = state(" ")
        val portField = state("")
        val message = state(null)
        val busy = state(false)
        val shares = state(null)
        val submitted = mutableListOf<Any?>()
        val action = ScanAction(
            this, { uri, _, _, _ -> submitted += uri }, step, host, portField, state(""), state("reader"), state(""),
            state("secret"), state(false), message, busy, state(false), host, shares, state(""), context,
        )

        // a blank host, then a port that is no port, are refused before anything connects
        action()
        val refused = message.value as ConnectionResult
        assertEquals(false, refused.result)
        assertTrue(refused.message.startsWith("请填写 IP 或主机"))
        assertEquals(refused.message, ShadowToast.getTextOfLatestToast())
        host.value = "127.0.0.1"
        portField.value = "70000"
        message.value = null
        action()
        assertEquals(false, (message.value as ConnectionResult).result)
        assertEquals(0, step.value)

        // the first valid press only moves to the next step
        portField.value = " $port "
        action()
        assertNull(message.value)
        assertEquals(1, step.value)

        // the second connects: a blank share asks the server for its shares
        action()
        assertEquals(true, busy.value)
        assertEquals("正在连接并获取共享列表…", (message.value as ConnectionResult).message)
        coroutineContext[Job]!!.children.forEach { it.join() }
        val shown = message.value as ConnectionResult
        assertEquals(false, shown.result)
        assertTrue(shown.message, shown.message.startsWith("连接失败："))
        assertEquals(false, busy.value)
        assertEquals(shown.message, ShadowToast.getTextOfLatestToast())
        // neither shares nor a library come out of a failure
        assertNull(shares.value)
        assertTrue(submitted.isEmpty())
        assertEquals(1, step.value)
    }
}
