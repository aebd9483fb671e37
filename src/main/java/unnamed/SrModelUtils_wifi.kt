/*
 * Parses the raw bytes of an HTTP/1.x request for the Wi-Fi upload server into its method, decoded
 * path, query map and lowercased headers, and returns null if any line is malformed. urlDecode
 * undoes '+' and percent escapes in the path and in each query key and value, then reads the
 * collected bytes as UTF-8.
 */
@file:JvmName("SrModelUtils")
@file:JvmMultifileClass
package unnamed

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.util.Locale
import kotlin.text.Charsets

// The Wi-Fi upload server's request-line and query parsing, moved unchanged out of SrModelUtils.kt.

@Throws(UnsupportedEncodingException::class)
fun parseHttpRequest(bytes: ByteArray): HttpRequest? {
    // ISO-8859-1 turns each byte into one char, so urlDecode's byte writes rebuild UTF-8 text.
    // Bytes with no CRLF form a single line and are rejected.
    val lines = String(bytes, Charsets.ISO_8859_1).split("\r\n")
    if (lines.size < 2) return null
    val requestLine = lines[0].trim().split(" ")
    if (requestLine.size != 3) return null
    val method = requestLine[0].uppercase(Locale.ROOT)
    val target = requestLine[1]
    val version = requestLine[2]
    // The method is upper-cased, so "get" becomes "GET", and only versions starting with "HTTP/1."
    // pass.
    if (method.isEmpty() || !version.startsWith("HTTP/1.")) return null
    val queryStart = target.indexOf('?')
    val rawPath = (if (queryStart >= 0) target.substring(0, queryStart) else target).trim()
    val rawQuery = if (queryStart >= 0) target.substring(queryStart + 1) else ""
    if (!rawPath.startsWith("/")) return null
    val headers = HashMap<String, String>()
    for (index in 1 until lines.size) {
        val line = lines[index]
        if (line.isEmpty()) continue
        val colon = line.indexOf(':')
        // Every non-empty line after the request line needs a name before its colon, or the whole
        // request is null. A repeated header keeps its last value.
        if (colon <= 0) {
            return null
        }
        val key = line.substring(0, colon).trim().lowercase(Locale.ROOT)
        headers[key] = line.substring(colon + 1).trim()
    }
    val path = urlDecode(rawPath)
    val query: Map<String, String>
    if (rawQuery.isEmpty()) {
        query = emptyMap()
    } else {
        val params = HashMap<String, String>()
        for (pair in rawQuery.split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            // A bare key, such as "a" in "a&b=2", maps to "". A repeated key keeps its last value.
            if (eq < 0) {
                params[urlDecode(pair)] = ""
                continue
            }
            val key = urlDecode(pair.substring(0, eq))
            params[key] = urlDecode(pair.substring(eq + 1))
        }
        query = params
    }
    return HttpRequest(method, path, query, headers)
}

@Throws(UnsupportedEncodingException::class)
fun urlDecode(value: String): String {
    if (!value.contains('%') && !value.contains('+')) {
        return value
    }
    val out = ByteArrayOutputStream(value.length)
    var index = 0
    while (index < value.length) {
        val ch = value[index]
        if (ch == '+') {
            out.write(32)
        } else {
            // For example, "%41" becomes byte 65 ('A'), while a '%' followed by fewer than two
            // characters is written as it is.
            if (ch == '%' && index + 2 < value.length) {
                val start = index + 1
                index += 3
                val decoded = value.substring(start, index).toIntOrNull(16)
                if (decoded == null) {
                    // Not a valid escape: keep the '%' and go on after it
                    out.write(ch.code)
                    index = start
                    continue
                }
                out.write(decoded)
                continue
            }
            out.write(ch.code)
        }
        index++
    }
    return out.toString("UTF-8")
}
