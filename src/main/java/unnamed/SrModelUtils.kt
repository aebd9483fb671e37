package unnamed

import unnamed.statics.hv
import unnamed.statics.co0
import unnamed.statics.sb3
import unnamed.statics.l82
import androidx.compose.foundation.lazy.LazyListState as wb2
import unnamed.statics.h8
import androidx.compose.ui.graphics.vector.ImageVector as sy1
import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.LocaleList
import android.util.TypedValue
import android.util.Xml
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import org.xmlpull.v1.XmlPullParserException
import unnamed.statics.u12
import unnamed.AnyMutableState as xv2
import unnamed.statics.qj0
import unnamed.statics.r82
import androidx.compose.ui.Modifier as vt2
import androidx.compose.ui.Alignment.Vertical as jq

@JvmField
var primaryIconCache: sy1? = null

@JvmField
var secondaryIconCache: sy1? = null

@JvmField
var visibilityIconCache: sy1? = null

@Volatile
@JvmField
var featureEnabled: Boolean = true

@Throws(IOException::class)
fun Reader.readAll(): String {
    // Does not close the reader; callers wrap it in use.
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var count = read(buffer)
    while (count >= 0) {
        writer.write(buffer, 0, count)
        count = read(buffer)
    }
    return writer.toString()
}

fun Throwable.toAppException(): AppException {
    // An existing AppException is returned as is, never wrapped again.
    if (this is AppException) {
        return this
    }
    val converted = runCatching { d71.C("", this) }
    // If d71.C throws, the fallback keeps this as the cause and uses the class name when message
    // is null.
    return converted.getOrElse {
        AppException(UnknownErrorKind, message ?: javaClass.name, this)
    } as AppException
}

fun roundHalfAway(value: Float): Int {
    // toInt truncates toward zero, so adding ±0.5 rounds halves away from zero: 2.5 → 3, -2.5 →
    // -3, -1.4 → -1. NaN gives 0, and out-of-range values clamp to Int.MIN_VALUE or Int.MAX_VALUE.
    return (value + if (value < 0.0f) -0.5f else 0.5f).toInt()
}

fun sha256Hex(text: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
    // %02x formats a Byte as unsigned, so -1 becomes "ff". The result is always 64 lowercase hex
    // characters.
    return digest.joinToString("") { "%02x".format(it) }
}

fun total(values: IntArray): Int {
    var sum = 0
    for (value in values) {
        // Empty input gives 0, and sums past Int.MAX_VALUE wrap.
        sum += value
    }
    return sum
}

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun verifySha256Sums(context: Context, dir: File): Boolean {
    val sumsPath = "models/sr/SHA256SUMS"
    val lines = ArrayList<String>()
    context.assets.open(sumsPath).bufferedReader().forEachLineThenClose { lines.add(it) }
    // Lines follow sha256sum output, "<hash> <path>" or "<hash> *<path>". Lines that do not split
    // in two, including blank ones, are skipped.
    val entries = lines.mapNotNull { line ->
        val trimmed = line.trim()
        val parts = trimmed.split(Regex("\\s+"), limit = 2)
        if (parts.size != 2) null else {
            val hash = parts[0].lowercase(Locale.ROOT)
            // Strips the '*' binary marker, spaces and backslashes from both ends of the name.
            val rel = parts[1].trim('*', ' ', '\\')
            hash to File(dir, rel)
        }
    }
    // An empty or fully unparseable list fails, so an empty manifest never verifies.
    if (entries.isEmpty()) return false
    // Only listed files are checked; extra files in dir are ignored. A listed file that is absent
    // throws FileNotFoundException instead of returning false.
    for ((expected, file) in entries) {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                md.update(buffer, 0, read)
            }
        }
        // Lowercase hex, matching the lowercased expected hash. Checking stops at the first
        // mismatch.
        val actual = md.digest().joinToString("") { "%02x".format(it) }
        if (actual != expected) return false
    }
    return true
}

fun hasAllModels(dir: File): Boolean {
    val sudo = File(dir, ModelInfo.SUDO.metaName!!)
    // Only the meta files are size-checked here. At most 1,000,000 bytes (2,000,000 for REALCUGAN)
    // counts as missing, so a truncated copy leads to a fresh deployment. metaName must be
    // non-null or !! throws.
    if (!sudo.exists() || sudo.length() <= 1000000L) return false
    val realEsrgan = File(dir, ModelInfo.REALESRGAN.metaName!!)
    if (!realEsrgan.exists() || realEsrgan.length() <= 1000000L) return false
    val realCugan = File(dir, ModelInfo.REALCUGAN.metaName!!)
    if (!realCugan.exists() || realCugan.length() <= 2000000L) return false
    val auxFiles = ModelInfo.A4K_M.auxFiles + ModelInfo.A4K_DOG.auxFiles
    // Aux files only need to exist and be non-empty.
    for (aux in auxFiles) {
        val file = File(dir, aux)
        if (!file.exists() || file.length() <= 0L) {
            return false
        }
    }
    return true
}

