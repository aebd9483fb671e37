/*
 * Makes one ranged GET per call. The end byte is inclusive, so offset 100 and length 10 ask for
 * bytes=100-109, and then the client adds its auth headers to the builder.
 */
package unnamed

import okhttp3.HttpUrl
import okhttp3.Request

/** Builds WebDavClient.readRange's GET of [length] bytes from [offset] (Range: bytes=offset-last). */
class RangeRequestLambda(private val offset: Long, private val length: Int, private val client: WebDavClient) :
    Function2<HttpUrl, String?, Request> {
    override fun invoke(url: HttpUrl, authorization: String?): Request {
        val builder = Request.Builder().url(url).get().header("Range", "bytes=$offset-${offset + length - 1}")
        client.applyAuthHeaders(builder, url, authorization)
        return builder.build()
    }
}
