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
import unnamed.statics.Errors

class ApiClient : w11, jy1 {
    constructor(server: ServerProfile, password: String?) {
        val url = server.baseUrl()
        val urlBuilder = rw1()
        urlBuilder.f(null, url)
        source = urlBuilder.c()
        val baseUrl = server.baseUrl()
        val authType = server.authType
        val auth: AuthMethod = if (authType == "basic") {
            BasicAuth(server.username, password ?: "")
        } else if (authType == "api_key") {
            ApiKeyAuth("X-API-Key", password ?: "")
        } else {
            NoAuth
        }
        val clientBuilder = r03()
        // Accepts any certificate and host name when the server allows insecure connections.
        if (server.allowInsecure) {
            val trustManager = TrustAllManager(0)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val socketFactory: SSLSocketFactory = sslContext.socketFactory
            clientBuilder.b(socketFactory, trustManager)
            clientBuilder.a(TrustAllHostnameVerifier(0))
        }
        delegate = OpdsClient(baseUrl, auth, s03(clientBuilder), server.allowPrivateNetwork)
    }

    constructor(owner: bl2, event: f81) {
        this.source = owner
        this.delegate = event
    }

    constructor(owner: x94) {
        this.source = owner
        this.delegate = pf()
    }

    constructor() {
        source = qv2()
        delegate = fw2(arrayOfNulls<() -> Unit>(16))
    }

    constructor(reader: ImageReader) {
        delegate = Any()
        detached = true
        source = reader
    }

    constructor(cameraCharacteristics: d60) {
        source = cameraCharacteristics
        delegate = n61.s(cameraCharacteristics)
        val capabilities = cameraCharacteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var isTenBitSupported = false
        if (capabilities != null) {
            isTenBitSupported = capabilities.toList().contains(18)
        }
        detached = isTenBitSupported
    }

    constructor(lookup: w11, rootHost: String, allowPrivate: Boolean) {
        source = lookup
        delegate = rootHost
        detached = allowPrivate
    }

    @JvmField
    val source: Any