fun opdsRootKey(url: String): String? {
    // URI throws URISyntaxException on malformed input, and it is not caught here.
    val uri = URI(url)
    val scheme = uri.scheme
    if (scheme == null) {
        h.B("OPDS \u6839\u5730\u5740\u7f3a\u5c11 scheme")
        return null
    }
    val normalizedScheme = scheme.lowercase(Locale.ROOT)
    val host = uri.host
    if (host == null) {
        h.B("OPDS \u6839\u5730\u5740\u7f3a\u5c11 host")
        return null
    }
    // Scheme and host are lowercased with Locale.ROOT; path case is kept.
    val normalizedHost = host.lowercase(Locale.ROOT)
    if (normalizedScheme != "http" && normalizedScheme != "https") {
        h.A("OPDS \u6839\u5730\u5740\u4ec5\u652f\u6301 HTTP(S)")
        return null
    }
    if (uri.userInfo != null) {
        h.A("OPDS \u6839\u5730\u5740\u4e0d\u80fd\u5305\u542b userinfo")
        return null
    }
    // Default ports are left out of the key
    val port = if (uri.port >= 0 && (normalizedScheme != "http" || uri.port != 80) &&
        (normalizedScheme != "https" || uri.port != 443)
    ) ":" + uri.port else ""
    val rawPath = uri.path
    val path = if (rawPath != null) (if (rawPath.isEmpty()) "/" else rawPath) else "/"
    val normalizedPath = URI(null, null, path, null).normalize().path
    // Trailing slashes are trimmed except on the root, so "/a/" and "/a" share a key while "/"
    // stays "/".
    val trimmedPath = if (normalizedPath.length > 1) normalizedPath.trimEnd('/') else normalizedPath
    // The key is the SHA-256 hex of the canonical URL: 64 lowercase characters.
    return sha256Hex(normalizedScheme + "://" + normalizedHost + port + trimmedPath)
}

@Throws(IOException::class)
fun copyAssetToFile(context: Context, assetPath: String, target: File) {
    // Write to a temp file first, then rename
    val tmp = File(target.parentFile, target.name + ".tmp")
    // The temp file sits next to target, so the rename stays in one directory. The parent must
    // already exist, which callers ensure with mkdirs.
    context.assets.open(assetPath).use { input ->
        FileOutputStream(tmp).use { output ->
            input.copyTo(output)
        }
    }
    // A failed rename deletes the temp and returns without an exception, leaving target as it was.
    if (!tmp.renameTo(target)) {
        tmp.delete()
    }
}

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    // For example, (0,0) to (3,4) gives 5.0. Squares are taken in Double before narrowing.
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun pixelDistance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun prepareModels(context: Context): File? {
    // Any exception, including a checksum mismatch, is swallowed and yields null.
    return runCatching {
        val app = context.applicationContext
        val expected = app.assets.open("models/sr/VERSION").bufferedReader().use { it.readAll().trim() }
        val modelsRoot = File(app.filesDir, "models/sr")
        val marker = File(modelsRoot, "VERSION")
        // Reuse needs matching VERSION text plus the size checks. Checksums are not recomputed on
        // this path.
        if (marker.exists() && marker.readText().trim() == expected && hasAllModels(modelsRoot)) {
            return@runCatching modelsRoot
        }

        // Clean old deployment
        modelsRoot.deleteRecursively()
        modelsRoot.mkdirs()

        for (m in listOf(ModelInfo.SUDO, ModelInfo.REALESRGAN, ModelInfo.REALCUGAN)) {
            // Entries with no model or meta name are skipped.
            val modelName = m.modelName ?: continue
            val metaName = m.metaName ?: continue
            val modelFile = File(modelsRoot, modelName)
            val metaFile = File(modelsRoot, metaName)
            modelFile.parentFile?.mkdirs()
            metaFile.parentFile?.mkdirs()
            copyAssetToFile(app, "models/sr/$modelName", modelFile)
            copyAssetToFile(app, "models/sr/$metaName", metaFile)
        }

        for (m in listOf(ModelInfo.A4K_M, ModelInfo.A4K_DOG)) {
            for (aux in m.auxFiles) {
                val out = File(modelsRoot, aux)
                out.parentFile?.mkdirs()
                copyAssetToFile(app, "models/sr/$aux", out)
            }
        }

        copyAssetToFile(app, "models/sr/VERSION", marker)

        if (!verifySha256Sums(app, modelsRoot)) {
            throw IllegalStateException("sha256 mismatch")
        }
        modelsRoot
    }.getOrNull()
}

