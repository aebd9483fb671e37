/*
 * Sends one HTTP request to baseUrl with the given method after RequestPacer's turn and returns
 * the response body as UTF-8 text; a status outside 2xx throws.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// refreshFromUrl, moved unchanged out of ReaderTaskCoroutine.kt (which is still out of the build):
// the one HTTP call that BangumiSubjectApi's HttpRequestCall hands on to.

internal suspend fun refreshFromUrl(
    scope: CoroutineScope,
    baseUrl: String,
    method: String,
    body: ByteArray?,
): String {
    RequestPacer.awaitTurn()
    val connection = URL(baseUrl).openConnection() as HttpURLConnection
    // When the scope's Job completes or is cancelled, the connection is disconnected too; the !!
    // throws if the scope has no Job.
    scope.coroutineContext[Job]!!.invokeOnCompletion { connection.disconnect() }
    return try {
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        connection.requestMethod = method
        connection.setRequestProperty("User-Agent", "long-vacation-reader/1.0 (example-dev)")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // The body is written before responseCode, which sends the request and waits for the
            // status.
            connection.outputStream.use { it.write(body) }
        }
        val responseCode = connection.responseCode
        // A 404, say, throws IllegalStateException "HTTP 404" without reading the error body.
        if (responseCode !in 200..299) {
            error("HTTP $responseCode")
        }
        BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).use { it.readText() }
    } finally {
        connection.disconnect()
    }
}
