/*
 * Feeds hand-written Komga JSON to KomgaParser and compares the result, as a whole, with expected
 * BangumiPage, KomgaSeries and KomgaBook values. Any change to the fields or argument order of
 * those types shows up here. One test reads a series page and then a series' books. The other
 * checks the paging defaults that an empty object gets.
 */
package unnamed

import com.brabenia.reader.app.finishStartupWork
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Komga library's listing as the server's JSON API returns it (series pages, books of a series). */
@RunWith(RobolectricTestRunner::class)
class KomgaParserTest {
    @After
    fun after() = finishStartupWork()

    @Test
    fun readsSeriesPageAndBooks() {
        // The content array mixes one full series with a null entry and an entry with no id, and
        // only S1 comes back, so both of the others are dropped. The empty metadata title gives
        // way to the name. Ann, listed under two roles, appears once. The blank tag is left out.
        val page = KomgaParser.instance.parsePage(
            JSONObject(
                """{"content":[
                  {"id":"S1","libraryId":"L1","name":"folder-name","booksCount":3,"lastModified":"2026-01-02T03:04:05Z",
                   "metadata":{"title":"","summary":"A story","tags":["action"," ","drama"],"readingDirection":"RIGHT_TO_LEFT"},
                   "booksMetadata":{"authors":[{"name":"Ann","role":"writer"},{"name":"Ann","role":"penciller"},{"name":"Bo","role":"inker"}]}},
                  null, {"name":"no id"}],
                 "last":false,"number":0,"totalPages":2}""",
            ),
        )
        // The last three arguments mirror the JSON's last, number and totalPages: false, 0, 2.
        assertEquals(
            BangumiPage(
                listOf(KomgaSeries("S1", "L1", "folder-name", "A story", listOf("Ann", "Bo"), listOf("action", "drama"), "RIGHT_TO_LEFT", "2026-01-02T03:04:05Z", 3)),
                false, 0, 2,
            ),
            page,
        )
        // parseBooks is called on KomgaParser itself, while parsePage goes through its instance.
        val books = KomgaParser.parseBooks(
            JSONObject(
                """{"content":[
                  {"id":"B1","name":"v01.cbz","number":1,"sizeBytes":2048,"lastModified":"t1",
                   "metadata":{"title":"Volume 1","numberSort":1.5},"media":{"pagesCount":20,"mediaType":"application/zip","mediaProfile":"DIVINA"},
                   "readProgress":{"page":7,"completed":false}},
                  {"id":"B2","name":"v02.epub","number":2,"media":{"mediaType":"application/epub+zip","mediaProfile":"EPUB"}}]}""",
            ),
        )
        // B1 takes its title and numberSort from metadata and page 7 from readProgress. sizeBytes,
        // pagesCount, mediaProfile, lastModified and mediaType come straight through.
        assertEquals(
            listOf(
                KomgaBook("B1", "Volume 1", 1.5, 20, 2048, "DIVINA", "t1", 7, false, "application/zip"),
                // no metadata: the name is the title and the number sorts; no progress: page 0
                KomgaBook("B2", "v02.epub", 2.0, 0, 0, "EPUB", "", 0, false, "application/epub+zip"),
            ),
            books,
        )
    }

    @Test
    fun missingPagingIsOneFinalPage() {
        // With no content, last, number or totalPages, the result is an empty list, last true,
        // page 0 and one page in all.
        assertEquals(BangumiPage(emptyList(), true, 0, 1), KomgaParser.instance.parsePage(JSONObject("{}")))
    }
}
