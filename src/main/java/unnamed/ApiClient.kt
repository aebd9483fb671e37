/*
 * Wraps a server profile into a client for a Komga-style REST API. The constructor keeps the
 * profile's base URL as an HttpUrl in source and builds an OpdsClient in delegate, choosing
 * authentication from the profile's auth type. Every request builds its URL with buildUrl and then
 * calls OpdsClient.fetch; getJson, postJson and getJsonArray decode the response body as UTF-8
 * JSON. The fetch methods turn that JSON into user, book, page, library and series values, mostly
 * through KomgaParser. Both list methods share the detached flag, so the first failure of either
 * POST list endpoint moves both to their GET fallbacks for the rest of this object's life.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import java.io.Serializable
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import unnamed.statics.MathUtils
import unnamed.statics.Errors
import unnamed.BasicCredentials as BasicAuth
import unnamed.Credentials as AuthMethod
import unnamed.HeaderCredentials as ApiKeyAuth

// Its constructor (bl2, f81) and isItemFlagged were a copy of compose-ui InternalPointerEvent:
// they stand unchanged in InternalPointerEventCopy.kt, out of the build.
class ApiClient {
    constructor(server: ServerProfile, password: String?) {
        val url = server.baseUrl()
        // toHttpUrl throws IllegalArgumentException for a malformed base URL, so construction
        // fails before any client is built.
        val urlBuilder = url.toHttpUrl().newBuilder()
        source = urlBuilder.build()
        val baseUrl = server.baseUrl()
        val authType = server.authType
        // The auth type is compared exactly and is case-sensitive, so any other value, including
        // null, gives NoAuth. A null password becomes an empty string.
        val auth: AuthMethod = if (authType == "basic") {
            BasicAuth(server.username, password ?: "")
        } else if (authType == "api_key") {
            ApiKeyAuth("X-API-Key", password ?: "")
        } else {
            NoAuth
        }
        val clientBuilder = OkHttpClient.Builder()
        // Accepts any certificate and host name when the server allows insecure connections.
        if (server.allowInsecure) {
            val trustManager = TrustAllManager(0)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val socketFactory: SSLSocketFactory = sslContext.socketFactory
            clientBuilder.sslSocketFactory(socketFactory, trustManager)
            clientBuilder.hostnameVerifier(TrustAllHostnameVerifier(0))
        }
        delegate = OpdsClient(baseUrl, auth, clientBuilder.build(), server.allowPrivateNetwork)
    }

    /**
     * Holds the HttpUrl parsed from the base URL; buildUrl casts it back and copies it for each
     * request.
     */
    @JvmField
    val source: Any

    /**
     * Always an OpdsClient; getJson, postJson and getJsonArray cast it before fetching.
     */
    @JvmField
    val delegate: Any

    /**
     * Starts false and is set true by the first non-cancellation failure in fetchBooksInSeries or
     * fetchSeriesPage. Nothing here resets it.
     */
    @JvmField
    var detached: Boolean = false

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun getJsonArray(client: ApiClient, path: String): JSONArray {
            val urlB = client.buildUrl(path, mapOf())
            val response = OpdsClient.fetch(client.delegate as OpdsClient, urlB, null, 30)
            // Throws JSONException when the body is not a JSON array.
            return JSONArray(String(response.body))
        }
    }

    fun buildUrl(pathInput: String, extra: Map<String, String?>): String {
        val base = source as HttpUrl
        val builder = base.newBuilder()
        // For example, base path "/komga/" trims to "/komga". With pathInput "/api/v1/libraries",
        // the suffix is "api/v1/libraries" and the result is "/komga/api/v1/libraries". A base
        // path of "/" trims to "", which gives "/api/v1/libraries".
        val currentPath = base.encodedPath.trimEnd('/')
        val sep = if (currentPath.isEmpty() || currentPath == "/") "" else currentPath
        val suffix = pathInput.trimStart('/')
        // The path is set as already encoded, so slashes and percent escapes in pathInput,
        // including IDs spliced into it, stay as they are.
        builder.encodedPath("$sep/$suffix")
        for ((key, value) in extra) {
            // Query names and values are percent-encoded with the query-component encode set.
            builder.addQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    suspend fun fetchCurrentUser(): Any {
        // Any throwable from the v2 request or its parsing leads to the v1 request. A failure
        // there propagates to the caller.
        return runCatching {
            val json = getJson("api/v2/users/me", mapOf())
            // optString returns "" for a missing key, so a missing email becomes an empty string
            // and does not throw.
            val email = Objects.requireNonNull(json.optString("email"))
            val roles = KomgaParser.parseRoles(json.optJSONArray("roles"))
            UserResult(email, roles)
        }.getOrElse {
            val json = getJson("api/v1/users/me", mapOf())
            val email = Objects.requireNonNull(json.optString("email"))
            val roles = KomgaParser.parseRoles(json.optJSONArray("roles"))
            UserResult(email, roles)
        }
    }

    suspend fun fetchBook(komgaBookId: String): KomgaBookFile {
        val book = getJson("api/v1/books/$komgaBookId", mapOf())
        // A missing media object becomes an empty JSONObject, so mediaType falls back to "".
        val media = book.optJSONObject("media") ?: JSONObject()
        return KomgaBookFile(
            Objects.requireNonNull(media.optString("mediaType")),
            Objects.requireNonNull(book.optString("fileName")),
            Objects.requireNonNull(book.optString("url"))
        )
    }

    /** Uses the book list endpoint until it fails once, then the series books endpoint. */
    suspend fun fetchBooksInSeries(seriesId: String): Serializable {
        if (!detached) {
            try {
                val query = KomgaParser.seriesBooksQuery(seriesId)
                val extra = mapOf("unpaged" to "true", "sort" to "numberSort,asc")
                val json = postJson("api/v1/books/list", query, extra)
                val books = KomgaParser.parseBooks(json)
                return books as Serializable
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // Any other failure, whether HTTP, I/O or JSON, switches this client to the GET
                // endpoint below for this call and all later ones.
                detached = true
            }
        }
        val extra = mapOf("unpaged" to "true", "media_status" to "READY", "deleted" to "false")
        val json = getJson("api/v1/series/$seriesId/books", extra)
        return KomgaParser.parseBooks(json) as Serializable
    }

    @Throws(JSONException::class)
    suspend fun fetchLibraries(): Serializable {
        val array = getJsonArray(this, "api/v1/libraries")
        val raw = ArrayList<KomgaLibrary>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            raw.add(KomgaLibrary(Objects.requireNonNull(item.optString("id")), Objects.requireNonNull(item.optString("name"))))
        }
        val libs = ArrayList<KomgaLibrary>()
        // Entries with a blank id are dropped, including those without an id key, because
        // optString yields "" for them.
        for (v in raw) if (!v.id.isBlank()) libs.add(v)
        return libs
    }

    @Throws(JSONException::class)
    suspend fun fetchPages(komgaBookId: String): List<KomgaPage> {
        val array = getJsonArray(this, "api/v1/books/$komgaBookId/pages")
        val pages = ArrayList<KomgaPage>()
        for (idx in 0 until array.length()) {
            // Array entries that are not objects are skipped, so a page's index can differ from
            // its position in the result.
            val item = array.optJSONObject(idx) ?: continue
            pages.add(
                KomgaPage(
                    item.optInt("number", idx),
                    item.optString("mediaType"),
                    item.optString("fileName"),
                    item.optInt("width").takeIf { it > 0 },
                    item.optInt("height").takeIf { it > 0 }
                )
            )
        }
        return pages
    }

    fun postJson(path: String, body: String, extra: Map<String, String>): JSONObject {
        val urlB = buildUrl(path, extra)
        val response = OpdsClient.fetch(delegate as OpdsClient, urlB, body, 14)
        // Throws JSONException when the body is not a JSON object.
        return JSONObject(String(response.body))
    }

    /** Uses the series list endpoint until it fails once, then the plain series endpoint. */
    suspend fun fetchSeriesPage(page: Int, size: Int): BangumiPage {
        // detached is shared with fetchBooksInSeries, so a failure there also skips this POST, and
        // the reverse.
        if (!detached) {
            try {
                val query = KomgaParser.seriesListQuery()
                val extra = mapOf("page" to page.toString(), "size" to size.toString(), "sort" to "metadata.titleSort,asc")
                val json = postJson("api/v1/series/list", query, extra)
                return KomgaParser.parseSeriesPage(json)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                detached = true
            }
        }
        // The fallback sends paging, sort and deleted=false as query parameters on a GET instead
        // of posting a query body.
        val q = mapOf("page" to page.toString(), "size" to size.toString(), "deleted" to "false", "sort" to "metadata.titleSort,asc")
        val json = getJson("api/v1/series", q)
        val parse = KomgaParser.parseSeriesPage(json)
        return parse
    }

    fun getJson(path: String, extra: Map<String, String>): JSONObject {
        val urlB = buildUrl(path, extra)
        val response = OpdsClient.fetch(delegate as OpdsClient, urlB, null, 30)
        return JSONObject(String(response.body))
    }
}
