/*
 * Runs one of several small coroutine bodies, chosen by the kind byte, as a two-argument suspend
 * lambda. A caller invokes it with a value and a continuation; invoke clones it through create and
 * runs the clone's invokeSuspend, whose branches contain no suspension point and so finish in one
 * pass. The tile kinds 3, 5, 10 and 13 share one path: copy one page of a book source into a
 * staging file, then decode a rectangle of that file at a sample size taken from the request.
 * Other kinds dim the window, reset a stored selection, call a captured function or read an
 * asset's lines. The suppression lets the code extend SuspendLambda and read library-internal
 * members such as Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.scale
import androidx.compose.ui.unit.Constraints
import com.brabenia.reader.app.MainActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.statics.FileUtils
import unnamed.AppSettings as RepoPreferences
import unnamed.CachedTarSource as ArchiveReader
import unnamed.DebugLog as Logger
import unnamed.MobiDocument as TsDocument
import unnamed.TarEntry as ArchiveEntry
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Arity 2 is passed to SuspendLambda so the continuation machinery treats each instance as a
 * lambda taking one value plus its continuation.
 */
class PageBitmapLoader3 : SuspendLambda, Function2<Any?, Any?, Any?>
{
    /**
     * Selects the branch in create, invoke and invokeSuspend; it is fixed per instance and copied
     * into every clone.
     */
    @JvmField
    val kind: Byte

    /**
     * The object the chosen branch works on: a TileRequest, a state holder, a Context or a
     * function, depending on the kind.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var target: Any? = null

    /**
     * Used when the target is known up front; create reuses it for kinds that keep the same target
     * in every clone.
     */
    constructor(target: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.captured = captured
    }

