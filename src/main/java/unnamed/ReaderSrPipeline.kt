package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.runtime.MutableState
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The reader's page pipeline of super resolution (BitmapLoadJob; colorize first where AI colorize is on):
// the steps and holders its lines call that have no file in the tree, written from those calls.

/** The pipeline's request count (`LoadStats.requests`, one a run of BitmapLoadJob). */
object LoadStats {
    @JvmField val requests = AtomicLong()
}

/** Pages of an open book (by its id) that the SR pipeline leaves as they are (`SkippedPages.byBook`; nothing in the tree adds one). */
object SkippedPages {
    @JvmField val byBook = ConcurrentHashMap<String, Set<Int>>()
}

/** A book that tells which of its pages the SR pipeline skips (`PageFilteringBook.shouldSkipPage`). */
interface PageFilteringBook {
    fun shouldSkipPage(page: Int): Boolean
}

/**
 * The colorized pages of the shown book by page index (`BitmapCache2`: PageBitmapLoader puts,
 * the pipeline looks its page up); the least recently used goes past five, as the SR page cache
 * (IntKeyedLruCache).
 */
class BitmapCache2 : LinkedHashMap<Int, Bitmap>(8, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Bitmap>?): Boolean = size > 5
}

/**
 * The SR results' cache key and directory of the settings (`resolveCacheKeys`): the key is the
 * model and the tuning of [prefsState] (a result is reused only for the same model and tuning), the
 * directory [cacheRoot]'s or the app's cache folder.
 */
fun resolveCacheKeys(context: Context?, cacheRoot: MutableState<String?>, prefsState: MutableState<ReaderPrefs>, settings: EffectiveReaderSettings): Pair<String, String> {
    val tuning = PageBoundaryRenderer.upscaleProfileOf(prefsState.value)
    val dir = cacheRoot.value ?: File(context?.cacheDir, "sr_pages").path
    return Pair("${settings.srModel}:${tuning.toKey()}", dir)
}

/** The file of an SR result on disk: [dir]/[name]/[key]/{chapter}_{page}.webp. */
fun srPageFile(dir: String, name: String, key: String, chapterId: Int, page: Int): File =
    File(File(File(dir, name), key.replace(File.separatorChar, '_')), "%03d_%04d.webp".format(chapterId, page))

/** An SR result stored on disk (`loadCachedPage`), or null. */
@Suppress("UNUSED_PARAMETER")
fun loadCachedPage(context: Context?, name: String, dir: String, key: String, chapterId: Int, page: Int): Bitmap? {
    val file = srPageFile(dir, name, key, chapterId, page)
    return if (file.isFile) BitmapFactory.decodeFile(file.path) else null
}

/**
 * Stores an SR result on disk (ImageUpscaleTask's `CacheStoreTask`): [bitmap] as WebP at [quality]
 * into [savePath] ([modelName] and [label] name what made it; not stored).
 */
class CacheStoreTask(
    val context: Context,
    val savePath: String,
    val modelName: String,
    val label: String,
    val quality: Int,
    val page: Int,
    val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(savePath)
        file.parentFile?.mkdirs()
        runCatching { FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.WEBP, quality, it) } }
    }
}

/** The page rendered directly when the viewer has not decoded it (`renderPageBitmap`), at [view]'s size. */
suspend fun renderPageBitmap(book: PageSource, page: Int, view: View?): Bitmap? =
    book.renderPreview(page, view?.width ?: 0, view?.height ?: 0)

/**
 * The colorize step before SR (`upscalePage`, AI colorize's switch on): PageBitmapLoader (kind 0) colorizes
 * [page] in [session], keeps it in [cache] and tells its time through [onLabel]; null when it could not.
 */
suspend fun upscalePage(session: CoroutineScopeHolder, context: Context?, page: Bitmap, settings: EffectiveReaderSettings, cache: BitmapCache2, index: Int, onLabel: (String?) -> Unit): Bitmap? {
    val label = Ref.ObjectRef<Any?>()
    @Suppress("UNCHECKED_CAST")
    val step = PageBitmapLoader(session, context, page, settings, label, cache, index, null, 0) as suspend CoroutineScope.() -> Any?
    val out = coroutineScope { step() } as Bitmap?
    if (out != null) onLabel(label.element as String?)
    return out
}

/**
 * The SR step of a page (`translatePage`): ImageUpscaleTask upscales [input] with [model] in
 * [session] (the tuning of [prefsState]; the content region that [documentState]'s SpreadRenderer
 * finds), keeps the result in [pageCache] and, with a [diskCacheName], stores it under [cacheDir].
 * [onSkipped] is told when the page is large enough as it is, [onLabel] the time and backend.
 */
suspend fun translatePage(
    page: Int, input: Bitmap, settings: EffectiveReaderSettings, session: PartnerInfo, context: Context?, model: ModelInfo,
    prefsState: MutableState<ReaderPrefs>, documentState: MutableState<*>, pageCache: IntKeyedLruCache, diskCacheName: String?,
    cacheDir: String, cacheKey: String, chapterId: Int, onSkipped: () -> Unit, onLabel: (String?) -> Unit,
): Bitmap? {
    if (context == null) return null
    val source = ValueRef().apply { value = input }
    val skipped = ValueRef().apply { value = false }
    val label = ValueRef()
    val savePath = diskCacheName?.let { srPageFile(cacheDir, it, cacheKey, chapterId, page).path }
    val task = ImageUpscaleTask(
        page, source, skipped, settings, session, context, model, label, prefsState, documentState, pageCache,
        savePath, model.name, cacheKey, 90,
    )
    val out = coroutineScope { task(this) }
    if (skipped.value == true) onSkipped()
    onLabel(label.value as String?)
    return out
}