fun prepareDebugModels(context: Context): File? {
    return runCatching {
        val app = context.applicationContext
        val expected = app.assets.open("models/sr-debug/VERSION").bufferedReader().use { it.readAll().trim() }
        val modelsRoot = File(app.filesDir, "models/sr-debug")
        val marker = File(modelsRoot, "VERSION")
        val models = ModelInfo.entries.filter { it.debugBundled }
        // Reuse needs a matching VERSION and, for every debug-bundled entry, three things: a
        // non-empty model file, a meta file above 100,000 bytes, and non-empty aux files. A null
        // name skips its check.
        if (marker.exists() && marker.readText().trim() == expected && models.all { m ->
                val modelFile = m.modelName?.let { File(modelsRoot, it) }
                val metaFile = m.metaName?.let { File(modelsRoot, it) }
                val broken = modelFile != null && (!modelFile.exists() || modelFile.length() <= 0L) ||
                    metaFile != null && (!metaFile.exists() || metaFile.length() <= 100000L)
                !broken && m.auxFiles.all { aux ->
                    val file = File(modelsRoot, aux)
                    file.exists() && file.length() > 0L
                }
            }
        ) {
            return@runCatching modelsRoot
        }

        modelsRoot.deleteRecursively()
        modelsRoot.mkdirs()

        for (m in models) {
            val modelName = m.modelName ?: continue
            val metaName = m.metaName ?: continue
            val modelFile = File(modelsRoot, modelName)
            val metaFile = File(modelsRoot, metaName)
            modelFile.parentFile?.mkdirs()
            metaFile.parentFile?.mkdirs()
            copyAssetToFile(app, "models/sr-debug/$modelName", modelFile)
            copyAssetToFile(app, "models/sr-debug/$metaName", metaFile)
        }

        for (m in models) {
            for (aux in m.auxFiles) {
                val out = File(modelsRoot, aux)
                out.parentFile?.mkdirs()
                copyAssetToFile(app, "models/sr-debug/$aux", out)
            }
        }

        // Unlike prepareModels, no checksum check follows.
        copyAssetToFile(app, "models/sr-debug/VERSION", marker)
        modelsRoot
    }.getOrNull()
}

@Throws(IOException::class)
fun BufferedReader.forEachLineThenClose(action: (String) -> Unit) {
    // useLines closes the reader even when action throws.
    useLines { lines -> lines.forEach(action) }
}

