/*
 * Serves release data from a TestSite and points the update preferences at it through pointAt. It
 * then runs checkForUpdate and checks the result, the global UpdateManager state and the hit count
 * for each path. UpdateManager.state is shared across tests, so tearDown resets it after closing
 * the site.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.app.online.TestSite
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update check (once a day) against a releases server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val site = TestSite()

    @After
    fun tearDown() {
        site.close()
        finishStartupWork()
        UpdateManager.state.value = null
    }

    private fun pointAt(api: String, page: String) {
        context.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit()
            .putString("api_url", site.base + api).putString("releases_url", site.base + page).commit()
    }

    @Test
    fun reportsANewerReleaseOnceADay() {
        // The leading "v" of tag_name is dropped from the reported version. The body becomes the
        // badge text, and the asset's download URL becomes overrideUrl.
        site.put("/latest", """{"tag_name":"v1.30.2","body":"Faster paging","assets":[{"browser_download_url":"${site.base}app.apk"}]}""")
        pointAt("latest", "releases/")

        assertEquals(UpdateAvailable("1.30.2"), runBlocking { checkForUpdate(context, false) })
        assertEquals(UpdateBadge("1.30.2", "Faster paging"), UpdateManager.state.value)
        assertEquals(site.base + "app.apk", UpdateManager.overrideUrl)

        // A second check the same day doesn't ask the server.
        assertEquals(UpdateSkipped, runBlocking { checkForUpdate(context, false) })
        assertEquals(1, site.hits["/latest"])
    }

    @Test
    fun readsTheReleasePageWhenTheApiFails() {
        // No API answer (404): the version comes from the releases page; an older one is no update.
        site.put("/releases/", """<a href="/sample-dev/reader-app/releases/tag/v1.28.5">v1.28.5</a>""")
        // Only the releases page is served, so /latest answers 404 but is still asked once before
        // the page is read.
        pointAt("latest", "releases/")

        assertEquals(UpToDate, runBlocking { checkForUpdate(context, false) })
        assertEquals(1, site.hits["/latest"])
        assertEquals(1, site.hits["/releases/"])
    }
}
