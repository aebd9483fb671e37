/*
 * Copies bundled model files from the models/sr or models/sr-debug assets into app storage and
 * checks them, and also holds a few small numeric, text, hashing and exception helpers.
 * prepareModels and prepareDebugModels write every file through copyAssetToFile and copy the
 * VERSION marker last, so a matching marker means a finished copy. prepareModels then checks the
 * copies against the bundled SHA256SUMS through verifySha256Sums. sha256Hex turns the normalized
 * strings built by opdsRootKey and buildCacheKey into fixed-length hex keys. visibilityIcon builds
 * its vector once and keeps it in visibilityIconCache.
 */
@file:JvmName("SrModelUtils")
@file:JvmMultifileClass
package unnamed

import unnamed.statics.hv
import unnamed.statics.co0
import unnamed.statics.sb3
import unnamed.statics.l82
import unnamed.statics.h8
import androidx.compose.ui.graphics.vector.ImageVector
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
import unnamed.statics.r82
import unnamed.ReaderException
import unnamed.UnknownRemoteError as UnknownErrorKind
import unnamed.PublicationKey as CacheKey

@Throws(IOException::class)
fun Reader.readAll(): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    // read returns -1 only at end of stream, so a 0-char read keeps looping; the reader is not
    // closed here, which is left to the caller.
    var count = read(buffer)
    while (count >= 0) {
        writer.write(buffer, 0, count)
        count = read(buffer)
    }
    return writer.toString()
}

fun Throwable.toAppException(): ReaderException {
    // An existing ReaderException is returned as is, never wrapped again.
    if (this is ReaderException) {
        return this
    }
    // If the classifier itself throws, the fallback wraps the original throwable as an unknown
    // error, using its message or else its class name.
    val converted = runCatching { RemoteErrorClassifier.toErrorState("", this) }
    return converted.getOrElse {
        ReaderException(UnknownErrorKind, message ?: javaClass.name, this)
    } as ReaderException
}

fun roundHalfAway(value: Float): Int {
    // Shifting by half toward the sign before truncation rounds halves away from zero: 2.5 gives
    // 3, -2.5 gives -3, -2.4 gives -2.9 and truncates to -2.
    return (value + if (value < 0.0f) -0.5f else 0.5f).toInt()
}

fun sha256Hex(text: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
    // Each byte becomes two lowercase hex digits, so the result is always 64 characters long.
    return digest.joinToString("") { "%02x".format(it) }
}

fun total(values: IntArray): Int {
    // An empty array gives 0, and sums past Int.MAX_VALUE wrap around without an error.
    var sum = 0
    for (value in values) {
        sum += value
    }
    return sum
}

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun verifySha256Sums(context: Context, dir: File): Boolean {
    val sumsPath = "models/sr/SHA256SUMS"
    val lines = ArrayList<String>()
    context.assets.open(sumsPath).bufferedReader().forEachLineThenClose { lines.add(it) }
    val entries = lines.mapNotNull { line ->
        val trimmed = line.trim()
        // Splitting on the first whitespace run only, with limit 2, keeps spaces inside the file
        // path; blank or one-token lines give one part and are dropped.
        val parts = trimmed.split(Regex("\\s+"), limit = 2)
        if (parts.size != 2) null else {
            val hash = parts[0].lowercase(Locale.ROOT)
            // Stripping '*' from the ends removes the binary-mode marker, so "ABCD  *sub/a.bin"
            // becomes hash "abcd" for dir/sub/a.bin.
            val rel = parts[1].trim('*', ' ', '\\')
            hash to File(dir, rel)
        }
    }
    // An empty or unparseable sums file counts as a failure, not as a vacuous pass.
    if (entries.isEmpty()) return false
    for ((expected, file) in entries) {
        val md = MessageDigest.getInstance("SHA-256")
        // A listed file that is missing makes this throw instead of returning false.
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                md.update(buffer, 0, read)
            }
        }
        val actual = md.digest().joinToString("") { "%02x".format(it) }
        // Returns on the first mismatch, so later files are not hashed.
        if (actual != expected) return false
    }
    return true
}

fun hasAllModels(dir: File): Boolean {
    // Only the meta files are checked here, and each must be strictly larger than its byte
    // threshold; the !! throws if a meta name is null.
    val sudo = File(dir, ModelInfo.SUDO.metaName!!)
    if (!sudo.exists() || sudo.length() <= 1000000L) return false
    val realEsrgan = File(dir, ModelInfo.REALESRGAN.metaName!!)
    if (!realEsrgan.exists() || realEsrgan.length() <= 1000000L) return false
    val realCugan = File(dir, ModelInfo.REALCUGAN.metaName!!)
    if (!realCugan.exists() || realCugan.length() <= 2000000L) return false
    val auxFiles = ModelInfo.A4K_M.auxFiles + ModelInfo.A4K_DOG.auxFiles
    for (aux in auxFiles) {
        val file = File(dir, aux)
        // Aux files only need to exist and be non-empty.
        if (!file.exists() || file.length() <= 0L) {
            return false
        }
    }
    return true
}