    /**
     * Leaves target null so that create can fill it with the value the lambda is invoked with.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Kind 2 always stores a one-argument function as captured.
     */
    constructor(block: (Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 2
        this.captured = block
    }

    /**
     * Builds a fresh instance for each call, so concurrent runs never share one instance's state.
     * Kinds 1, 2, 6, 9 and 12 take the invocation value as their target, and every other kind
     * keeps the creator's target.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<Any?>
    {
        val completion = completion as Continuation<Any?>
        return when (kind.toInt()) {
            0 -> PageBitmapLoader3(target, captured, completion, 0)
            1 -> PageBitmapLoader3(captured, completion, 1).also { it.target = value }
            2 -> PageBitmapLoader3(captured as (Any?) -> Any?, completion).also { it.target = value }
            3 -> PageBitmapLoader3(target, captured, completion, 3)
            4 -> PageBitmapLoader3(target, captured, completion, 4)
            5 -> PageBitmapLoader3(target, captured, completion, 5)
            6 -> PageBitmapLoader3(captured, completion, 6).also { it.target = value }
            7 -> PageBitmapLoader3(target, captured, completion, 7)
            8 -> PageBitmapLoader3(target, captured, completion, 8)
            9 -> PageBitmapLoader3(captured, completion, 9).also { it.target = value }
            10 -> PageBitmapLoader3(target, captured, completion, 10)
            11 -> PageBitmapLoader3(target, captured, completion, 11)
            12 -> PageBitmapLoader3(captured, completion, 12).also { it.target = value }
            13 -> PageBitmapLoader3(target, captured, completion, 13)
            14 -> PageBitmapLoader3(target, captured, completion, 14)
            else -> PageBitmapLoader3(target, captured, completion, 15)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        // Runs the clone immediately with Unit as the resume value, since nothing is waiting to
        // resume it.
        val result = (create(p1, p2 as Continuation<Any?>) as PageBitmapLoader3).invokeSuspend(Result.success(Unit))
        return when (kind.toInt()) {
            // These kinds return Unit to the caller whatever the branch produced.
            4, 6, 7, 14 -> Unit
            else -> result
        }
    }

    override fun invokeSuspend(resumeResult: Result<Any?>): Any?
    {
        val result: Any? = resumeResult.value
        // Rethrows if the lambda was resumed with a failure, before any branch runs.
        resumeResult.getOrThrow()
        return when (kind.toInt()) {
            14 -> {
                // A null window is skipped, so the state is read but nothing is applied.
                val window = target as Window?
                val brightnessState = (captured as AnyMutableState).value as Boolean
                if (window != null) {
                    val attributes = window.attributes
                    // When the state is true the window is forced to 8% brightness; otherwise the
                    // override is cleared and the system brightness applies again.
                    attributes.screenBrightness = if (brightnessState) 0.08f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    // Assigning the attributes back is what makes the window take the change;
                    // editing the copy alone has no effect.
                    window.attributes = attributes
                }

                Unit
            }

            7 -> {
                val selectedRepoId = captured as AnyMutableState
                // A result of -1 makes the stored selection fall back to 0, both in memory and in
                // preferences.
                if (MainActivity.readTimestamp(selectedRepoId) == -1L) {
                    selectedRepoId.value = 0L
                    (target as RepoPreferences).prefs.edit().putLong("selected_repo_id", 0L).apply()
                }

                Unit
            }

            // Calls the target function with captured as its only argument and discards the
            // result.
            4 -> {
                (target as (Any?) -> Any?).invoke(captured)
                Unit
            }

            5 -> {
                // ImagePageSource here lists content URIs, one per page, in entries.
                val loader = target as ImagePageSource
                val request = captured as TileRequest
                val page = request.page
                val resolver = loader.resolver as ContentResolver
                val uris = loader.entries as ArrayList<*>

                // 1. 准备磁盘上的缓存文件
                val targetFile = File(loader.stagingDir, "${loader.sourceId.hashCode()}_$page.img")

                // 2. 获取 URI 的大小，获取失败时为 -1
                val uriSize = runCatching {
                    // A provider that cannot report a length, or any exception, yields -1, which
                    // turns off the size comparison below.
                    resolver.openAssetFileDescriptor(uris[page] as Uri, "r")?.use { it.length } ?: -1L
                }.getOrDefault(-1L)

                // 3. 磁盘 Staging 逻辑：确保 URI 内容存在于磁盘上
                if (!targetFile.exists() || targetFile.length() == 0L || (uriSize > 0 && targetFile.length() != uriSize)) {
                    // Writing to a .tmp sibling first means a partly written copy never carries
                    // the final name.
                    val tmpFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
                    resolver.openInputStream(uris[page] as Uri)?.use { input ->
                        FileOutputStream(tmpFile).use { output ->
                            input.copyTo(output)
                        }
                    } ?: run {
                        Logger.w("无法打开输入流: ${uris[page]}")
                        // Returns null from invokeSuspend, so the caller gets no bitmap for this
                        // page.
                        return null
                    }
                    // If the rename fails, for example because the old file cannot be replaced,
                    // the temp file is copied over and then removed.
                    if (!tmpFile.renameTo(targetFile)) {
                        FileUtils.copy(tmpFile, targetFile)
                        tmpFile.delete()
                    }
                }

                // 4. 执行解码逻辑
                val decoder = BitmapRegionDecoder.newInstance(targetFile.absolutePath, false)
                // A file the decoder cannot open yields null, not an exception.
                if (decoder != null) {
                    try {
                        val sourceRect = Rect(
                            request.sourceX,
                            request.sourceY,
                            request.sourceX + request.sourceWidth,
                            request.sourceY + request.sourceHeight,
                        )
                        // Integer division sets the downscale; for example, 2000 source pixels for
                        // a 600 wide target gives 3, which Android rounds down to 2. A result
                        // below 1, or a target width of 0, means full resolution.
                        val sampleSize = if (request.targetWidth > 0) {
                            (request.sourceWidth / request.targetWidth).coerceAtLeast(1)
                        } else {
                            1
                        }
                        return decoder.decodeRegion(
                            sourceRect,
                            BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                                inSampleSize = sampleSize  // 设置缩放比例
                            },
                        )
                    } finally {
                        // Releases the native decoder whether decoding succeeds or throws; a new
                        // decoder is opened for each tile.
                        decoder.recycle()
                    }
                } else {
                    Logger.w("无法创建区域解码器")
                }

                null
            }

            13 -> {
                // In this kind the source's pages are archive entries and entries is the archive
                // reader.
                val source = target as ImagePageSource
                val pages = source.pages as List<*>
                val request = captured as TileRequest

                // 1. 获取页面条目
                val entry = pages[request.page] as ArchiveEntry
                val page = request.page

                // 2. 准备磁盘上的缓存文件
                val targetFile = File(source.stagingDir, "${source.sourceId.hashCode()}_$page.img")

                // 3. 磁盘 Staging 逻辑：确保页面内容存在于磁盘上
                if (!targetFile.exists() || targetFile.length() <= 0L || targetFile.length() != entry.size) {
                    val tmpFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
                    // The whole entry is read into memory before it is written.
                    val bytes = (source.entries as ArchiveReader).readEntryData(entry)
                    FileOutputStream(tmpFile).use { it.write(bytes) }
                    if (!tmpFile.renameTo(targetFile)) {
                        FileUtils.copy(tmpFile, targetFile)
                        tmpFile.delete()
                    }
                }

                // 4. 执行解码逻辑
                val decoder = BitmapRegionDecoder.newInstance(targetFile.absolutePath, false)
                    ?: error("无法创建区域解码器: ${entry.name}")
                try {
                    val sourceRect = Rect(
                        request.sourceX,
                        request.sourceY,
                        request.sourceX + request.sourceWidth,
                        request.sourceY + request.sourceHeight
                    )
                    val sampleSize = if (request.targetWidth > 0) {
                        (request.sourceWidth / request.targetWidth).coerceAtLeast(1)
                    } else {
                        1
                    }
                    decoder.decodeRegion(
                        sourceRect,
                        BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                            inSampleSize = sampleSize  // 设置缩放比例
                        }
                    )
                } finally {
                    decoder.recycle()
                }
            }

            10 -> {
                // Each page record spans start to end in the document, so its byte count is the
                // difference of the two.
                val reader = target as TsDocument
                val request = captured as TileRequest
                val page = request.page
                val record = reader.pages[page]

                val byteSize = record.end - record.start

                val targetFile = File(reader.stagingDir, "${reader.documentId.hashCode()}_$page.img")

                // No emptiness check is needed beyond the length match; a zero-length record with
                // an empty file is left as is.
                if (!targetFile.exists() || targetFile.length() != byteSize) {
                    val tmpFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
                    FileOutputStream(tmpFile).use { it.write(reader.pageBytes(page)) }
                    if (!tmpFile.renameTo(targetFile)) {
                        FileUtils.copy(tmpFile, targetFile)
                        tmpFile.delete()
                    }
                }

                // Fails with the page's record index so the bad record can be found.
                val decoder = BitmapRegionDecoder.newInstance(targetFile.absolutePath, false)
                    ?: error("无法创建区域解码器: record=${reader.pages[request.page].recordIndex}")
                try {
                    val sourceRect = Rect(
                        request.sourceX,
                        request.sourceY,
                        request.sourceX + request.sourceWidth,
                        request.sourceY + request.sourceHeight
                    )

                    val sampleSize = if (request.targetWidth > 0) {
                        (request.sourceWidth / request.targetWidth).coerceAtLeast(1)
                    } else {
                        1
                    }

                    decoder.decodeRegion(
                        sourceRect,
                        BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                            inSampleSize = sampleSize  // 设置缩放比例
                        }
                    )
                } finally {
                    decoder.recycle()
                }
            }

            3 -> {
                // EpubDocument supplies the page entries and opens a stream for each one.
                val document = target as EpubDocument
                val request = captured as TileRequest

                // 1. 获取章节条目
                val entry = document.pageEntries[request.page]
                val page = request.page

                // 2. 准备磁盘上的缓存文件
                val targetFile = File(document.stagingDir, "${document.id.hashCode()}_$page.img")

                // 3. 磁盘 Staging 逻辑：确保 ZIP 条目存在于磁盘上
                if (!targetFile.exists() || targetFile.length() == 0L || targetFile.length() != entry.size) {
                    val tmpFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
                    document.openStream(entry).use { input ->
                        FileOutputStream(tmpFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    if (!tmpFile.renameTo(targetFile)) {
                        FileUtils.copy(tmpFile, targetFile)
                        tmpFile.delete()
                    }
                }

                // 4. 执行解码逻辑
                val decoder = BitmapRegionDecoder.newInstance(targetFile.absolutePath, false)
                if (decoder != null) {
                    try {
                        val sourceRect = Rect(
                            request.sourceX,
                            request.sourceY,
                            request.sourceX + request.sourceWidth,
                            request.sourceY + request.sourceHeight,
                        )
                        val sampleSize = if (request.targetWidth > 0) {
                            (request.sourceWidth / request.targetWidth).coerceAtLeast(1)
                        } else {
                            1
                        }
                        return decoder.decodeRegion(
                            sourceRect,
                            BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                                inSampleSize = sampleSize  // 设置缩放比例
                            },
                        )
                    } finally {
                        decoder.recycle()
                    }
                } else {
                    // Logs with the entry name as the tag and returns null below, so a bad image
                    // yields no bitmap.
                    Log.w(entry.name, "无法创建区域解码器: ")
                }

                null
            }

            9 -> {
                // Returns the asset's lines, trimmed and without blanks; a missing asset or a read
                // error gives an empty list.
                val context = captured as Context
                runCatching {
                    context.assets.open("memory_board_klingsor.txt")
                        .bufferedReader()
                        .useLines { lines ->
                            lines.map { it.trim() }
                                .filter { it.isNotEmpty() }
                                .toList()
                        }
                }.getOrDefault(emptyList())
            }

            // The other kinds stand unchanged in PageBitmapLoader3OtherKinds.kt (out of the build).
            else -> throw IllegalStateException("PageBitmapLoader3 kind $kind is in PageBitmapLoader3OtherKinds.kt, out of the build")
        }
    }
}
