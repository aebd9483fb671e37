package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation

// The colorize model import: importAndShowStatus moved unchanged out of BookAnalysisCoroutine.kt;
// the objects below are written because the tree has no file for them.

internal suspend fun importAndShowStatus(
    onDone: () -> Unit,
    context: Context,
    uri: Uri,
    importing: MutableState<Boolean>,
    errorText: MutableState<String?>,
    statusText: MutableState<String?>,
    modelReady: MutableState<Boolean>,
    modelInfo: MutableState<String?>,
) {
    // A null result means success; any returned string is shown as the status instead of the
    // success text.
    val s = withContext(Dispatchers.IO) { ImportHelper.readAiPackage(context, uri) }
    // Importing is cleared whether or not the package was read.
    ColorizeSettingsPanels.setBooleanState(importing, false)
    errorText.value = null
    statusText.value = s ?: "导入成功，AI 上色已可用"
    // The bundled model is rechecked after every import attempt, so readiness reflects the current
    // files.
    ColorizeSettingsPanels.checkBundledModel(context, modelReady, modelInfo)
    if (s == null) onDone()
}

/**
 * UriPickCallback's progress slot, which its kinds pool: kind 0 hands it the colorize card's
 * loaded flag; kind 1's export progress has no file.
 */
typealias PrebuildProgress = Any

/**
 * UriPickCallback kind 0's name for [importAndShowStatus]: the same eight arguments, in the
 * callback's pooled slots (ColorizeSettingsPanels hands it the card's states in this order).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun bookAnalysis(
    onDone: NoArgAction, context: Context, uri: Uri, importing: MutableState<*>, errorText: MutableState<*>,
    statusText: MutableState<*>, modelReady: MutableState<*>, modelInfo: MutableState<*>,
) = importAndShowStatus(
    { onDone.invoke() }, context, uri, importing as MutableState<Boolean>, errorText as MutableState<String?>,
    statusText as MutableState<String?>, modelReady as MutableState<Boolean>, modelInfo as MutableState<String?>,
)

/**
 * The colorize model package (a zip holding manga_colorizer.param and manga_colorizer.bin) copied
 * into filesDir/colorize, where ColorizeEngine looks for it. Written because the tree has no file
 * for it.
 */
object ModelImport {
    /** Where ReaderSuspendTask kind 17 downloads the package from; tests point it at 127.0.0.1. */
    @JvmField
    @Volatile
    var downloadUrl = "https://gitee.com/sample-user/models/releases/download/v1.0/colorize-model.zip"

    private val names = listOf("manga_colorizer.param", "manga_colorizer.bin")

    /** Null when both model files were taken from [input]; otherwise the message to show. */
    fun importFrom(context: Context, input: InputStream): String? {
        val dir = File(context.filesDir, "colorize")
        dir.mkdirs()
        val found = HashSet<String>()
        ZipInputStream(input).let { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val name = entry.name.substringAfterLast('/')
                if (entry.isDirectory || name !in names) continue
                File(dir, "$name.part").outputStream().use { zip.copyTo(it) }
                found += name
            }
        }
        if (found.size < names.size) {
            names.forEach { File(dir, "$it.part").delete() }
            return "导入失败：压缩包内缺少 " + names.filter { it !in found }.joinToString("、")
        }
        // The open engine still holds the old files: it is closed before they are replaced.
        synchronized(ColorizeEngine.lock) {
            ColorizeEngine.resetEngine()
            for (name in names) {
                val target = File(dir, name)
                target.delete()
                if (!File(dir, "$name.part").renameTo(target)) return "导入失败：无法写入 $name"
            }
        }
        return null
    }
}

/** Reading a picked model package. Written because the tree has no file for it. */
object ImportHelper {
    /** Null on success; otherwise the message to show (ModelImport.importFrom's, or why the file can't be read). */
    fun readAiPackage(context: Context, uri: Uri): String? = try {
        // importFrom's null is the success: only a missing stream is "can't read".
        val input = context.contentResolver.openInputStream(uri) ?: return "导入失败：无法读取文件"
        input.use { ModelImport.importFrom(context, it.buffered()) }
    } catch (e: Exception) {
        "导入失败：" + (e.message ?: e.javaClass.simpleName)
    }
}

/** The colorize runtime before a download. Written because the tree has no file for it. */
object ModelRuntime {
    /** Closes the open engine, whose model files the download replaces; it never suspends. */
    fun prepare(continuation: Continuation<Any?>): Any? {
        synchronized(ColorizeEngine.lock) { ColorizeEngine.resetEngine() }
        return Unit
    }
}

/** The model card's states after a download. Written because the tree has no file for it. */
object ColorizationStatus {
    /** [ready]: a model is imported; [bundled]: the app's assets carry one (ColorizeSettingsPanels.checkBundledModel). */
    fun refresh(context: Context, ready: MutableState<*>, bundled: MutableState<*>) =
        ColorizeSettingsPanels.checkBundledModel(context, ready, bundled)
}