fun opdsRootKey(url: String): String? {
    // A malformed URL throws URISyntaxException from here, which is not caught.
    val uri = URI(url)
    val scheme = uri.scheme
    if (scheme == null) {
        h.B("OPDS \u6839\u5730\u5740\u7f3a\u5c11 scheme")
        return null
    }
    val normalizedScheme = scheme.lowercase(Locale.ROOT)
    val host = uri.host
    // The host check runs before the scheme check, so a URL with neither host nor an HTTP scheme
    // returns at this check.
    if (host == null) {
        h.B("OPDS \u6839\u5730\u5740\u7f3a\u5c11 host")
        return null
    }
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
    // A bare "/" is kept, since trimming it would leave an empty path.
    val trimmedPath = if (normalizedPath.length > 1) normalizedPath.trimEnd('/') else normalizedPath
    return sha256Hex(normalizedScheme + "://" + normalizedHost + port + trimmedPath)
}

@Throws(IOException::class)
fun copyAssetToFile(context: Context, assetPath: String, target: File) {
    // Write to a temp file first, then rename
    val tmp = File(target.parentFile, target.name + ".tmp")
    context.assets.open(assetPath).use { input ->
        FileOutputStream(tmp).use { output ->
            input.copyTo(output)
        }
    }
    // If the rename fails, the temp file is removed and the method returns without an exception,
    // leaving the target as it was.
    if (!tmp.renameTo(target)) {
        tmp.delete()
    }
}

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    // Differences are squared in double, so (0,0) to (3,4) gives exactly 5.0.
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun pixelDistance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun prepareModels(context: Context): File? {
    return runCatching {
        val app = context.applicationContext
        // The bundled VERSION text is the value the deployed marker must match for the existing
        // files to be reused.
        val expected = app.assets.open("models/sr/VERSION").bufferedReader().use { it.readAll().trim() }
        val modelsRoot = File(app.filesDir, "models/sr")
        val marker = File(modelsRoot, "VERSION")
        if (marker.exists() && marker.readText().trim() == expected && hasAllModels(modelsRoot)) {
            return@runCatching modelsRoot
        }

        // Clean old deployment
        modelsRoot.deleteRecursively()
        modelsRoot.mkdirs()

        for (m in listOf(ModelInfo.SUDO, ModelInfo.REALESRGAN, ModelInfo.REALCUGAN)) {
            // Models without both a model name and a meta name are skipped.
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

        // The marker is copied only after every file, so an interrupted copy leaves no matching
        // marker and the next call copies everything again.
        copyAssetToFile(app, "models/sr/VERSION", marker)

        if (!verifySha256Sums(app, modelsRoot)) {
            // Deleting the marker forces a fresh copy next time; the exception is caught by
            // runCatching, so the caller sees null.
            marker.delete()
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
        if (marker.exists() && marker.readText().trim() == expected && models.all { m ->
                val modelFile = m.modelName?.let { File(modelsRoot, it) }
                val metaFile = m.metaName?.let { File(modelsRoot, it) }
                // && binds tighter than ||, so a model is broken when its named model file is
                // missing or empty, or its named meta file is missing or not larger than 100000
                // bytes.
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

        // Unlike prepareModels, this path does no SHA-256 check after copying.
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

        copyAssetToFile(app, "models/sr-debug/VERSION", marker)
        modelsRoot
    }.getOrNull()
}

@Throws(IOException::class)
fun BufferedReader.forEachLineThenClose(action: (String) -> Unit) {
    // useLines closes the reader after the last line, and also when action throws.
    useLines { lines -> lines.forEach(action) }
}

fun visibilityIcon(): ImageVector {
    val cached = visibilityIconCache
    // The icon is built on the first call and then returned from the cache.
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
    // Shifts and keeps the low five bits, so the result is 0..31 even for negative input: 864 shr
    // 5 is 27, and 27 and 31 is 27.
    return (value shr shift) and 0x1f
}

// Prefers the entry id, then the acquisition link; otherwise falls back to a weak key built from the rest
fun buildCacheKey(
    profileKey: String,
    id: String?,
    acquisition: String?,
    href: String,
    parts: List<*>,
    extra: String?
): CacheKey {
    // A blank or whitespace-only id counts as missing.
    val cleanId = id?.trim()?.takeIf { it.isNotEmpty() }
    if (cleanId != null) {
        // The profileKey prefix and the role label keep the same value from different profiles or
        // roles from producing the same hash.
        return CacheKey(sha256Hex(profileKey + "\nid:" + cleanId), false)
    }
    val cleanAcquisition = acquisition?.trim()?.takeIf { it.isNotEmpty() }
    if (cleanAcquisition != null) {
        return CacheKey(sha256Hex(profileKey + "\nacquisition:" + cleanAcquisition), false)
    }
    @Suppress("UNCHECKED_CAST")
    val weak = listOf(
        href.trim(),
        parts.joinToString("|"),
        extra ?: ""
    ).joinToString("\n")
    // Only this fallback key is marked true; keys from an id or acquisition link are marked false.
    return CacheKey(sha256Hex(profileKey + "\nweak:" + weak), true)
}