    override fun e() {
        synchronized(delegate) {
            detached = true
            (source as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    override fun f(listener: iy1, executor: Executor) {
        synchronized(delegate) {
            val dispatcher = q9(this, executor, listener)
            detached = false
            (source as ImageReader).setOnImageAvailableListener(dispatcher, GlobalLock.lockObject())
        }
    }

    @JvmField
    val delegate: Any

    @JvmField
    var detached: Boolean = false

    companion object {
        @JvmStatic
        fun updateConstraints(constraints: HashSet<k61>, range: k61, profiles: n61) {
            MathUtils.require("Cannot update already-empty constraints.", !constraints.isEmpty())
            val rangeConstraints = (profiles.b as m61).b(range)

            if (!rangeConstraints.isEmpty()) {
                val existing = HashSet(constraints)
                constraints.retainAll(rangeConstraints)
                if (constraints.isEmpty()) {
                    Errors.throwIllegalState(
                        "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ",
                        range, "\nConstraints:\n  ", TextUtils.join("\n  ", rangeConstraints),
                        "\nExisting constraints:\n  ", TextUtils.join("\n  ", existing)
                    )
                }
            }
        }

        @JvmStatic
        fun isCompatible(range: k61?, candidate: k61?): Boolean {
            val fullySpecified = candidate!!.b()
            val candidateEncoding = candidate.a
            MathUtils.require("Fully specified range is not actually fully specified.", fullySpecified)
            val encoding = range!!.a
            if ((encoding != 2 || candidateEncoding != 1) && (encoding == 2 || encoding == 0 || encoding == candidateEncoding)) {
                val bitDepth = range.b
                if (bitDepth == 0 || bitDepth == candidate.b) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isWithinConstraints(range: k61?, candidate: k61?, constraints: HashSet<k61>): Boolean {
            if (!constraints.contains(candidate)) {
                AppUtils.logDebug(
                    "DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + range + "\nCandidate dynamic range:\n  " + candidate
                )
                return false
            }
            return isCompatible(range, candidate)
        }

        @JvmStatic
        fun resolveDynamicRange(range: k61, candidates: LinkedHashSet<k61>?, constraints: HashSet<k61>?): k61? {
            if (range.a != 1) {
                val it: Iterator<*> = candidates!!.iterator()
                while (it.hasNext()) {
                    val candidate = it.next() as k61
                    MathUtils.requireNonNull(candidate, "Fully specified DynamicRange cannot be null.")
                    val encoding = candidate.a
                    val fullySpecified = candidate.b()
                    MathUtils.require("Fully specified DynamicRange must have fully defined encoding.", fullySpecified)
                    if (encoding == 1) continue
                    if (isWithinConstraints(range, candidate, constraints!!)) {
                        // The first candidate within the constraints wins.
                        return candidate
                    }
                }
            }
            // No candidate satisfies the constraints.
            return null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getJsonArray(client: ApiClient, path: String): JSONArray {
            val urlB = client.buildUrl(path, mapOf())
            val response = OpdsClient.fetch(client.delegate as OpdsClient, urlB, null, 30)
            return JSONArray(String(response.body))
        }
    }

    fun buildUrl(pathInput: String, extra: Map<String, String?>): String {
        val base = source as sw1
        val builder = base.f()
        val currentPath = base.b().trimEnd('/')
        val sep = if (currentPath.isEmpty() || currentPath == "/") "" else currentPath
        val suffix = pathInput.trimStart('/')
        builder.e("$sep/$suffix")
        for ((key, value) in extra) {
            // Query names and values are percent-encoded with the query-component encode set.
            var namesAndValues = builder.g
            if (namesAndValues == null) {
                namesAndValues = ArrayList()
                builder.g = namesAndValues
            }
            namesAndValues.add(t.g(0, 0, 219, key, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", false))
            builder.g!!.add(if (value != null) t.g(0, 0, 219, value, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", false) else null)
        }
        return builder.c().i
    }

    override fun b(s: String): List<InetAddress> {
        val resolved: List<InetAddress> = (source as w11).b(s)
        val allowRoot = s.equals(delegate as String, ignoreCase = true)
        var rejection: String? = null
        for (address in resolved) {
            if (!allowRoot && AppUtils.isNonPublicAddress(address)) {
                rejection = "OPDS 发现链接不得访问根主机之外的私网地址"
                break
            }
            if (!detached && AppUtils.isNonPublicAddress(address)) {
                rejection = "公网 OPDS 目录不得跳转到私网地址"
                break
            }
        }
        if (rejection != null) throw UnknownHostException(rejection)
        return resolved
    }

    override fun c(): hy1? {
        synchronized(delegate) {
            var acquiredLatestImage: Image?
            try {
                acquiredLatestImage = (source as ImageReader).acquireLatestImage()
            } catch (expected: RuntimeException) {
                val isImageReaderContextNotInitializedException = "ImageReaderContext is not initialized" == expected.message
                if (isImageReaderContextNotInitializedException) {
                    acquiredLatestImage = null
                } else {
                    throw expected
                }
            }

            if (acquiredLatestImage != null) {
                return p9(acquiredLatestImage)
            }
        }
        return null
    }

    override fun close() {
        synchronized(delegate) { (source as ImageReader).close() }
    }

    override fun d(): Int {
        synchronized(delegate) { return (source as ImageReader).imageFormat }
    }

    override fun g(): Int {
        synchronized(delegate) { return (source as ImageReader).maxImages }
    }

    override fun getHeight(): Int {
        synchronized(delegate) { return (source as ImageReader).height }
    }

    override fun getSurface(): Surface {
        synchronized(delegate) { return (source as ImageReader).surface }
    }

    override fun getWidth(): Int {
        synchronized(delegate) { return (source as ImageReader).width }
    }

    suspend fun fetchCurrentUser(): Any {
        return runCatching {
            val json = getJson("api/v2/users/me", mapOf())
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

    fun isItemFlagged(id: Long): Boolean =
        ((delegate as f81).b as ArrayList<wj3>)
            .find { tj3.a(it.a, id) }?.h ?: false

    suspend fun fetchBook(komgaBookId: String): KomgaBookFile {
        val book = getJson("api/v1/books/$komgaBookId", mapOf())
        val media = book.optJSONObject("media") ?: JSONObject()
        return KomgaBookFile(
            Objects.requireNonNull(media.optString("mediaType")),
            Objects.requireNonNull(book.optString("fileName")),
            Objects.requireNonNull(book.optString("url"))
        )
    }

    override fun k(): hy1? {
        synchronized(delegate) {
            var acquiredLatestImage: Image?
            try {
                acquiredLatestImage = (source as ImageReader).acquireNextImage()
            } catch (expected: RuntimeException) {
                val isImageReaderContextNotInitializedException = "ImageReaderContext is not initialized" == expected.message
                if (isImageReaderContextNotInitializedException) {
                    acquiredLatestImage = null
                } else {
                    throw expected
                }
            }

            if (acquiredLatestImage != null) {
                return p9(acquiredLatestImage)
            }
        }
        return null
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
                detached = true
            }
        }
        val extra = mapOf("unpaged" to "true", "media_status" to "READY", "deleted" to "false")
        val json = getJson("api/v1/series/$seriesId/books", extra)
        return KomgaParser.parseBooks(json) as Serializable
    }

    /** Clears the pending set, then runs and drops every queued callback. */
    fun dispatchAndClear() {
        (source as qv2).a()
        detached = false
        val callbacks = delegate as fw2
        val size = callbacks.c
        if (size > 0) {
            val content = callbacks.a
            var i = 0
            do {
                (content[i] as () -> Unit).invoke()
            } while (++i < size)
        }
        callbacks.g()
    }

    /** Stores the current record of every pending node, then clears the pending state. */
    fun commitPending() {
        val set = source as qv2
        val elements = set.b
        val metadata = set.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skips metadata groups whose eight slots are all empty or deleted.
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val node = elements[(i shl 3) + j] as dl1
                            val record = (ho2.O(node).b as qv2).e(node) as cl1?
                            if (record == null) {
                                pk.V("committing a node that was not updated in the current transaction")
                                throw NullPointerException()
                            }
                            node.q = record
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        set.a()
        detached = false
        (delegate as fw2).g()
    }

    @Throws(JSONException::class)
    suspend fun fetchLibraries(): Serializable {
        val array = getJsonArray(this, "api/v1/libraries")
        val raw = ArrayList<ServerConfig>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            raw.add(ServerConfig(Objects.requireNonNull(item.optString("id")), Objects.requireNonNull(item.optString("name"))))
        }
        val libs = ArrayList<ServerConfig>()
        for (v in raw) if (!v.id.isBlank()) libs.add(v)
        return libs
    }

    @Throws(JSONException::class)
    suspend fun fetchPages(komgaBookId: String): Serializable {
        val array = getJsonArray(this, "api/v1/books/$komgaBookId/pages")
        val pages = ArrayList<KomgaPage>()
        for (idx in 0 until array.length()) {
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

    fun attachRegistry() {
        val owner = source as x94
        val lifecycle = owner.g()
        check(lifecycle.b() == rh2.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(oz3(owner, 0))
        val registry = delegate as pf
        check(!registry.c) { "SavedStateRegistry was already attached." }
        lifecycle.a(ae2(registry, 1))
        registry.c = true
        detached = true
    }

    fun restoreState(bundle: Bundle?) {
        if (!detached) {
            attachRegistry()
        }
        val lifecycle = (source as x94).g()
        check(lifecycle.b() < rh2.STARTED) {
            "performRestore cannot be called when owner is " + lifecycle.b()
        }
        val registry = delegate as pf
        check (registry.c) { "You must call performAttach() before calling performRestore(Bundle)." }
        check (!registry.d) { "SavedStateRegistry was already restored." }
        registry.a = bundle?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        registry.d = true
    }

    fun saveState(bundle: Bundle) {
        val registry = delegate as pf
        val componentsBundle = Bundle()
        val restoredState = registry.a as Bundle?
        if (restoredState != null) {
            componentsBundle.putAll(restoredState)
        }
        val components = registry.f as f94
        val iterator = d94(components)
        components.c.put(iterator, false)
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            componentsBundle.putBundle(entry.key as String, (entry.value as w94).a())
        }
        if (!componentsBundle.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", componentsBundle)
        }
    }

    fun postJson(path: String, body: String, extra: Map<String, String>): JSONObject {
        val urlB = buildUrl(path, extra)
        val response = OpdsClient.fetch(delegate as OpdsClient, urlB, body, 14)
        return JSONObject(String(response.body))
    }

    /** Uses the series list endpoint until it fails once, then the plain series endpoint. */
    suspend fun fetchSeriesPage(page: Int, size: Int): Any? {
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
