package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J12: the SMB form's connection test (ShareConnectionWorker over RemoteLibraries.runSmbCall and smbj); no SMB server here, so its failure path. */
@RunWith(RobolectricTestRunner::class)
class SmbConnectionTestTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun after() = finishStartupWork()

    @Test
    fun unreachableServerShowsTheFailureAndSubmitsNothing() = runBlocking {
        val port = ServerSocket(0).use { it.localPort } // nothing listens there any more
        val config = SmbLibraryConfig("127.0.0.1", port, "comics", "", "", "reader", false, false)
        val result = mutableStateOf<ConnectionResult?>(null)
        val selecting = mutableStateOf(true)
        val step = mutableStateOf(1)
        val shares = mutableStateOf(listOf<String>())
        val submitted = mutableListOf<Uri>()

        ShareConnectionWorker.testConnection(
            context, config, mutableStateOf(false), mutableStateOf("secret"), result, selecting, step, shares,
            { submitted += it }, mutableStateOf("127.0.0.1"), mutableStateOf("comics"),
        )

        val shown = result.value!!
        assertEquals(false, shown.result)
        assertTrue(shown.message, shown.message.startsWith("连接失败："))
        assertEquals(shown.message, ShadowToast.getTextOfLatestToast())
        // the share picker is closed again and neither shares nor a library come out of a failure
        assertFalse(selecting.value)
        assertEquals(1, step.value)
        assertTrue(shares.value.isEmpty())
        assertTrue(submitted.isEmpty())
    }
}
