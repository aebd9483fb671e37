package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.database.AppDatabase
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * CoverLoader (J9, an OPDS series book's cover): the thumbnail of the first publication of the
 * series feed, fetched from a catalogue on 127.0.0.1 with the library's user and stored secret.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverLoaderTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = server.stop(0)

    @Test
    fun theCoverIsTheFirstPublicationsThumbnailFetchedWithTheLibrarysSecret() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(6, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        serve("/opds/series/7", "application/atom+xml;profile=opds-catalog", """<?xml version="1.0" encoding="UTF-8"?>
            <feed xmlns="http://www.w3.org/2005/Atom"><id>urn:s7</id><title>Series 7</title>
            <entry><title>Vol 1</title><id>urn:book:1</id>
              <link rel="http://opds-spec.org/acquisition" href="/books/1/file" type="application/zip"/>
              <link rel="http://opds-spec.org/image/thumbnail" href="/covers/1.png" type="image/png"/></entry></feed>""".toByteArray())
        serve("/covers/1.png", "image/png", png)
        server.start()
        val root = "http://127.0.0.1:${server.address.port}/opds"
        val id = runBlocking {
            AppDatabase.getInstance(app).bookmarkDao()
                .insert(RepoEntity(0L, root, "Catalogue", 1L, 0L, 0, "OPDS", ServerConfig(root, "reader", "basic", "X-API-Key", false, false, "").config()))
        }
        app.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).edit().putString("repo-$id", "secret").commit()

        val cover = runBlocking { CoverLoader(app, id, "$root/series/7").load() }
        assertEquals(6 to 9, cover!!.width to cover.height)
    }

    /** Serves [body] at [path] to the library's user only (Basic reader:secret); others are challenged. */
    private fun serve(path: String, type: String, body: ByteArray) = server.createContext(path) { ex: HttpExchange ->
        val expected = "Basic " + Base64.getEncoder().encodeToString("reader:secret".toByteArray())
        if (ex.requestHeaders.getFirst("Authorization") != expected) {
            ex.responseHeaders.add("WWW-Authenticate", "Basic realm=\"opds\"")
            ex.sendResponseHeaders(401, -1)
            ex.close()
            return@createContext
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}
