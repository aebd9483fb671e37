/*
 * Upscales the page bitmap held in resultBox. It asks the renderer for a content region, crops to
 * that region, runs the super-resolution engine on the crop, and hands a cropped result back to
 * the renderer to merge into the full page. Any exception becomes a null result. A non-null bitmap
 * is cached in memory under taskId with the current label. When a save path is given, a disk write
 * is also launched on the cache store's scope.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CacheStore as PageCacheStore
import unnamed.IntKeyedLruCache as MemoryCache
import unnamed.ValueRef as BookEntity2
import unnamed.ValueRef as Flag

/**
 * 单页超分：检测内容区域 → 裁剪 → 超分 → 交回渲染器合成；
 * 成功后写入内存缓存，并在有保存路径时异步落盘。任何异常都返回 null。
 */
class ImageUpscaleTask(
    val taskId: Int,
    val resultBox: BookEntity2,
    val hitFlag: Flag,
    val options: EffectiveReaderSettings,
    val session: PartnerInfo,
    val context: Context,
    val config: ModelInfo,
    val labelHolder: BookEntity2,
    val deviceState: MutableState<*>,
    val engineState: MutableState<*>,
    val bitmapCache: MemoryCache,
    val savePath: String?,
    val modelName: String,
    val label: String,
    val quality: Int,
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        // runCatching turns every exception thrown below, including failed casts of the states'
        // values, into a null outcome, so nothing is rethrown to the caller.
        val outcome = runCatching<Bitmap?> {
            val profile = PageBoundaryRenderer.upscaleProfileOf(deviceState.value as ReaderPrefs)
            val renderer = engineState.value as? SpreadRenderer
            // 只有 SpreadRenderer 能检测页面内容区域
            val region: RectF? = renderer?.detectContentBounds(taskId, resultBox.value as Bitmap)

            // 区域有效时裁剪出该区域，否则使用整张原图
            val cropped = if (region != null && region.width() >= 8.0f && region.height() >= 8.0f &&
                region.left >= 0.0f && region.top >= 0.0f &&
                region.right <= (resultBox.value as Bitmap).width &&
                region.bottom <= (resultBox.value as Bitmap).height
            ) {
                // Example: a 1000x1500 page with region (10.7, 20.2, 990.9, 1480.5) gives left 10,
                // top 20, width 980 and height 1460. The minOf clamps keep left+width and
                // top+height inside the bitmap after truncation.
                val left = region.left.toInt()
                val top = region.top.toInt()
                val width = minOf(region.width().toInt(), (resultBox.value as Bitmap).width - left)
                val height = minOf(region.height().toInt(), (resultBox.value as Bitmap).height - top)
                Bitmap.createBitmap(resultBox.value as Bitmap, left, top, width, height)
            } else {
                resultBox.value as Bitmap
            }

            val upscaled: Bitmap? = try {
                // The skip check looks at the full source bitmap, not the crop. On skip, hitFlag
                // is set and the original page is returned only when aiColorize is on; otherwise
                // the result is null.
                if (SuperResEngine.shouldSkip(resultBox.value as Bitmap, profile)) {
                    hitFlag.value = true
                    if (options.aiColorize) resultBox.value as Bitmap else null
                } else {
                    val output = SuperResEngine.upscaleBitmap(session, context, config, cropped, profile, null, 80)
                    if (output != null) {
                        val baseMs = SuperResEngine.processMs
                        // 后端全名缩写为短标签，其余原样显示
                        val chip = when (SuperResEngine.gpuName) {
                            "Qualcomm HTP" -> "HTP"
                            "NCNN Vulkan" -> "Vulkan"
                            "OpenGL ES" -> "GL"
                            else -> SuperResEngine.gpuName ?: ""
                        }
                        // Label example: processMs 42 on "NCNN Vulkan" gives "42ms · Vulkan", and
                        // a negative time shows as 0ms.
                        labelHolder.value = "${baseMs.coerceAtLeast(0L)}ms · ${chip}"
                    }
                    output
                }
            } finally {
                // 裁剪出的临时图用完即回收
                if (cropped !== resultBox.value) {
                    // Because this runs in finally, the crop is recycled even when the engine
                    // throws; the original bitmap is never recycled here.
                    cropped.recycle()
                }
            }

            // Merging happens only when there is an upscaled result, a valid crop was actually
            // used and a renderer exists. An invalid region falls back to the whole image, and the
            // upscaled bitmap is then returned unchanged.
            if (upscaled == null || region == null) return@runCatching upscaled
            if (cropped === resultBox.value || renderer == null) return@runCatching upscaled
            // 裁剪区域的超分结果交回渲染器合成整页
            renderer.mergeUpscaled(taskId, upscaled)
        }

        val bitmap = outcome.getOrNull()
        if (bitmap != null) {
            // The put is done while holding the cache object's own monitor, so concurrent tasks
            // sharing this cache do not interleave writes.
            synchronized(bitmapCache) {
                bitmapCache.put(taskId, PairValue(bitmap, labelHolder.value))
            }
            if (savePath != null) {
                // The background save receives the application context rather than the caller's
                // context.
                val appContext = context.applicationContext
                PageCacheStore.scope.launch(
                    block = CacheStoreTask(appContext, savePath, modelName, label, quality, taskId, bitmap)
                )
            }
        }
        return bitmap
    }
}
