/*
 * Exercises OpdsClient fetching and parsing against two in-process servers on 127.0.0.1. The main
 * server serves an Atom feed behind Basic auth, two redirects, a Digest challenge and a feed with
 * a DTD. The other server, on a different port and so a different origin, serves an OPDS 2 JSON
 * feed. Most handlers append the Authorization header they received to authorizations, so tests
 * can check what credentials went where and how many requests arrived. startServer builds and
 * starts both servers before each test, and stop shuts both and runs finishStartupWork after it.
 */
package unnamed

import com.brabenia.reader.app.finishStartupWork
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An OPDS catalogue served on 127.0.0.1, fetched with the form's credentials and parsed. */
@RunWith(RobolectricTestRunner::class)
class OpdsFeedTest {
    private lateinit var server: HttpServer
    private lateinit var other: HttpServer
    /**
     * Set in startServer only after the main server has started, from its bound port.
     */
    private lateinit var base: String
    /**
     * Authorization headers in order of arrival across both servers; a null entry is a request
     * that arrived without one. The /moved, /private and /doctype handlers record nothing.
     */
    private val authorizations = ArrayList<String?>()

    /**
     * Has a feed-level next link, a navigation entry with a relative subsection href, and a
     * publication with a sized acquisition link, a thumbnail, and a page-stream link whose
     * pse:count and pse:lastRead attributes carry the page count and last-read page.
     */
    private val atomFeed = """<?xml version="1.0" encoding="UTF-8"?>
        <feed xmlns="http://www.w3.org/2005/Atom" xmlns:pse="http://vaemendis.net/opds-pse/ns">
          <id>urn:lib</id><title>Test Library</title><author><name>Admin</name></author>
          <link rel="next" href="/opds/page2" type="application/atom+xml;profile=opds-catalog"/>
          <entry><title>Series A</title><id>urn:series:a</id>
            <link rel="subsection" href="series/a" type="application/atom+xml;profile=opds-catalog;kind=navigation"/></entry>
          <entry><title>Vol 1</title><id>urn:book:1</id><author><name>Mori</name></author>
            <category term="manga" label="Manga"/><summary>First volume</summary>
            <link rel="http://opds-spec.org/acquisition" href="/books/1/file" type="application/zip" length="1234"/>
            <link rel="http://opds-spec.org/image/thumbnail" href="/books/1/thumb" type="image/jpeg"/>
            <link rel="http://vaemendis.net/opds-pse/stream" href="/books/1/page/{pageNumber}" type="image/jpeg" pse:count="25" pse:lastRead="3"/></entry>
        </feed>"""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Prefix matching sends /opds/... here too; any header other than the exact expected Basic
        // value gets 401.
        server.createContext("/opds") { ex ->
            authorizations.add(ex.requestHeaders.getFirst("Authorization"))
            if (ex.requestHeaders.getFirst("Authorization") != basic("reader", "secret")) {
                // A length of -1 sends the 401 with no body.
                ex.sendResponseHeaders(401, -1)
                ex.close()
            } else {
                send(ex, "application/atom+xml;profile=opds-catalog", atomFeed)
            }
        }
        // Another origin (same host, other port), which must not get the credentials.
        other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Accepts any request without checking credentials, so the headers recorded here show what
        // the client forwarded across origins.
        other.createContext("/elsewhere") { ex ->
            authorizations.add(ex.requestHeaders.getFirst("Authorization"))
            send(ex, "application/opds+json", """{"metadata":{"title":"Elsewhere"},
                "navigation":[{"href":"new","title":"New","type":"application/opds+json"}],
                "publications":[{"metadata":{"title":"Vol 2","identifier":"urn:book:2","author":[{"name":"Mori"}],
                  "belongsTo":{"series":{"name":"Series A","position":2}}},
                  "links":[{"rel":"http://opds-spec.org/acquisition","href":"/books/2/file","type":"application/pdf","length":99}],
                  "images":[{"href":"/books/2/cover","type":"image/jpeg"}]}]}""")
        }
        // Started before the redirect contexts are registered, because their Location values embed
        // its port.
        other.start()
        server.createContext("/moved") { ex -> redirect(ex, "http://127.0.0.1:${other.address.port}/elsewhere") }
        // A private host other than the catalogue's own.
        server.createContext("/private") { ex -> redirect(ex, "http://localhost:${other.address.port}/elsewhere") }
        // Also serves /digest/feed by prefix; a request without a valid Digest answer receives the
        // challenge.
        server.createContext("/digest") { ex ->
            authorizations.add(ex.requestHeaders.getFirst("Authorization"))
            if (digestOk(ex)) {
                send(ex, "application/atom+xml", atomFeed)
            } else {
                // The realm and nonce are fixed so that digestOk can recompute the expected
                // response.
                ex.responseHeaders.add("WWW-Authenticate", "Digest realm=\"opds\", nonce=\"n0nce\", qop=\"auth\"")
                ex.sendResponseHeaders(401, -1)
                ex.close()
            }
        }
        // The body's internal DTD subset declares an entity that the feed element then uses.
        server.createContext("/doctype") { ex ->
            send(ex, "application/atom+xml", """<?xml version="1.0"?><!DOCTYPE feed [<!ENTITY x "y">]><feed>&x;</feed>""")
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        server.stop(0)
        other.stop(0)
        finishStartupWork()
    }

