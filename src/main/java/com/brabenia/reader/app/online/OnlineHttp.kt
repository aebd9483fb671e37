package com.brabenia.reader.app.online

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.NetworkGate

/**
 * HTTP for online sources: one shared OkHttp client; every request first passes [NetworkGate]
 * (its NetworkUnavailableException is thrown as is), then carries the source's UA, an optional
 * Referer and extra headers. Transport errors and non-2xx answers become [HttpFail].
 */
object OnlineHttp {

    class HttpFail(val code: Int, message: String, cause: Throwable? = null) : IOException(message, cause)

    val client: OkHttpClient by lazy { sharedClient() }

    @JvmStatic
    fun sharedClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    private fun request(url: String, ua: String, referer: String?, headers: Map<String, String>): Request {
        val b = try {
            Request.Builder().url(url)
        } catch (e: IllegalArgumentException) {
            throw HttpFail(0, "地址无效：$url", e)
        }
        b.header("User-Agent", ua.ifBlank { BookSource.DEFAULT_UA })
        if (!referer.isNullOrBlank()) b.header("Referer", referer)
        headers.forEach { (k, v) -> b.header(k, v) }
        return b.build()
    }

    private fun <T> call(req: Request, read: (okhttp3.Response) -> T): T {
        NetworkGate.requireNetwork()
        return try {
            client.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) throw HttpFail(resp.code, "HTTP ${resp.code}：${req.url}")
                read(resp)
            }
        } catch (e: HttpFail) {
            throw e
        } catch (e: IOException) {
            throw HttpFail(0, e.message ?: e.javaClass.simpleName, e)
        }
    }

    /** GET [url] as text (charset from Content-Type, else UTF-8). */
    fun getText(url: String, ua: String, referer: String? = null, headers: Map<String, String> = emptyMap()): String =
        call(request(url, ua, referer, headers)) { it.body?.string().orEmpty() }

    /** GET [url] into [dst] (created or overwritten). */
    fun getFile(url: String, dst: File, ua: String, referer: String? = null, headers: Map<String, String> = emptyMap()) {
        call(request(url, ua, referer, headers)) { resp ->
            val body = resp.body ?: throw HttpFail(resp.code, "空响应：$url")
            dst.parentFile?.mkdirs()
            body.byteStream().use { input -> dst.outputStream().use { input.copyTo(it) } }
        }
    }
}
