package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The blocking HTTP call that BangumiSubjectApi runs on Dispatchers.IO: hands [method] to [url]
 * (with [body] as JSON when given) on to the first commit's refreshFromUrl and returns the reply
 * text; a reply status outside 200..299 throws IOException, as BangumiSubjectApi's callers expect.
 * [completion] and [kind] are the shrunk suspend lambda's slots (null, 2).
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
        return try {
            refreshFromUrl(scope, target, method, body)
        } catch (e: IllegalStateException) {
            // refreshFromUrl reports a bad status as IllegalStateException("HTTP <code>").
            throw IOException(e.message, e)
        }
    }

    companion object {
        /** Setting: another scheme://host[:port] that every call goes to instead of the URL's own (tests: a server on 127.0.0.1). */
        @JvmField
        @Volatile
        var apiOrigin: String? = null
    }
}
