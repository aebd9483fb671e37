/*
 * Follows a connection code from a camera frame to a filled-in form. QrCodeAnalyzer reads the
 * frame's luminance plane, reports a decoded text only once and sets a shared handled flag.
 * ScannedConnectionCode.parse splits the text into a ConnectionConfig, or returns null for any
 * code it does not accept. The ActionLambda result callback stores that config as the pending
 * form, marks which server kind is pending and pops the scanner route from the stack. A code that
 * does not parse only shows a toast and pops the route.
 */
package unnamed

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A scanned `lv://` connection code, from the camera frame to the OPDS/Komga form's values. */
@RunWith(RobolectricTestRunner::class)
class QrConnectTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startsBehindTheTrial() = assertTrue(TrialLimiter.isTrialActive)

    @After
    fun after() = finishStartupWork()

    /** A camera frame (YUV_420_888, only its luminance plane read) showing [text] as a QR code, or a blank frame. */
    private class Frame(text: String?) : ImageProxy {
        private val size = 300
        // The row stride is wider than the 300 px frame, so the analyzer has to step by the stride
        // rather than treat the rows as packed.
        private val stride = 320
        // The plane starts all white (0xFF), and each dark QR module is then set to 0. BitMatrix
        // is indexed as [x, y], so col comes first.
        private val luminance = ByteArray(stride * size) { 0xFF.toByte() }.also { y ->
            if (text != null) {
                val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
                for (row in 0 until size) for (col in 0 until size) if (matrix[col, row]) y[row * stride + col] = 0
            }
        }
        // Records whether the analyzer released the frame, which the test checks after each
        // analyze call.
        var closed = false
        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, size, size)
        override fun setCropRect(rect: Rect?) = Unit
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = size
        override fun getWidth() = size
        // Only one plane is supplied, the luminance plane, with one byte per pixel.
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        })
        // The frame throws here, so a call to this method would fail the test.
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
        override fun getImage() = null
    }

    @Test
    fun scannedKomgaCodeFillsTheKomgaFormOnce() {
        val code = "lv://komga/https://komga.example.org:25600/#apikey#k3y%23A"
        val handled = mutableStateOf(false)
        val scanned = ArrayList<String>()
        // The callback only records each text it is handed.
        val analyzer = QrCodeAnalyzer(handled, context) { text: Any? -> scanned.add(text as String); Unit }

        val blank = Frame(null)
        analyzer.analyze(blank)
        // The main looper is idled so that anything the analyzer posts there runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(blank.closed)
        assertTrue(scanned.isEmpty())

        val frame = Frame(code)
        // The same code arrives in two frames, but it is expected in scanned only once, with
        // handled set: after the first result, later frames give nothing.
        analyzer.analyze(frame)
        analyzer.analyze(Frame(code))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(frame.closed)
        assertEquals(listOf(code), scanned)
        assertTrue(handled.value)

        // The api-key kind is stored as api_key, with the key in the password field. The escaped
        // %23 is decoded only after the split on '#', so the key keeps its '#'. The trailing slash
        // of the URL is also dropped.
        val form = ScannedConnectionCode.parse(scanned.single())!!
        assertEquals(ServerType.KOMGA, form.serverType)
        assertEquals("https://komga.example.org:25600", form.url)
        assertEquals("api_key", form.authType)
        assertNull(form.username)
        assertEquals("k3y#A", form.password)
        assertNull(form.headerName)
    }

    @Test
    fun credentialsGoWhereEachAuthKindKeepsThem() {
        val basic = ScannedConnectionCode.parse("  LV://OPDS/books.lan:8080/opds/#Basic#alice#p%40ss  ")!!
        assertEquals(ConnectionConfig(ServerType.OPDS, "http://books.lan:8080/opds", "basic", "alice", "p@ss", null), basic)
        // The kind ods also yields an OPDS form. A header auth puts its name in headerName and its
        // value in password.
        val header = ScannedConnectionCode.parse("lv://ods/books.lan#header#X-Token#abc")!!
        assertEquals(ConnectionConfig(ServerType.OPDS, "http://books.lan", "header", null, "abc", "X-Token"), header)
        // Bearer auth keeps only the token, so a segment after it is ignored.
        val bearer = ScannedConnectionCode.parse("lv://opds/books.lan#bearer#tok#ignored")!!
        assertEquals(ConnectionConfig(ServerType.OPDS, "http://books.lan", "bearer", null, "tok", null), bearer)
        // Anonymous auth keeps no credentials even when some follow it.
        val anonymous = ScannedConnectionCode.parse("lv://komga/10.0.0.2:25600#anon#u#p")!!
        assertEquals(ConnectionConfig(ServerType.KOMGA, "http://10.0.0.2:25600", "anonymous", null, null, null), anonymous)
    }

    @Test
    fun codesWithAPartNotAcceptedGiveNoForm() {
        // The codes below are refused in turn for a non-lv scheme, an unknown kind, an empty host,
        // a missing auth part, apikey on OPDS, bearer on Komga and a host containing a space.
        for (code in listOf(
            "https://books.lan/opds",
            "lv://smb/books.lan#anon",
            "lv://opds/#basic#a#b",
            "lv://opds/books.lan",
            "lv://opds/books.lan#apikey#k",
            "lv://komga/books.lan#bearer#t",
            "lv://opds/bad host#anon",
        )) {
            assertNull(code, ScannedConnectionCode.parse(code))
        }
    }

    /**
     * The scanner route's result callback (ActionLambda case 1, as MainActivity hands it to the
     * route): a valid code becomes the pending form of its kind and the scanner route is popped; a
     * code that isn't one says so and pops the route too, leaving the form as it was.
     */
    @Test
    fun scannedCodeHandedToTheRoutePrefillsTheFormAndLeavesTheScanner() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val form = mutableStateOf<Any?>(null)
        val opds = mutableStateOf<Any?>(true)
        val komga = mutableStateOf<Any?>(false)
        val stack = mutableStateOf<Any?>(listOf(LibraryRoute, LibrariesRoute, RepoScanRoute))
        val forward = mutableStateOf<Any?>(true)
        val pending = mutableStateOf<Any?>(true)
        val onResult = ActionLambda(activity, form, opds, komga, stack, forward, pending, 1.toByte())

        // A valid code sets the form and switches the pending kind to Komga. It then pops only the
        // scanner route, clears the forward flag and shows no toast.
        onResult.invoke("lv://komga/komga.lan:25600#basic#bob#s%20cret")
        assertEquals(ConnectionConfig(ServerType.KOMGA, "http://komga.lan:25600", "basic", "bob", "s cret", null), form.value)
        assertEquals(true, komga.value)
        assertEquals(false, opds.value)
        assertEquals(listOf(LibraryRoute, LibrariesRoute), stack.value)
        assertEquals(false, forward.value)
        assertNull(ShadowToast.getTextOfLatestToast())

        // The scanner route is put back on top so that the invalid code's pop can be seen.
        stack.value = listOf(LibraryRoute, LibrariesRoute, RepoScanRoute)
        onResult.invoke("https://books.lan/opds")
        assertEquals("不是有效的悠长小屋连接二维码", ShadowToast.getTextOfLatestToast())
        // The form and the pending kind keep the values set by the valid code.
        assertEquals(ServerType.KOMGA, (form.value as ConnectionConfig).serverType)
        assertEquals(true, komga.value)
        assertEquals(listOf(LibraryRoute, LibrariesRoute), stack.value)
    }
}
