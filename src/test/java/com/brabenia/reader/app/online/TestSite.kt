package com.brabenia.reader.app.online

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * A small HTTP site on 127.0.0.1 serving the pages a test puts in [pages] (path with query -> body);
 * a path in [holds] is answered only once its latch is released.
 */
class TestSite : AutoCloseable {
    val pages = ConcurrentHashMap<String, ByteArray>()
    val hits = ConcurrentHashMap<String, Int>()
    val holds = ConcurrentHashMap<String, CountDownLatch>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val key = ex.requestURI.rawPath + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
            hits.merge(key, 1, Int::plus)
            holds[key]?.await()
            val body = pages[key]
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        executor = Executors.newCachedThreadPool()
        start()
    }
    val base = "http://127.0.0.1:${server.address.port}/"

    fun put(path: String, text: String) { pages[path] = text.toByteArray() }

    override fun close() = server.stop(0)
}
