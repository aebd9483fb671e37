package unnamed

import android.content.Context
import android.graphics.Bitmap

// Adapter: the reader's page pipeline of super resolution (BitmapLoadJob.kt, ImageUpscaleTask.kt)
// names the engine, the page view and the open book's states otherwise than the classes in the build.

/** `SuperResEngine` (ImageUpscaleTask): SuperResolutionManager, `shouldSkip` being its `isEligible`. */
object SuperResEngine {
    fun shouldSkip(bitmap: Bitmap, tuning: SrTuning): Boolean = SuperResolutionManager.isEligible(bitmap, tuning)

    fun upscaleBitmap(session: PartnerInfo, context: Context, model: ModelInfo, bitmap: Bitmap, tuning: SrTuning, limits: ScaleLimits?, mask: Int): Bitmap? =
        SuperResolutionManager.upscaleBitmap(session, context, model, bitmap, tuning, limits, mask)

    val processMs: Long get() = SuperResolutionManager.processMs
    val gpuName: String? get() = SuperResolutionManager.gpuName
}

/** `PageBoundaryRenderer.upscaleProfileOf(prefs)`: the SR tuning of the settings, in SrTuning's order (as BookCacheManager builds it). */
fun PageBoundaryRenderer.upscaleProfileOf(prefs: ReaderPrefs): SrTuning =
    SrTuning(prefs.srPrecision, prefs.srPacking, prefs.srFp16Packed, prefs.srInt8Storage, prefs.srTile, prefs.srSkipLongEdge, prefs.srThrottle)

/** `PairValue(bitmap, label)` (ImageUpscaleTask's cache entry): the pair the page cache (IntKeyedLruCache) keeps. */
fun PairValue(bitmap: Bitmap, label: Any?): Pair<Bitmap, String?> = Pair(bitmap, label as String?)

/** `CacheStore.scope` (ImageUpscaleTask's `PageCacheStore.scope`): the store's IO scope. */
val CacheStore.scope get() = ioScope

// BitmapLoadJob's names on the page host (PageRenderer): the page decoded for
// the viewer, the page shown and the bitmap that replaces it on its page view.
fun PageRenderer.renderedBitmap(page: Int): Bitmap? = getCachedBitmap(page)
fun PageRenderer.currentPage(): Int = currentPageIndex
fun PageRenderer.showBitmap(page: Int, bitmap: Bitmap) = setPreviewBitmap(page, bitmap)

/** The chapter the SR pipeline keys its results by (BitmapLoadJob's `.chapter`, `currentChapter()`): [id] is its index. */
class SrChapterKey(@JvmField val id: Int)

/** `readerSettings.currentChapter()` (BitmapLoadJob): the library chapter the request opens. */
fun ReaderSettings.currentChapter(): SrChapterKey? = bookInfo()?.let { SrChapterKey(it.chapterIndex) }

/** `pageSource.value?.chapter` (BitmapLoadJob): the chapter a chapter-paged source shows (PaginatedSource). */
val PageSource.chapter: SrChapterKey? get() = (this as? PaginatedSource)?.let { SrChapterKey(it.index) }

// BitmapLoadJob's `OfflineManifest` is the whole-book render's manifest (SrManifest, as ArchiveProgressLambda
// reads it: resolveModelId, cap): its chapters by index, its default key the render's paramKey. A
// chapter keeps no key of its own, and the folder of the rendered pages needs the context and the
// book's fingerprint (CacheStore.pageFile), which the pipeline does not hand on: no folder (the
// offline results stay out of the reader).
val SrManifest.entries: List<Chapter> get() = chapters
val Chapter.chapterId: Int get() = index
val Chapter.key: String? get() = null
val SrManifest.defaultKey: String get() = paramKey
val SrManifest.directory: String? get() = null
