package com.brabenia.reader.app.online

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Image requests for an online source's pictures (the detail screen's cover and backdrop): the
 * URL with the source's UA, the source's site as Referer and the cover's own headers. [Request.load]
 * fetches the picture once into the cache folder (through [OnlineHttp]) and decodes it.
 */
object OnlineImages {
    class Request(val url: String, val ua: String, val referer: String, val headers: Map<String, String>, private val cacheDir: File) {
        fun load(): Bitmap? {
            val file = File(File(cacheDir, "online_covers"), Integer.toHexString((url + headers).hashCode()) + ".img")
            if (!file.isFile || file.length() == 0L) {
                val temp = File(file.path + ".part")
                OnlineHttp.getFile(url, temp, ua, referer, headers)
                temp.renameTo(file)
            }
            return BitmapFactory.decodeFile(file.path)
        }

        override fun equals(other: Any?): Boolean = other is Request && other.url == url && other.headers == headers

        override fun hashCode(): Int = url.hashCode() * 31 + headers.hashCode()
    }

    fun request(context: Context, url: String, source: BookSource, headers: Map<*, *>): Request =
        Request(url, source.effectiveUa, source.baseUrl, headers.entries.associate { (k, v) -> k.toString() to v.toString() }, context.cacheDir)
}
