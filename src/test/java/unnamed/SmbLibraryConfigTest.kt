package unnamed

import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An SMB library's settings give its smb:// address and its name (no SMB server here). */
@RunWith(RobolectricTestRunner::class)
class SmbLibraryConfigTest {
    @After
    fun after() = finishStartupWork()

    private fun config(host: String, port: Int, share: String, root: String) =
        SmbLibraryConfig(host, port, share, root, "", "reader", false, false)

    @Test
    fun addressAndName() {
        val nas = config("nas.local", 445, "/comics/", "/manga/one/")
        assertEquals("smb://nas.local/comics/manga/one", nas.toUrl())
        // an IPv6 host is bracketed, a port other than 445 is kept, no share gives the host alone
        assertEquals("smb://[fe80::1]:1445", config("fe80::1", 1445, "", "").toUrl())
        assertEquals("fe80::1", config("fe80::1", 1445, " ", "").displayName())
        val share = config("nas.local", 445, "comics", "")
        assertEquals("smb://nas.local/comics", share.toUrl())
        assertEquals("nas.local·comics", share.displayName())
    }

    @Test
    fun copyKeepsTheFieldsItsMaskSelects() {
        val nas = SmbLibraryConfig("nas", 445, "comics", "manga", "WORK", "reader", false, true)
        // 4|8|16 keeps share, rootPath and domain; user, anonymous and encryption come from the arguments
        assertEquals(
            SmbLibraryConfig("nas", 445, "comics", "manga", "WORK", "", true, false),
            SmbLibraryConfig.copy(nas, "x", "y", "", true, false, 4 or 8 or 16),
        )
        // without bit 8 the root path starts over
        assertEquals("", SmbLibraryConfig.copy(nas, "other", "y", "u", false, false, 0).rootPath)
    }
}