    /**
     * Builds the header value as Basic followed by the Base64 of user:password.
     */
    private fun basic(user: String, password: String) = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())

    /**
     * Lowercase hex of the MD5 digest, two digits per byte.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    // RFC 7616 with qop=auth; the uri covers the path and the query.
    private fun digestOk(ex: HttpExchange): Boolean {
        // A missing header or a non-Digest one returns false, which makes the handler send the
        // challenge.
        val header = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Digest ") } ?: return false
        // Parses key=value pairs: group 3 holds a quoted value's content and group 2 a bare value.
        // Example: uri="/digest/feed?page=2" gives /digest/feed?page=2, and nc=00000001 gives
        // 00000001.
        val p = Regex("(\\w+)=(\"([^\"]*)\"|[^,\\s]+)").findAll(header).associate { m ->
            m.groupValues[1] to (m.groupValues[3].ifEmpty { m.groupValues[2] })
        }
        // HA2 is the MD5 of method:uri, with GET as the only method accepted.
        val ha2 = md5("GET:${p["uri"]}")
        // The response must equal MD5(HA1:nonce:nc:cnonce:auth:HA2), where HA1 is fixed to the
        // expected user, the opds realm and the expected password, so any other password fails.
        return p["uri"] == ex.requestURI.rawPath + "?" + ex.requestURI.rawQuery &&
            p["response"] == md5("${md5("reader:opds:secret")}:n0nce:${p["nc"]}:${p["cnonce"]}:auth:$ha2")
    }

    private fun redirect(ex: HttpExchange, location: String) {
        ex.responseHeaders.add("Location", location)
        // 302 with no body; the client follows Location itself.
        ex.sendResponseHeaders(302, -1)
        ex.close()
    }

    private fun send(ex: HttpExchange, type: String, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // As ApiClient and OpdsFeedLoader do: a GET with the catalogue Accept list, then the parse.
    private fun load(client: OpdsClient, url: String): OpdsFeed = OpdsClient.fetch(client, url, null, 30).fetch()

    @Test
    fun loadsAtomFeedWithBasicAuth() {
        // The first argument is the catalogue's root URL.
        val client = OpdsClient("$base/opds", BasicCredentials("reader", "secret"), OkHttpClient(), false)
        val feed = load(client, "$base/opds")
        // Exactly one request, and it carried Basic at once, so the header goes out before any
        // challenge.
        assertEquals(listOf(basic("reader", "secret")), authorizations)
        assertEquals(OpdsVersion.OPDS_1, feed.version)
        assertEquals("Test Library", feed.title)
        assertEquals("Admin", feed.author)
        // The only feed-level link is next, resolved against the feed URL into an absolute one.
        assertEquals("$base/opds/page2", feed.links.single().href)
        // An entry with only a catalogue link is navigation, resolved against the feed's URL.
        val navigation = feed.navigation.single()
        assertEquals("Series A" to "$base/series/a", navigation.title to navigation.href)
        val book = feed.publications.single()
        assertEquals("urn:book:1", book.id)
        assertEquals(listOf("Mori"), book.metadata.authors)
        assertEquals(listOf("Manga"), book.metadata.tags)
        assertEquals("First volume", book.metadata.summary)
        val acquisition = book.links.single { it.isAcquisition }
        // The acquisition length attribute is read as a Long.
        assertEquals("$base/books/1/file" to 1234L, acquisition.href to acquisition.length)
        // The thumbnail link shows up in images.
        assertEquals(listOf("$base/books/1/thumb"), book.images.map { it.href })
        // Page streaming keeps its URL template, page count and last read page.
        val pse = book.pageStreaming!!
        assertEquals(Triple("$base/books/1/page/{pageNumber}", 25, 3), Triple(pse.href, pse.count, pse.lastRead))
    }

    @Test
    fun answersDigestChallengeOnce() {
        val client = OpdsClient("$base/digest", DigestCredentials("reader", "secret"), OkHttpClient(), false)
        // The path carries a query, so the Digest uri must cover ?page=2 for digestOk to accept
        // it.
        assertEquals("Test Library", load(client, "$base/digest/feed?page=2").title)
        // The first request goes out bare; the retry answers the challenge with nonce count 1.
        assertNull(authorizations[0])
        assertTrue(authorizations[1]!!.contains("nc=00000001"))
        // One bare request plus one answered retry, with no further requests.
        assertEquals(2, authorizations.size)
        // A wrong password gets one retry, then the fetch fails.
        authorizations.clear()
        val wrong = OpdsClient("$base/digest", DigestCredentials("reader", "wrong"), OkHttpClient(), false)
        try {
            load(wrong, "$base/digest/feed")
            fail("a refused Digest answer must fail the fetch")
        } catch (e: IOException) {
            // Still two: after the refused answer the client sends no third request.
            assertEquals(2, authorizations.size)
        }
    }

    @Test
    fun wrongPasswordFailsWithTheStatus() {
        val client = OpdsClient("$base/opds", BasicCredentials("reader", "wrong"), OkHttpClient(), false)
        try {
            load(client, "$base/opds")
            fail("a 401 must fail the fetch")
        } catch (e: IOException) {
            // The failure message carries the HTTP status after the OPDS HTTP prefix.
            assertEquals("OPDS HTTP 401", e.message)
        }
    }

    @Test
    fun redirectsKeepCredentialsAtHomeAndPrivateHostsOut() {
        val client = OpdsClient("$base/opds", BasicCredentials("reader", "secret"), OkHttpClient(), false)
        val feed = load(client, "$base/moved")
        // The JSON content type after the redirect selects OPDS 2.
        assertEquals(OpdsVersion.OPDS_2, feed.version)
        assertEquals("Elsewhere", feed.title)
        // The /moved handler records nothing, so the single entry is the request at the other
        // origin, and it carried no Authorization.
        assertEquals(listOf<String?>(null), authorizations)
        // OPDS 2 links resolve against the final URL, after the redirect.
        val other = "http://127.0.0.1:${this.other.address.port}"
        assertEquals("$other/new", feed.navigation.single().href)
        val book = feed.publications.single()
        // The series comes from belongsTo.series.name.
        assertEquals(listOf("Mori") to "Series A", book.metadata.authors to book.metadata.series)
        assertEquals("$other/books/2/file" to 99L, book.links.single { it.isAcquisition }.let { it.href to it.length })
        assertEquals(listOf("$other/books/2/cover"), book.images.map { it.href })
        // The DNS guard refuses a private address under any host but the catalogue's.
        try {
            load(client, "$base/private")
            fail("a private host other than the catalogue's must be refused")
        } catch (e: IOException) {
            assertEquals("OPDS 发现链接不得访问根主机之外的私网地址", e.message)
        }
        // Still one entry: the refused redirect to localhost never reached the other server.
        assertEquals(1, authorizations.size)
    }

    @Test
    fun rejectsDoctypeAndEntities() {
        // NoAuth sends no credentials.
        val client = OpdsClient("$base/opds", NoAuth, OkHttpClient(), false)
        try {
            load(client, "$base/doctype")
            fail("a DTD must be refused")
        } catch (e: OpdsParseException) {
            // A DTD fails with OpdsParseException rather than the IOException of the network
            // failures.
            assertTrue(e.message!!.contains("DTD"))
        }
        assertNull(authorizations.firstOrNull())
    }
}
