package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The blocking HTTP call that BangumiSubjectApi runs on Dispatchers.IO: sends [method] to [url]
 * (with [body] as JSON when given) and returns the reply text; a reply status of 400 or more
 * throws IOException. [completion] and [kind] are the shrunk suspend lambda's slots (null, 2).
 */
class HttpRequestCall(
    private val url: String,
    private val method: String,
    private val body: ByteArray?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val target = apiOrigin?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("User-Agent", "ComicReader")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body) }
            }
            val status = connection.responseCode
            if (status >= 400) throw IOException("HTTP $status")
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** Setting: another scheme://host[:port] that every call goes to instead of the URL's own (tests: a server on 127.0.0.1). */
        @JvmField
        @Volatile
        var apiOrigin: String? = null
    }
}
