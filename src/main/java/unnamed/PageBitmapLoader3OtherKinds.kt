/*
 * Runs one step of PageBitmapLoader3 chosen by its kind number, casting target and captured to the
 * types that kind needs and returning the kind's value directly. Kind 11 and the else branch stage
 * a page on disk the same way: the bytes go to a .tmp file beside a file named from the source
 * id's hash and the page index, that file is renamed (or copied) into place, and a region of it is
 * decoded with BitmapRegionDecoder. The else branch also crops from a full AVIF decode when no
 * region decoder can be made. Kind 1 swaps a job in an atomic holder, and kind 12 hands a
 * coroutine's result back to a blocking caller.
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
import android.util.Log

/*
 * The kinds of PageBitmapLoader3 other than 4 (a block handed its argument), 3, 5, 10 and 13 (EpubDocument's,
 * ImagePageSource's and MobiDocument's tiles), 9 (the memory board's text lines), 6 (a lifecycle copy, in
 * PageBitmapLoader3LibraryKinds.kt), 7 (the reset of a -1 library selection) and 14 (the Wi-Fi upload page's dimming), back in PageBitmapLoader3.kt, moved unchanged out of PageBitmapLoader3.kt while the names they need are
 * missing (see its row in out-of-build.tsv). When they compile they go back into the `when` of
 * PageBitmapLoader3.invokeSuspend in place of its `else -> throw`.
 */