fun visibilityIcon(): sy1 {
    // Built once on a 24×24 viewport, then served from visibilityIconCache.
    val cached = visibilityIconCache
    if (cached != null) {
        return cached
    }
    val builder = ry1("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    dg5.a
    val fill = vo4(pf0.b)
    val path = lt1(1.toByte())
    path.o(12.0f, 4.5f)
    path.h(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
    path.i(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
    path.q(9.27f, -3.11f, 11.0f, -7.5f)
    path.i(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
    path.f()
    path.o(12.0f, 17.0f)
    path.i(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
    path.q(2.24f, -5.0f, 5.0f, -5.0f)
    path.q(5.0f, 2.24f, 5.0f, 5.0f)
    path.q(-2.24f, 5.0f, -5.0f, 5.0f)
    path.f()
    path.o(12.0f, 9.0f)
    path.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
    path.q(1.34f, 3.0f, 3.0f, 3.0f)
    path.q(3.0f, -1.34f, 3.0f, -3.0f)
    path.q(-1.34f, -3.0f, -3.0f, -3.0f)
    path.f()
    ry1.a(builder, path.a, 0, fill)
    val icon = builder.b()
    visibilityIconCache = icon
    return icon
}

fun bitsAt(value: Int, shift: Int): Int {
    // Extracts a 5-bit field, 0..31. For example, 672 with shift 5 gives 21.
    return (value shr shift) and 0x1f
}

<<<<<<< HEAD
@Throws(UnsupportedEncodingException::class)
fun parseHttpRequest(bytes: ByteArray): HttpRequest? {
    val lines = String(bytes, vb0.c).split("\r\n")
    // Fewer than two pieces means there was no CRLF at all, which is rejected.
    if (lines.size < 2) return null
    val requestLine = lines[0].trim().split(" ")
    // Splitting on single spaces means a doubled space yields an empty token, making the count
    // differ from three so the line is rejected.
    if (requestLine.size != 3) return null
    val method = requestLine[0].uppercase(Locale.ROOT)
    val target = requestLine[1]
    val version = requestLine[2]
    if (method.isEmpty() || !version.startsWith("HTTP/1.")) return null
    val queryStart = target.indexOf('?')
    val rawPath = (if (queryStart >= 0) target.substring(0, queryStart) else target).trim()
    val rawQuery = if (queryStart >= 0) target.substring(queryStart + 1) else ""
    // Only targets starting with '/' are accepted; "*" or an absolute URL returns null.
    if (!rawPath.startsWith("/")) return null
    val headers = HashMap<String, String>()
    for (index in 1 until lines.size) {
        val line = lines[index]
        if (line.isEmpty()) continue
        val colon = line.indexOf(':')
        // A non-empty line with no colon, or one starting with ':', rejects the whole request.
        if (colon <= 0) {
            return null
        }
        val key = line.substring(0, colon).trim().lowercase(Locale.ROOT)
        // Header names are lowercased, and a repeated header keeps its last value.
        headers[key] = line.substring(colon + 1).trim()
    }
    // Decoding happens after the '?' split, so an encoded "%3F" stays part of the path.
    val path = urlDecode(rawPath)
    val query: Map<String, String>
    if (rawQuery.isEmpty()) {
        query = emptyMap()
    } else {
        val params = HashMap<String, String>()
        for (pair in rawQuery.split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            // A key without '=' maps to an empty value. Repeated keys keep the last one.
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
    // Input with no '%' and no '+' is returned unchanged.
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
            // Both hex digits must exist. A '%' among the last two characters is copied literally,
            // so "a%2" stays "a%2".
            if (ch == '%' && index + 2 < value.length) {
                val start = index + 1
                index += 3
                // A '+' or '-' after '%' is also read by toIntOrNull. Anything else that is not
                // hex gives null.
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
    // Bytes are gathered first and decoded as UTF-8 only at the end, so "%C3%A9" becomes one
    // character. '+' becomes a space, so "a+b%20c" gives "a b c".
    return out.toString("UTF-8")
}

||||||| 8734189
// True when all four corners share one radius on both axes
fun hasUniformCorners(rect: b84): Boolean {
    val topLeft = rect.e
    val bottomLeft = rect.h
    val bottomRight = rect.g
    val topRight = rect.f
    val radius = co0.b(topLeft)
    return radius == co0.c(topLeft) && co0.b(topLeft) == co0.b(topRight) && co0.b(topLeft) == co0.c(topRight) &&
        co0.b(topLeft) == co0.b(bottomRight) && co0.b(topLeft) == co0.c(bottomRight) &&
        co0.b(topLeft) == co0.b(bottomLeft) && co0.b(topLeft) == co0.c(bottomLeft)
}

fun gv0.findNextNodeOfMask(mask: Int): ut2? {
    // Returns the first child node carrying the mask, stopping at a node with kind bit 2
    var next: ut2? = (this as ut2).a_2.f
    // If the first child's d lacks mask, null is returned without walking the chain.
    if (next != null && (next.d and mask) != 0) {
        while (next != null) {
            val kindSet = next.c
            // Kind bit 2 ends the search even if that node also carries mask.
            if ((kindSet and 2) != 0) {
                return null
            } else if ((kindSet and mask) != 0) {
                return next
            }
            next = next.f
        }
        return null
    }
    return null
}

fun loadPainter(id: Int, composer: vj0): md3? {
    val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
    composer.consume(androidx.compose.ui.platform.LocalConfiguration)
    val resources = context.resources
    val valueCache = composer.consume(AndroidCompositionLocals_androidKt.d) as f54
    // TypedValue lookups are cached per id under the cache's lock. resolveRefs true follows
    // references to the final value.
    val value: TypedValue = synchronized(valueCache) {
        var cached = valueCache.a.e(id) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            resources.getValue(id, cached, true)
            val map = valueCache.a
            val slot = map.c(id)
            val values = map.c
            values[slot]
            map.b[slot] = id
            values[slot] = cached
        }
        cached
    }
    val string = value.string
    // A resource whose resolved file name ends in ".xml" is parsed as a vector. Everything else
    // must be a BitmapDrawable.
    if (string != null && string.endsWith(".xml")) {
        composer.startReplaceGroup(-803040357)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val vectorCache = composer.consume(AndroidCompositionLocals_androidKt.c) as vy1
        val cacheKey = uy1(theme, id)
        // Vectors are cached per theme and id behind a WeakReference, so a collected entry is
        // parsed again.
        val reference = vectorCache.a.get(cacheKey) as WeakReference<*>?
        var entry: ty1? = if (reference != null) reference.get() as ty1? else null
        if (entry == null) {
            val xml = resources.getXml(id)
            var next = xml.next()
            // Skips to the first START_TAG (2), stopping at END_DOCUMENT (1).
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // A root other than vector returns null instead of throwing.
            if (xml.name != "vector") {
                h.A("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                return null
            }
            val attrs = Xml.asAttributeSet(xml)
            val parser = bc(xml)
            val array = z92.M(resources, theme, attrs, jf0.a_2)
            parser.b(array.changingConfigurations)
            val autoMirrored = if (!z92.C(xml, "autoMirrored")) false else array.getBoolean(5, false)
            parser.b(array.changingConfigurations)
            val viewportWidth = parser.a(array, "viewportWidth", 7, 0.0f)
            val viewportHeight = parser.a(array, "viewportHeight", 8, 0.0f)
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                )
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                )
            }
            val width = array.getDimension(3, 0.0f)
            parser.b(array.changingConfigurations)
            val height = array.getDimension(2, 0.0f)
            parser.b(array.changingConfigurations)
            val tint: Long
            if (array.hasValue(1)) {
                val tintValue = TypedValue()
                array.getValue(1, tintValue)
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference, which falls
                // back to pf0.i.
                if (tintValue.type == 2) {
                    tint = pf0.i
                } else {
                    val tintList = z92.z(array, xml, theme)
                    parser.b(array.changingConfigurations)
                    tint = if (tintList != null) u12.d(tintList.defaultColor) else pf0.i
                }
            } else {
                tint = pf0.i
            }
            val tintModeValue = array.getInt(6, -1)
            parser.b(array.changingConfigurations)
            // Only 3, 9, 14, 15 and 16 are mapped. Anything else, including the absent value -1,
            // gives 5.
            val tintMode = when (tintModeValue) {
                3 -> 3
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            // Dimensions arrive in pixels. For example, 48 px at density 2.0 gives 24 dp.
            val widthDp = width / resources.displayMetrics.density
            val heightDp = height / resources.displayMetrics.density
            array.recycle()
            val builder = ry1(null, widthDp, heightDp, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
            // Clip paths open an extra group that is closed together with the enclosing group
            var clipDepth = 0
            // Runs until END_DOCUMENT (1), or an END_TAG (3) at depth below 1.
            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                var pathNodes = w81.a
                val events = parser.a
                val pathParser = parser.c
                val eventType = events.eventType
                if (eventType != 2) {
                    if (eventType == 3 && "group" == events.name) {
                        // Closes the group itself plus one extra per clip-path opened inside it,
                        // then resets the count.
                        val pops = clipDepth + 1
                        for (index in 0 until pops) {
                            val stack = builder.i
                            if (builder.k) {
                                pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                throw NullPointerException()
                            }
                            val group = stack.removeAt(stack.size - 1) as qy1
                            (vr.d(1, stack) as qy1).j.add(
                                cg5(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j)
                            )
                        }
                        clipDepth = 0
                    }
                } else {
                    val name = events.name
                    if (name != null) {
                        when (name) {
                            "group" -> {
                                val groupArray = z92.M(resources, theme, attrs, jf0.b)
                                parser.b(groupArray.changingConfigurations)
                                val rotation = parser.a(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val scaleX = parser.a(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = parser.a(groupArray, "scaleY", 4, 1.0f)
                                val translateX = parser.a(groupArray, "translateX", 6, 0.0f)
                                val translateY = parser.a(groupArray, "translateY", 7, 0.0f)
                                val groupName = groupArray.getString(0)
                                parser.b(groupArray.changingConfigurations)
                                val resolvedName = groupName ?: ""
                                groupArray.recycle()
                                dg5.a
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                val group = qy1(
                                    resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY,
                                    pathNodes, 512
                                )
                                builder.i.add(group)
                            }
                            "path" -> {
                                val pathArray = z92.M(resources, theme, attrs, jf0.c)
                                parser.b(pathArray.changingConfigurations)
                                // A path without android:pathData makes the whole resource return
                                // null.
                                if (events.getAttributeValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "pathData"
                                    ) == null
                                ) {
                                    h.A("No path data available")
                                    return null
                                }
                                val pathName = pathArray.getString(0)
                                parser.b(pathArray.changingConfigurations)
                                val resolvedName = pathName ?: ""
                                val pathString = pathArray.getString(2)
                                parser.b(pathArray.changingConfigurations)
                                if (pathString == null) {
                                    dg5.a
                                } else {
                                    pathNodes = z3.a(pathParser, pathString)
                                }
                                val fillColor = z92.A(pathArray, parser.a, theme, "fillColor", 1)
                                parser.b(pathArray.changingConfigurations)
                                val fillAlpha = parser.a(pathArray, "fillAlpha", 12, 1.0f)
                                val lineCapValue = if (!z92.C(parser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                parser.b(pathArray.changingConfigurations)
                                // 1 and 2 keep their value. Anything else, including the absent
                                // value -1, becomes 0.
                                val lineCap = when (lineCapValue) {
                                    1 -> 1
                                    2 -> 2
                                    else -> 0
                                }
                                val lineJoinValue = if (!z92.C(parser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                parser.b(pathArray.changingConfigurations)
                                // 0 and 1 keep their value. Anything else, including the absent
                                // value -1, becomes 2.
                                val lineJoin = if (lineJoinValue != 0) (if (lineJoinValue != 1) 2 else 1) else 0
                                val miterLimit = parser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = z92.A(pathArray, parser.a, theme, "strokeColor", 3)
                                parser.b(pathArray.changingConfigurations)
                                val strokeAlpha = parser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = parser.a(pathArray, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = parser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = parser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = parser.a(pathArray, "trimPathStart", 5, 0.0f)
                                val fillTypeValue = if (!z92.C(parser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                parser.b(pathArray.changingConfigurations)
                                pathArray.recycle()
                                val fillShader = fillColor.c as Shader?
                                val fill: b10? = if (fillShader != null || fillColor.b != 0) {
                                    if (fillShader != null) c10(fillShader) else vo4(u12.d(fillColor.b))
                                } else {
                                    null
                                }
                                val strokeShader = strokeColor.c as Shader?
                                val stroke: b10? = if (strokeShader != null || strokeColor.b != 0) {
                                    if (strokeShader != null) c10(strokeShader) else vo4(u12.d(strokeColor.b))
                                } else {
                                    null
                                }
                                // Any fillType other than 0 maps to 1.
                                val fillType = if (fillTypeValue == 0) 0 else 1
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                (vr.d(1, builder.i) as qy1).j.add(
                                    gg5(
                                        resolvedName, pathNodes, fillType, fill, fillAlpha, stroke, strokeAlpha,
                                        strokeWidth, lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd,
                                        trimPathOffset
                                    )
                                )
                            }
                            "clip-path" -> {
                                val clipArray = z92.M(resources, theme, attrs, jf0.d_2)
                                parser.b(clipArray.changingConfigurations)
                                val clipName = clipArray.getString(0)
                                parser.b(clipArray.changingConfigurations)
                                val resolvedName = clipName ?: ""
                                val clipString = clipArray.getString(1)
                                parser.b(clipArray.changingConfigurations)
                                if (clipString == null) {
                                    dg5.a
                                } else {
                                    pathNodes = z3.a(pathParser, clipString)
                                }
                                clipArray.recycle()
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                val group = qy1(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathNodes, 512)
                                builder.i.add(group)
                                clipDepth++
                            }
                        }
                    }
                }
                xml.next()
            }
            entry = ty1(builder.b(), changingConfigurations)
            vectorCache.a.put(cacheKey, WeakReference(entry))
        }
        val painter = r82.L(entry.a, composer)
        composer.endReplaceGroup()
        return painter
    }
    composer.startReplaceGroup(-802884675)
    val theme = context.theme
    // The bitmap is reloaded when the resource string, id or theme changes.
    val keyChanged = composer.changed(string) or composer.changed(id)
    val inputsChanged = composer.changed(theme) or keyChanged
    var image = composer.rememberedValue()
    if (inputsChanged || image === qj0.a) {
        try {
            val drawable = resources.getDrawable(id, null)
            // A non-bitmap drawable fails the cast. Like any other load error, it is rethrown as
            // tn1 naming the resource.
            val bitmap = (drawable as BitmapDrawable).bitmap
            image = o9(bitmap)
        } catch (e: Exception) {
            throw tn1("Error attempting to load resource: $string", e)
        }
        composer.updateRememberedValue(image)
    }
    val bitmapImage = image as o9
    val painter = rr(bitmapImage)
    composer.endReplaceGroup()
    return painter
}

@Throws(UnsupportedEncodingException::class)
fun parseHttpRequest(bytes: ByteArray): HttpRequest? {
    val lines = String(bytes, vb0.c).split("\r\n")
    // Fewer than two pieces means there was no CRLF at all, which is rejected.
    if (lines.size < 2) return null
    val requestLine = lines[0].trim().split(" ")
    // Splitting on single spaces means a doubled space yields an empty token, making the count
    // differ from three so the line is rejected.
    if (requestLine.size != 3) return null
    val method = requestLine[0].uppercase(Locale.ROOT)
    val target = requestLine[1]
    val version = requestLine[2]
    if (method.isEmpty() || !version.startsWith("HTTP/1.")) return null
    val queryStart = target.indexOf('?')
    val rawPath = (if (queryStart >= 0) target.substring(0, queryStart) else target).trim()
    val rawQuery = if (queryStart >= 0) target.substring(queryStart + 1) else ""
    // Only targets starting with '/' are accepted; "*" or an absolute URL returns null.
    if (!rawPath.startsWith("/")) return null
    val headers = HashMap<String, String>()
    for (index in 1 until lines.size) {
        val line = lines[index]
        if (line.isEmpty()) continue
        val colon = line.indexOf(':')
        // A non-empty line with no colon, or one starting with ':', rejects the whole request.
        if (colon <= 0) {
            return null
        }
        val key = line.substring(0, colon).trim().lowercase(Locale.ROOT)
        // Header names are lowercased, and a repeated header keeps its last value.
        headers[key] = line.substring(colon + 1).trim()
    }
    // Decoding happens after the '?' split, so an encoded "%3F" stays part of the path.
    val path = urlDecode(rawPath)
    val query: Map<String, String>
    if (rawQuery.isEmpty()) {
        query = emptyMap()
    } else {
        val params = HashMap<String, String>()
        for (pair in rawQuery.split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            // A key without '=' maps to an empty value. Repeated keys keep the last one.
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
    // Input with no '%' and no '+' is returned unchanged.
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
            // Both hex digits must exist. A '%' among the last two characters is copied literally,
            // so "a%2" stays "a%2".
            if (ch == '%' && index + 2 < value.length) {
                val start = index + 1
                index += 3
                // A '+' or '-' after '%' is also read by toIntOrNull. Anything else that is not
                // hex gives null.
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
    // Bytes are gathered first and decoded as UTF-8 only at the end, so "%C3%A9" becomes one
    // character. '+' becomes a space, so "a+b%20c" gives "a b c".
    return out.toString("UTF-8")
}

=======
// True when all four corners share one radius on both axes
fun hasUniformCorners(rect: b84): Boolean {
    val topLeft = rect.e
    val bottomLeft = rect.h
    val bottomRight = rect.g
    val topRight = rect.f
    val radius = co0.b(topLeft)
    return radius == co0.c(topLeft) && co0.b(topLeft) == co0.b(topRight) && co0.b(topLeft) == co0.c(topRight) &&
        co0.b(topLeft) == co0.b(bottomRight) && co0.b(topLeft) == co0.c(bottomRight) &&
        co0.b(topLeft) == co0.b(bottomLeft) && co0.b(topLeft) == co0.c(bottomLeft)
}

fun gv0.findNextNodeOfMask(mask: Int): ut2? {
    // Returns the first child node carrying the mask, stopping at a node with kind bit 2
    var next: ut2? = (this as ut2).a_2.f
    // If the first child's d lacks mask, null is returned without walking the chain.
    if (next != null && (next.d and mask) != 0) {
        while (next != null) {
            val kindSet = next.c
            // Kind bit 2 ends the search even if that node also carries mask.
            if ((kindSet and 2) != 0) {
                return null
            } else if ((kindSet and mask) != 0) {
                return next
            }
            next = next.f
        }
        return null
    }
    return null
}

fun loadPainter(id: Int, composer: vj0): md3? {
    val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
    composer.consume(androidx.compose.ui.platform.LocalConfiguration)
    val resources = context.resources
    val valueCache = composer.consume(AndroidCompositionLocals_androidKt.d) as f54
    // TypedValue lookups are cached per id under the cache's lock. resolveRefs true follows
    // references to the final value.
    val value: TypedValue = synchronized(valueCache) {
        var cached = valueCache.a.e(id) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            resources.getValue(id, cached, true)
            val map = valueCache.a
            val slot = map.c(id)
            val values = map.c
            values[slot]
            map.b[slot] = id
            values[slot] = cached
        }
        cached
    }
    val string = value.string
    // A resource whose resolved file name ends in ".xml" is parsed as a vector. Everything else
    // must be a BitmapDrawable.
    if (string != null && string.endsWith(".xml")) {
        composer.startReplaceGroup(-803040357)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val vectorCache = composer.consume(AndroidCompositionLocals_androidKt.c) as vy1
        val cacheKey = uy1(theme, id)
        // Vectors are cached per theme and id behind a WeakReference, so a collected entry is
        // parsed again.
        val reference = vectorCache.a.get(cacheKey) as WeakReference<*>?
        var entry: ty1? = if (reference != null) reference.get() as ty1? else null
        if (entry == null) {
            val xml = resources.getXml(id)
            var next = xml.next()
            // Skips to the first START_TAG (2), stopping at END_DOCUMENT (1).
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // A root other than vector returns null instead of throwing.
            if (xml.name != "vector") {
                h.A("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                return null
            }
            val attrs = Xml.asAttributeSet(xml)
            val parser = bc(xml)
            val array = z92.M(resources, theme, attrs, jf0.a_2)
            parser.b(array.changingConfigurations)
            val autoMirrored = if (!z92.C(xml, "autoMirrored")) false else array.getBoolean(5, false)
            parser.b(array.changingConfigurations)
            val viewportWidth = parser.a(array, "viewportWidth", 7, 0.0f)
            val viewportHeight = parser.a(array, "viewportHeight", 8, 0.0f)
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                )
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                )
            }
            val width = array.getDimension(3, 0.0f)
            parser.b(array.changingConfigurations)
            val height = array.getDimension(2, 0.0f)
            parser.b(array.changingConfigurations)
            val tint: Long
            if (array.hasValue(1)) {
                val tintValue = TypedValue()
                array.getValue(1, tintValue)
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference, which falls
                // back to pf0.i.
                if (tintValue.type == 2) {
                    tint = pf0.i
                } else {
                    val tintList = z92.z(array, xml, theme)
                    parser.b(array.changingConfigurations)
                    tint = if (tintList != null) u12.d(tintList.defaultColor) else pf0.i
                }
            } else {
                tint = pf0.i
            }
            val tintModeValue = array.getInt(6, -1)
            parser.b(array.changingConfigurations)
            // Only 3, 9, 14, 15 and 16 are mapped. Anything else, including the absent value -1,
            // gives 5.
            val tintMode = when (tintModeValue) {
                3 -> 3
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            // Dimensions arrive in pixels. For example, 48 px at density 2.0 gives 24 dp.
            val widthDp = width / resources.displayMetrics.density
            val heightDp = height / resources.displayMetrics.density
            array.recycle()
            val builder = ry1(null, widthDp, heightDp, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
            // Clip paths open an extra group that is closed together with the enclosing group
            var clipDepth = 0
            // Runs until END_DOCUMENT (1), or an END_TAG (3) at depth below 1.
            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                var pathNodes = w81.a
                val events = parser.a
                val pathParser = parser.c
                val eventType = events.eventType
                if (eventType != 2) {
                    if (eventType == 3 && "group" == events.name) {
                        // Closes the group itself plus one extra per clip-path opened inside it,
                        // then resets the count.
                        val pops = clipDepth + 1
                        for (index in 0 until pops) {
                            val stack = builder.i
                            if (builder.k) {
                                pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                throw NullPointerException()
                            }
                            val group = stack.removeAt(stack.size - 1) as qy1
                            (vr.d(1, stack) as qy1).j.add(
                                cg5(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j)
                            )
                        }
                        clipDepth = 0
                    }
                } else {
                    val name = events.name
                    if (name != null) {
                        when (name) {
                            "group" -> {
                                val groupArray = z92.M(resources, theme, attrs, jf0.b)
                                parser.b(groupArray.changingConfigurations)
                                val rotation = parser.a(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val scaleX = parser.a(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = parser.a(groupArray, "scaleY", 4, 1.0f)
                                val translateX = parser.a(groupArray, "translateX", 6, 0.0f)
                                val translateY = parser.a(groupArray, "translateY", 7, 0.0f)
                                val groupName = groupArray.getString(0)
                                parser.b(groupArray.changingConfigurations)
                                val resolvedName = groupName ?: ""
                                groupArray.recycle()
                                dg5.a
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                val group = qy1(
                                    resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY,
                                    pathNodes, 512
                                )
                                builder.i.add(group)
                            }
                            "path" -> {
                                val pathArray = z92.M(resources, theme, attrs, jf0.c)
                                parser.b(pathArray.changingConfigurations)
                                // A path without android:pathData makes the whole resource return
                                // null.
                                if (events.getAttributeValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "pathData"
                                    ) == null
                                ) {
                                    h.A("No path data available")
                                    return null
                                }
                                val pathName = pathArray.getString(0)
                                parser.b(pathArray.changingConfigurations)
                                val resolvedName = pathName ?: ""
                                val pathString = pathArray.getString(2)
                                parser.b(pathArray.changingConfigurations)
                                if (pathString == null) {
                                    dg5.a
                                } else {
                                    pathNodes = z3.a(pathParser, pathString)
                                }
                                val fillColor = z92.A(pathArray, parser.a, theme, "fillColor", 1)
                                parser.b(pathArray.changingConfigurations)
                                val fillAlpha = parser.a(pathArray, "fillAlpha", 12, 1.0f)
                                val lineCapValue = if (!z92.C(parser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                parser.b(pathArray.changingConfigurations)
                                // 1 and 2 keep their value. Anything else, including the absent
                                // value -1, becomes 0.
                                val lineCap = when (lineCapValue) {
                                    1 -> 1
                                    2 -> 2
                                    else -> 0
                                }
                                val lineJoinValue = if (!z92.C(parser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                parser.b(pathArray.changingConfigurations)
                                // 0 and 1 keep their value. Anything else, including the absent
                                // value -1, becomes 2.
                                val lineJoin = if (lineJoinValue != 0) (if (lineJoinValue != 1) 2 else 1) else 0
                                val miterLimit = parser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = z92.A(pathArray, parser.a, theme, "strokeColor", 3)
                                parser.b(pathArray.changingConfigurations)
                                val strokeAlpha = parser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = parser.a(pathArray, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = parser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = parser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = parser.a(pathArray, "trimPathStart", 5, 0.0f)
                                val fillTypeValue = if (!z92.C(parser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                parser.b(pathArray.changingConfigurations)
                                pathArray.recycle()
                                val fillShader = fillColor.c as Shader?
                                val fill: b10? = if (fillShader != null || fillColor.b != 0) {
                                    if (fillShader != null) c10(fillShader) else vo4(u12.d(fillColor.b))
                                } else {
                                    null
                                }
                                val strokeShader = strokeColor.c as Shader?
                                val stroke: b10? = if (strokeShader != null || strokeColor.b != 0) {
                                    if (strokeShader != null) c10(strokeShader) else vo4(u12.d(strokeColor.b))
                                } else {
                                    null
                                }
                                // Any fillType other than 0 maps to 1.
                                val fillType = if (fillTypeValue == 0) 0 else 1
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                (vr.d(1, builder.i) as qy1).j.add(
                                    gg5(
                                        resolvedName, pathNodes, fillType, fill, fillAlpha, stroke, strokeAlpha,
                                        strokeWidth, lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd,
                                        trimPathOffset
                                    )
                                )
                            }
                            "clip-path" -> {
                                val clipArray = z92.M(resources, theme, attrs, jf0.d_2)
                                parser.b(clipArray.changingConfigurations)
                                val clipName = clipArray.getString(0)
                                parser.b(clipArray.changingConfigurations)
                                val resolvedName = clipName ?: ""
                                val clipString = clipArray.getString(1)
                                parser.b(clipArray.changingConfigurations)
                                if (clipString == null) {
                                    dg5.a
                                } else {
                                    pathNodes = z3.a(pathParser, clipString)
                                }
                                clipArray.recycle()
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                val group = qy1(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathNodes, 512)
                                builder.i.add(group)
                                clipDepth++
                            }
                        }
                    }
                }
                xml.next()
            }
            entry = ty1(builder.b(), changingConfigurations)
            vectorCache.a.put(cacheKey, WeakReference(entry))
        }
        val painter = r82.L(entry.a, composer)
        composer.endReplaceGroup()
        return painter
    }
    composer.startReplaceGroup(-802884675)
    val theme = context.theme
    // The bitmap is reloaded when the resource string, id or theme changes.
    val keyChanged = composer.changed(string) or composer.changed(id)
    val inputsChanged = composer.changed(theme) or keyChanged
    var image = composer.rememberedValue()
    if (inputsChanged || image === qj0.a) {
        try {
            val drawable = resources.getDrawable(id, null)
            // A non-bitmap drawable fails the cast. Like any other load error, it is rethrown as
            // tn1 naming the resource.
            val bitmap = (drawable as BitmapDrawable).bitmap
            image = o9(bitmap)
        } catch (e: Exception) {
            throw tn1("Error attempting to load resource: $string", e)
        }
        composer.updateRememberedValue(image)
    }
    val bitmapImage = image as o9
    val painter = rr(bitmapImage)
    composer.endReplaceGroup()
    return painter
}

>>>>>>> part/wifi
// Prefers the entry id, then the acquisition link; otherwise falls back to a weak key built from the rest
fun buildCacheKey(
    profileKey: String,
    id: String?,
    acquisition: String?,
    href: String,
    parts: List<*>,
    extra: String?
): CacheKey {
    // A blank id counts as absent. When an id is present, it wins over the acquisition link.
    val cleanId = id?.trim()?.takeIf { it.isNotEmpty() }
    if (cleanId != null) {
        // The "id:", "acquisition:" and "weak:" labels keep the three key spaces apart, so the
        // same text used as an id and as a link hashes differently.
        return CacheKey(sha256Hex(profileKey + "\nid:" + cleanId), false)
    }
    val cleanAcquisition = acquisition?.trim()?.takeIf { it.isNotEmpty() }
    if (cleanAcquisition != null) {
        return CacheKey(sha256Hex(profileKey + "\nacquisition:" + cleanAcquisition), false)
    }
    @Suppress("UNCHECKED_CAST")
    val weak = listOf(
        href.trim(),
        parts.joinToString("|", transform = f43(6.toByte()) as (Any?) -> CharSequence),
        extra ?: ""
    ).joinToString("\n")
    // The true flag marks keys built only from href, parts and extra. A null extra contributes an
    // empty line.
    return CacheKey(sha256Hex(profileKey + "\nweak:" + weak), true)
}
