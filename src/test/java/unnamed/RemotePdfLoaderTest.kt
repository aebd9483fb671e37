package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OPDS open asks RemotePdfLoader.isPdfUri whether a synced publication is a PDF. */
@RunWith(RobolectricTestRunner::class)
class RemotePdfLoaderTest {
    @After
    fun finishStart() = finishStartupWork()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a publication row for catalog 5, keyed by key, with only the key, link, href and
     * media type filled in.
     */
    private fun publication(key: String, mediaType: String) = OpdsPublicationEntity(
        5L, key, null, "http://127.0.0.1/opds", key, "", "", "", "", "", "/books/$key", mediaType, "",
        0L, "", 0, "", "{}", 1L, false,
    )

    @Test
    fun onlyAStoredPublicationOfMediaTypePdfIsAPdfLink() = runBlocking {
        val dao = AppDatabase.baseMigration.getInstance(context).historyDao()
        dao.insertPublication(publication("p1", " Application/PDF "))
        dao.insertPublication(publication("z1", "application/zip"))
        val loader = RemotePdfLoader.KIND_12
        // the media type is trimmed and compared ignoring case
        assertTrue(loader.isPdfUri(context, Uri.parse("opds://5/publication/p1")))
        // The zip publication is stored and found, but its media type is not PDF.
        assertFalse(loader.isPdfUri(context, Uri.parse("opds://5/publication/z1")))
        // an unknown publication, another library and a link that is not a publication's
        assertFalse(loader.isPdfUri(context, Uri.parse("opds://5/publication/none")))
        // Catalog 6 has no "p1", even though catalog 5 does.
        assertFalse(loader.isPdfUri(context, Uri.parse("opds://6/publication/p1")))
        assertFalse(loader.isPdfUri(context, Uri.parse("opds://5/series/p1")))
    }
}