@Suppress("UNCHECKED_CAST")
internal fun PageBitmapLoader3.invokeSuspendOtherKind(resumeResult: Result<Any?>): Any? {
        val result: Any? = resumeResult.value
        // Kind is turned into an Int before matching, and any number not listed here goes to the
        // else branch, which casts target to ZipPageSource and so throws ClassCastException for
        // any other type.
        return when (kind.toInt()) {
            // Decodes the image file at path, sampled down to the maxWidth and maxHeight of the
            // Constraints built from captured's b value.
            0 -> {
                val path = (target as ImageFileRef).path
                val constraints = (captured as androidx.compose.foundation.layout.c).b

                BitmapCache.decodeSampledBitmap(
                    outW = Constraints(constraints).maxWidth,
                    outH = Constraints(constraints).maxHeight,
                    path = path
                )
            }

            // Takes the previous job out of the holder, launches a new job whose block receives
            // that previous job and the holder, then tries to register the new job; true means it
            // was registered.
            1 -> {
                val scope = target as CoroutineScope
                val holder = captured as MutableHolder
                // getAndSet(null) empties the slot first, so the compareAndSet below can succeed
                // only if no other caller stored a job in the meantime.
                val previous = holder.jobRef.getAndSet(null)
                val newJob = scope.launch(
                    block = PreviousJobBlock(previous, holder, null, 2) as suspend CoroutineScope.() -> Unit
                )

                // 仅当没有其他任务抢先登记时才登记新任务
                while (true) {
                    // The loop repeats only when compareAndSet failed yet get() then reads null;
                    // when another job holds the slot, false is returned and the job launched here
                    // stays running without being registered.
                    if (holder.jobRef.compareAndSet(null, newJob))
                        return true

                    if (holder.jobRef.get() != null)
                        return false
                }
            }

            // Reads the spec from the settings source and returns whatever the function in
            // captured returns for it.
            2 -> {
                val spec = (target as SettingsSourceImpl).getSpec()
                (captured as (Any?) -> Any?).invoke(spec)
            }

            // Builds a map from task uid to a cached cover file path. Example: three chapters, one
            // with a blank cover URL and one whose cover file has length 0, give a map with one
            // entry; when two chapters share a taskUid, toMap keeps the later one.
            8 -> {
                val data = (target as AnyMutableState).value as List<ChapterItem>
                val coverSrc = captured as CoverCache
                val covers = data.mapNotNull { chapter ->
                    chapter.coverImageUrl.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    val cachedCover = coverSrc.getChapterFile(chapter.taskUid).takeIf { it.isFile && it.length() > 0L }
                    cachedCover?.path?.let { chapter.taskUid to it }
                }
                covers.toMap()
            }

            // Stages one page of a TsDocument2 on disk from its descriptor's phase, then decodes
            // the requested region of it.
            11 -> {
                val document = target as TsDocument2
                val request = captured as TileRequest
                val page = request.page

                // 1. 获取页面描述
                val desc = document.descriptors[page]
                // These casts throw if the descriptor's phase is not a String or its totalBytes is
                // not a Number.
                val phase = desc.phase as String
                val totalBytes = (desc.totalBytes as Number).toLong()

                // 2. 准备磁盘上的缓存文件
                val targetFile = File(document.cacheDir, "${document.sourceId.hashCode()}_$page.img")

                // 3. 磁盘 Staging 逻辑：确保页面内容存在于磁盘上
                val needsDownload = !targetFile.exists() ||
                                    targetFile.length() == 0L ||
                                    (totalBytes > 0 && targetFile.length() != totalBytes)

                // A file that is missing, empty or of another size than a known totalBytes is
                // fetched again; a totalBytes of 0 or less skips the size check. Example:
                // totalBytes 5000 and a 4096-byte file start a new download.
                if (needsDownload) {
                    val tmpFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
                    // runBlocking holds the calling thread until the resource has been fetched.
                    val resource = runBlocking(
                        block = ResourceFetchBlock(phase, null, 8) as suspend CoroutineScope.() -> PageResource
                    )
                    // The input stream is closed before the resource that opened it, since the
                    // inner use block ends first.
                    resource.use {
                        resource.openStream().use { input ->
                            FileOutputStream(tmpFile).use { output ->
                                input.copyTo(output)
                            }
                        }
                    }
                    // Writing into the .tmp file first keeps a partly written copy from appearing
                    // under the target name; when the rename fails the bytes are copied across and
                    // the .tmp file is removed.
                    if (!tmpFile.renameTo(targetFile)) {
                        FileUtils.copy(tmpFile, targetFile)
                        tmpFile.delete()
                    }
                }

                // 4. 执行解码逻辑
                val decoder = BitmapRegionDecoder.newInstance(targetFile.absolutePath, false)
                // When no decoder can be made a warning is logged and the branch yields null.
                if (decoder != null) {
                    try {
                        val sourceRect = Rect(
                            request.sourceX,
                            request.sourceY,
                            request.sourceX + request.sourceWidth,
                            request.sourceY + request.sourceHeight
                        )
                        // Integer division gives the sample size. Example: a source 2000 wide and
                        // a target 700 wide give 2; a target wider than the source gives 0, which
                        // is raised to 1.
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
                            }
                        )
                    } finally {
                        // The decoder is recycled in finally, so it is released whether
                        // decodeRegion returns or throws.
                        decoder.recycle()
                    }
                } else {
                    Logger.w("无法创建区域解码器")
                }

                null
            }

            12 -> {
                // The !! throws if the scope's context carries no ContinuationInterceptor.
                val interceptor = (target as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // CoroutineStart.UNDISPATCHED runs the block on this thread up to its first
                // suspension; it is launched in GlobalScope, with the target's interceptor, and
                // handed the deferred and captured.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    CompleteDeferredBlock(deferred, captured, null, 11) as suspend CoroutineScope.() -> Unit
                )

                // 阻塞等待结果；被中断时在结果就绪前重试
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(
                            interceptor,
                            AwaitDeferredBlock(deferred, null, 3) as suspend CoroutineScope.() -> Any?
                        )
                    } catch (e: InterruptedException) {
                        continue
                    }
                }

                deferred.getCompleted()
            }

            else -> {
                val chapter = target as ZipPageSource
                val request = captured as TileRequest
                val entry = chapter.zipEntries[request.page]
                val page = request.page

                // --- STRATEGY: Staging Pipeline (DISK BACKED) ---
                val targetFile = File(chapter.stagedDir, "${chapter.sourceId.hashCode()}_$page.img")

                // Unlike kind 11, the size check here always compares against entry.size.
                if (!targetFile.exists() || targetFile.length() == 0L || targetFile.length() != entry.size) {
                    val tmpFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
                    // Bytes that readRawEntry returns are written as they are; when it returns
                    // null the entry is streamed from openEntry instead.
                    val directBytes = chapter.readRawEntry(entry)

                    if (directBytes != null) {
                        FileOutputStream(tmpFile).use { it.write(directBytes) }
                    } else {
                        chapter.openEntry(entry).use { input ->
                            FileOutputStream(tmpFile).use { output -> input.copyTo(output) }
                        }
                    }

                    if (!tmpFile.renameTo(targetFile)) {
                        FileUtils.copy(tmpFile, targetFile)
                        tmpFile.delete()
                    }
                }

                // --- REGION DECODE PHASE ---
                // 1. Try standard region decoding
                var decoder: BitmapRegionDecoder? = null
                // Exceptions from newInstance are swallowed so that a file it cannot open falls
                // through to the AVIF path below.
                try {
                    decoder = BitmapRegionDecoder.newInstance(targetFile.absolutePath, false)
                } catch (_: Exception) {
                    // Ignore, will fallback below
                }

                if (decoder != null) {
                    // The decoder is recycled in finally before the bitmap is returned, so it is
                    // freed even if decodeRegion throws.
                    val bitmap: Bitmap = try {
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
                        decoder.decodeRegion(
                            sourceRect,
                            BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                                inSampleSize = sampleSize  // 设置缩放比例
                            },
                        )
                    } finally {
                        decoder.recycle()
                    }
                    return bitmap
                }

                // 2. Fallback: AVIF Full Decode + Crop
                // If we reached here, decoder is null (Unsupported format or corrupted)
                val fullAvifDecoder = AvifDecoder.avifFullDecoder
                // The AVIF path is taken only when a full decoder is available; it reads the entry
                // again from the archive rather than from the staged file, and any failure gives
                // null.
                val avifBitmap = if (fullAvifDecoder != null) {
                    // Read full bytes from the entry
                    val fileBytes = runCatching {
                        chapter.openEntry(entry).use { it.readBytes() }
                    }.getOrNull()

                    if (fileBytes != null && MediaFormatSniffer.isAvif(fileBytes)) {
                        // Decode full bitmap
                        val fullBitmap = runCatching {
                            fullAvifDecoder.invoke(fileBytes)
                        }.getOrNull()

                        if (fullBitmap != null && fullBitmap.width > 0 && fullBitmap.height > 0) {
                            // Crop in memory
                            val left = request.sourceX.coerceIn(0, fullBitmap.width - 1)
                            val top = request.sourceY.coerceIn(0, fullBitmap.height - 1)
                            val width = request.sourceWidth.coerceIn(1, fullBitmap.width - left)
                            val height = request.sourceHeight.coerceIn(1, fullBitmap.height - top)

                            val cropped = Bitmap.createBitmap(fullBitmap, left, top, width, height)

                            // Scale if needed
                            val sampleSize = if (request.targetWidth > 0) {
                                (request.sourceWidth / request.targetWidth).coerceAtLeast(1)
                            } else {
                                1
                            }

                            // The sample size comes from the requested width, but the scaling uses
                            // the clamped crop size. Example: a 100x50 crop with sample size 3
                            // becomes 33x16, while sample size 60 leaves it unscaled because 50 is
                            // not above 60.
                            if (sampleSize > 1 && width > sampleSize && height > sampleSize) {
                                cropped.scale(width / sampleSize, height / sampleSize, true)
                            } else {
                                cropped
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                if (avifBitmap != null) {
                    return avifBitmap
                }
                // The entry's name is used as the log tag, and the branch yields null.
                Log.w(entry.name, "无法创建区域解码器: ")
                null
            }
        }
}
