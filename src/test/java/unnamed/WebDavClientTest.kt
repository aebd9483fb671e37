/*
 * Runs a real HttpServer on a free local port with two protected trees, /basic/ and /digest/. Each
 * tree passes authorised requests to serve(), which answers a PROPFIND listing, ranged or plain
 * reads of a 100-byte file, or 404. The tests drive WebDavClient and WebDavLibrary against it and
 * check the parsed entries, the returned bytes and the error kind each failure maps to, as read
 * out of ReaderException by kindOf.
 */
package unnamed

import com.brabenia.reader.app.finishStartupWork
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A WebDAV library's folder listing (PROPFIND) and Range reads, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class WebDavClientTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * Byte i holds the value i, so any slice shows exactly which offsets were returned.
     */
    private val file = ByteArray(100) { it.toByte() }
    private val nonce = "n0nce"
    private var digestAuthorizations = 0

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/basic/") { ex -> if (basicOk(ex)) serve(ex) else challenge(ex, "Basic realm=\"lib\"") }
        server.createContext("/digest/") { ex -> if (digestOk(ex)) serve(ex) else challenge(ex, "Digest realm=\"lib\", nonce=\"$nonce\", qop=\"auth\", algorithm=MD5") }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        server.stop(0)
        finishStartupWork()
    }

    /**
     * Only the exact Basic header for the test user and password passes; a missing or different
     * header gets a 401 challenge.
     */
    private fun basicOk(ex: HttpExchange) =
        ex.requestHeaders.getFirst("Authorization") == "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun digestOk(ex: HttpExchange): Boolean {
        val header = ex.requestHeaders.getFirst("Authorization") ?: return false
        if (!header.startsWith("Digest ")) return false
        // Counted before the response is checked, so every request carrying a Digest header
        // counts, right or wrong.
        digestAuthorizations++
        val p = Regex("(\\w+)=(\"([^\"]*)\"|[^,\\s]+)").findAll(header).associate { m ->
            m.groupValues[1] to (m.groupValues[3].ifEmpty { m.groupValues[2] })
        }
        // p maps each key=value of the header, taking the text inside quotes when present. HA1
        // hashes user:realm:password and HA2 hashes method:uri. The expected response hashes HA1,
        // nonce, nc, cnonce, "auth" and HA2 in that order, as HTTP Digest with MD5 and qop=auth
        // defines.
        val ha1 = md5("reader:lib:secret")
        val ha2 = md5("${ex.requestMethod}:${p["uri"]}")
        // The uri in the header must also match the raw request path, so a digest computed for
        // another path fails.
        return p["uri"] == ex.requestURI.rawPath &&
            p["response"] == md5("$ha1:$nonce:${p["nc"]}:${p["cnonce"]}:auth:$ha2")
    }

    private fun challenge(ex: HttpExchange, wwwAuthenticate: String) {
        ex.responseHeaders.add("WWW-Authenticate", wwwAuthenticate)
        ex.sendResponseHeaders(401, -1)
        ex.close()
    }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        // folder is everything up to and including the last "/books/", so "/basic/books/a.cbz"
        // gives "/basic/books/". A path without "/books/" yields a folder it can never equal and
        // falls through to 404.
        val folder = path.substringBeforeLast("/books/") + "/books/"
        when {
            ex.requestMethod == "PROPFIND" && path == folder -> {
                // Three entries: the folder itself, a subfolder with a percent-encoded href, and a
                // 100-byte file with a modification time.
                val body = """<?xml version="1.0"?><D:multistatus xmlns:D="DAV:">
                    <D:response><D:href>$folder</D:href><D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop></D:propstat></D:response>
                    <D:response><D:href>${folder}Vol%201/</D:href><D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop></D:propstat></D:response>
                    <D:response><D:href>${folder}a.cbz</D:href><D:propstat><D:prop><D:resourcetype/><D:getcontentlength>100</D:getcontentlength>
                    <D:getlastmodified>Mon, 12 Jan 2026 10:00:00 GMT</D:getlastmodified></D:prop></D:propstat></D:response></D:multistatus>""".toByteArray()
                ex.sendResponseHeaders(207, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            path == folder + "a.cbz" -> {
                val range = ex.requestHeaders.getFirst("Range")
                // Only the closed form bytes=a-b is honoured; anything else, or no Range header,
                // gets the whole file with 200.
                val m = range?.let { Regex("bytes=(\\d+)-(\\d+)").matchEntire(it) }
                if (m == null) {
                    ex.sendResponseHeaders(200, file.size.toLong())
                    ex.responseBody.use { it.write(file) }
                } else {
                    val start = m.groupValues[1].toInt()
                    // The end is clamped to the last byte, so bytes=90-200 returns bytes 90-99
                    // with "bytes 90-99/100".
                    val end = minOf(m.groupValues[2].toInt(), file.size - 1)
                    ex.responseHeaders.add("Content-Range", "bytes $start-$end/${file.size}")
                    ex.sendResponseHeaders(206, (end - start + 1).toLong())
                    ex.responseBody.use { it.write(file, start, end - start + 1) }
                }
            }
            // plain.cbz ignores Range and always answers 200 with the whole file.
            path == folder + "plain.cbz" -> {
                ex.sendResponseHeaders(200, file.size.toLong())
                ex.responseBody.use { it.write(file) }
            }
            else -> {
                ex.sendResponseHeaders(404, -1)
                ex.close()
            }
        }
    }

    private fun client(authType: String) = WebDavClient(BasicAuth(base, "reader", authType, false), "secret", null, null, null, 0x38)

    @Test
    fun listsFolderAndReadsRangeWithBasicAuth() {
        client("BASIC").use { dav ->
            val entries = dav.listDirectory("$base/basic/books/")
            // The folder's own href is left out and "Vol%201" is decoded. The subfolder's size is
            // -1, and the file's time is its getlastmodified value in epoch milliseconds.
            assertEquals(
                listOf(RemoteEntry("Vol 1", true, -1, 0), RemoteEntry("a.cbz", false, 100, 1768212000000)),
                entries,
            )
            // readRange takes the length first and the offset second, so 10 bytes from offset 40
            // are bytes 40-49.
            assertArrayEquals(file.copyOfRange(40, 50), dav.readRange("$base/basic/books/a.cbz", 10, 40))
            val info = dav.probe("$base/basic/books/a.cbz")
            assertTrue(info.acceptsRanges)
            assertEquals(100L, info.length)
        }
    }

    @Test
    fun answersDigestChallengeAfter401() {
        client("DIGEST").use { dav ->
            assertEquals(2, dav.listDirectory("$base/digest/books/").size)
            // the nonce is kept: the next request authenticates at once, with the next nonce count
            assertArrayEquals(file.copyOfRange(0, 4), dav.readRange("$base/digest/books/a.cbz", 4, 0))
            assertEquals(2, digestAuthorizations)
        }
    }

    @Test
    fun failuresCarryTheirKind() {
        // A folder answered with 404 maps to RemoteFileMissing, and a ranged read answered with a
        // full 200 maps to IgnoredErrorKind.
        client("BASIC").use { dav ->
            assertEquals(RemoteFileMissing.INSTANCE, kindOf { dav.listDirectory("$base/basic/books/gone/") })
            assertEquals(IgnoredErrorKind, kindOf { dav.readRange("$base/basic/books/plain.cbz", 10, 0) })
        }
        // The wrong password fails basicOk on every try, so the listing ends in AuthFailedError.
        WebDavClient(BasicAuth(base, "reader", "BASIC", false), "wrong", null, null, null, 0x38).use { dav ->
            assertEquals(AuthFailedError, kindOf { dav.listDirectory("$base/basic/books/") })
        }
    }

    @Test
    fun libraryReadsAFileAsRemoteLibrariesWrapsIt() = runBlocking {
        // The root is given without a trailing slash; lookup("") lists it with the names the
        // server returns.
        val library = WebDavLibrary(BasicAuth("$base/basic/books", "reader", "BASIC", false), "secret")
        library.use {
            assertEquals(listOf("Vol 1", "a.cbz"), library.lookup("").map { it.name })
            // RemoteLibraries.openFile: the file, logged, with at most 4 reads at a time
            val source = CachedDataSource(LoggedDataSource(library.store("a.cbz"), "WEBDAV", "dav://x/a.cbz"), 4)
            assertEquals(100L, source.size)
            // readBytes also takes the length first, so (10, 90) yields the last ten bytes.
            assertArrayEquals(file.copyOfRange(90, 100), source.readBytes(10, 90))
            assertArrayEquals(file, source.openStream().use { it.readBytes() })
            // a missing file fails with its kind
            assertEquals(RemoteFileMissing.INSTANCE, kindOf { runBlocking { library.store("gone.cbz") } })
        }
    }

    @Test
    fun aReplyDeclaringAnExternalEntityListsWithoutReadingItsFile() {
        // A real temporary file gives the external entity something readable. The expected href is
        // "a.cbz", so the reference adds none of the file's text to the name. The missing
        // getlastmodified gives time 0.
        val local = File.createTempFile("dav-entity", ".txt").apply { writeText("local text"); deleteOnExit() }
        val reply = """<?xml version="1.0"?><!DOCTYPE D:multistatus [<!ENTITY local SYSTEM "${local.toURI()}">]>
            <D:multistatus xmlns:D="DAV:"><D:response><D:href>/books/a&local;.cbz</D:href><D:propstat><D:prop><D:resourcetype/>
            <D:getcontentlength>100</D:getcontentlength></D:prop></D:propstat></D:response></D:multistatus>"""
        assertEquals(listOf(RemoteEntry("a.cbz", false, 100, 0)), WebDavSource.parseListing(reply.byteInputStream(), "$base/basic/books/"))
    }

    /**
     * Returns the kind carried by the ReaderException the block throws, and fails the test when
     * nothing is thrown. The final throw only satisfies the return type, since JUnit's fail
     * returns Unit to Kotlin.
     */
    private fun kindOf(block: () -> Unit): RemoteErrorKind {
        try {
            block()
        } catch (e: ReaderException) {
            return e.error
        }
        fail("no ReaderException")
        throw AssertionError()
    }
}
