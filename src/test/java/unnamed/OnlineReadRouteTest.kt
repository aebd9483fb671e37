/*
 * Imports a source whose only rule is the content rule and serves a chapter page that lists two
 * solid-colour PNG images. It then pushes a ReaderRoute for that chapter onto a fresh route area.
 * The test drives the main looper until the first page's bitmap appears, then checks that its
 * centre pixel is green, the colour of the first img tag.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.OnlineSourceImporter
import com.brabenia.reader.app.online.OnlineSources
import com.brabenia.reader.app.online.TestSite
import com.brabenia.reader.database.AppDatabase
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * An online chapter opens in the reader route (ReaderRoute of an OnlineRequest, as the detail's
 * 阅读 pushes it): DocumentOpenLambda opens it as an OnlineDocument, whose page list comes from the
 * source's content rule on the chapter page, and its first page's image, served on 127.0.0.1, is shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineReadRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val site = TestSite()

    /**
     * Closes the server and drops the cached sources and the database instance, so the next test
     * starts with a new database and port.
     */
    @After
    fun stop() {
        site.close()
        finishStartupWork()
        OnlineSources.invalidateAll()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Encodes a 40x60 bitmap filled with one colour as PNG; PNG is lossless, so the pixel check
     * can use exact equality.
     */
    private fun png(colour: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun anOnlineChapterShowsItsFirstPage() {
        // commit writes synchronously, so the slide mode and the migration flag are stored before
        // the reader reads them.
        app.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
        val b = site.base
        val sourceId = runBlocking {
            // Clears sources cached in memory before the import.
            OnlineSources.invalidateAll()
            val o = JSONObject().put("bookSourceName", "Test").put("bookSourceUrl", b).put("ruleBookContent", "div.pages img@src")
            OnlineSourceImporter.importJson(app, o.toString())
            AppDatabase.baseMigration.getInstance(app).onlineSourceDao().findOnlineSource(b)!!.id
        }
        site.put("/ch/1", """<div class="pages"><img src="/img/1.png"><img src="/img/2.png"></div>""")
        // Images go straight into site.pages as raw bytes, while put is used for the HTML text.
        site.pages["/img/1.png"] = png(Color.GREEN)
        site.pages["/img/2.png"] = png(Color.RED)
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(OnlineRequest(sourceId, "${b}book/1", "Moon", "${b}ch/1", "One", 0, emptyMap(), null), null))
        // Each poll idles the main looper for 50 ms so that posted work runs; 20 seconds caps the
        // wait for loading.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shownFirstPage(root())?.pageBitmap != null }
        val page = shownFirstPage(root())!!.pageBitmap!!
        // Green at the centre means the first image, not the second, became page one.
        assertEquals(Color.GREEN, page.getPixel(page.width / 2, page.height / 2))
    }
}
