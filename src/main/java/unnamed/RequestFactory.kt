package unnamed

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds WebDavClient's request for a URL and an Authorization value (null: none), by [mode]:
 * 2 GET, 3 HEAD, 4 GET of the first byte (the Range probe), 5 PROPFIND of a folder's children.
 */
class RequestFactory(private val client: WebDavClient, private val mode: Byte) : Function2<HttpUrl, String?, Request> {
    override fun invoke(url: HttpUrl, authorization: String?): Request {
        val builder = Request.Builder().url(url)
        when (mode.toInt()) {
            3 -> builder.head()
            4 -> builder.get().header("Range", "bytes=0-0")
            5 -> builder.method("PROPFIND", PROPFIND_BODY.toRequestBody("application/xml; charset=utf-8".toMediaType()))
                .header("Depth", "1")
            else -> builder.get()
        }
        client.applyAuthHeaders(builder, url, authorization)
        return builder.build()
    }

    companion object {
        const val PROPFIND_BODY = """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:"><d:prop><d:displayname/><d:resourcetype/><d:getcontentlength/><d:getlastmodified/></d:prop></d:propfind>"""
    }
}
