/*
 * A JDK HttpServer on a free loopback port serves canned JSON for the subject detail and search
 * endpoints. Before each test HttpRequestCall.apiOrigin is pointed at that server, and after each
 * test it is reset to null. Each test calls a suspending method of BangumiSubjectApi.Empty inside
 * runBlocking and compares the parsed result with an expected data object.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** Online fill: a book's metadata from Bangumi's subject API (a server on 127.0.0.1 here). */
class BangumiOnlineFillTest {
    private lateinit var server: HttpServer
    private var searchBody = ""

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A blank name_cn, a padded summary, an author list with an empty entry, and nine tag
        // entries, one empty and one with no name.
        server.createContext("/v0/subjects/42") { ex ->
            reply(ex, """{"name":"Original","name_cn":" ","summary":" A story. ",
                "infobox":[{"key":"出版社","value":"X"},{"key":"作者","value":[{"v":"Ann "},{"v":""},{"v":"Bo"}]}],
                "tags":[{"name":"a"},{"name":""},{"name":"b"},{},{"name":"c"},{"name":"d"},{"name":"e"},{"name":"f"},{"name":"g"}],
                "images":{"common":"http://img/c.jpg"}}""")
        }
        server.createContext("/v0/search/subjects") { ex ->
            searchBody = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            reply(ex, """{"data":[{"id":7,"name_cn":"中","name":"N","platform":"漫画","date":"","summary":"s"},5]}""")
        }
        server.start()
        HttpRequestCall.apiOrigin = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() {
        // Reset so later tests do not send requests to the stopped server.
        HttpRequestCall.apiOrigin = null
        server.stop(0)
    }

    private fun reply(ex: com.sun.net.httpserver.HttpExchange, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        // The length is the UTF-8 byte count, which for Chinese text is larger than the string's
        // length.
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @Test
    fun subjectDetailFillsTheBook() = runBlocking {
        // Nine tag entries minus the empty and nameless ones leave a to g. Only the first six, a
        // to f, are expected. Authors "Ann " and "Bo" are trimmed and joined with 、, and the empty
        // one is dropped.
        val detail = BangumiSubjectApi.Empty.fetchSubjectDetail(42)
        // A blank Chinese name falls back to the original one; the authors are joined.
        assertEquals(SubjectDetail("Original", "Ann、Bo", "A story.", listOf("a", "b", "c", "d", "e", "f"), "http://img/c.jpg"), detail)
    }

    @Test
    fun searchPostsTheKeywordAndListsTheHits() = runBlocking {
        val hits = BangumiSubjectApi.Empty.searchSubjects("名")
        assertEquals("名", org.json.JSONObject(searchBody).getString("keyword"))
        // The non-object entry is skipped; a missing score and a blank date read as null.
        assertEquals(listOf(SubjectSearchResult(7, "中", "N", "漫画", null, null, "s", emptyList())), hits)
    }
}
