/*
 * Produces the bitmap for the page being viewed, and optionally the next page, then hands the
 * visible one to the renderer. Each page is looked for first in the in-memory pageCache, then in
 * disk directories, then by waiting on or directly rendering the page, optionally through
 * upscalePage, and finally through translatePage. The generation counter is bumped at the start
 * and re-read after every suspension, so once another run changes it this one returns without
 * touching the display. Progress for the visible page is written into the shared Compose states,
 * and both bitmap caches are only touched inside synchronized blocks on the cache object.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableIntState
import unnamed.PageSource
import unnamed.statics.HashCombiner.incrementCounter as incrementState

/**
 * Almost every parameter is a shared state that other code can change while run is suspended,
 * which is why values such as book.value and renderer.value are read again at each step instead of
 * once.
 */
class BitmapLoadJob(val settings:EffectiveReaderSettings, val cacheDisabled:Boolean, val previewMode:Boolean, val cacheName:String?, val readerSettings:ReaderSettings, val pageCache:IntKeyedLruCache, val upscaleCache:BitmapCache2, val status:MutableState<String?>, val pageIndex:MutableIntState, val generation:MutableIntState,  val pageSource:MutableState<PageSource?>, val context:Context?, val cacheRoot:MutableState<String?>, val exportRoot:MutableState<ReaderPrefs>, val offlineManifest:MutableState<SrManifest?>, val pageCount:MutableIntState,  val book:MutableState<PageSource?>, val renderer:MutableState<PageRenderer?>, val pageView:View?, val upscaleStatus:MutableState<String?>, val upscaleLabel:MutableState<String?>, val upscaler:CoroutineScopeHolder, val channel:PartnerInfo,  val pageInfo:MutableState<String?>) {
    /**
     * When the pipeline is switched off, the status is cleared and nothing else is read or bumped.
     */
    suspend fun run() {
        if (!settings.enabled) {
            status.value = null
            return
        }
        // A negative index is treated as the first page, so -1 becomes 0.
        var current = pageIndex.intValue
        if (current < 0) {
            current = 0
        }
        // gen is read only after the increment call; every later comparison against
        // generation.intValue depends on that order.
        incrementState(1, generation)
        val gen = generation.intValue
        LoadStats.requests.incrementAndGet()
        val model = ModelInfo.parse(settings.modelId)
        // A null name disables both the disk lookup below and whatever translatePage does with it.
        // This happens in preview mode, with caching off, or whenever the upscale path is on.
        val diskCacheName = if (cacheDisabled || previewMode || settings.upscaleEnabled) {
            null
        } else {
            cacheName
        }
        // Falls back from the page source's chapter to the reader's current chapter, then to 0.
        val chapterId = pageSource.value?.chapter?.id ?: readerSettings.currentChapter()?.id ?: 0
        val (cacheKey, cacheDir) = resolveCacheKeys(context, cacheRoot, exportRoot, settings)

        // The offline copy is only usable when it was written with the same cache key.
        var offlineDir: String? = null
        if (diskCacheName != null && settings.offlineEnabled) {
            val manifest = offlineManifest.value
            if (manifest != null) {
                // An entry for this chapter with an empty key counts as missing, so the manifest's
                // default key is used instead.
                val key = manifest.entries.firstOrNull { it.chapterId == chapterId }
                    ?.key?.takeIf { it.isNotEmpty() } ?: manifest.defaultKey
                offlineDir = if (key == cacheKey) manifest.directory else null
            }
        }

        // For example, current 9 with pageCount 10 gives only [9], while current 3 with prefetch
        // on gives [3, 4].
        val pages = buildList {
            add(current)
            if (settings.prefetchNext) {
                val next = current + 1
                if (next < pageCount.intValue) {
                    add(next)
                }
            }
        }
        for (page in pages) {
            if (gen != generation.intValue) return
            // Pages that are filtered out or listed as skipped for this book are passed over with
            // no status change.
            if ((book.value as? PageFilteringBook)?.shouldSkipPage(page) == true) continue
            val entity = book.value
            if (entity != null) {
                val skippedPages = SkippedPages.byBook[entity.id]
                if (skippedPages != null && skippedPages.contains(page)) continue
            }
            if (page != current) {
                // The prefetched page starts 600 ms later, and the generation is checked again
                // after the wait.
                delay(600L)
            }
            if (gen != generation.intValue) return

            var bitmap: Bitmap? = null
            var label: String? = null
            var fromMemory = false
            // A memory hit sets fromMemory; later this decides the upscale status shown.
            val cached = synchronized(pageCache) { pageCache[page] }
            if (cached != null) {
                bitmap = cached.first
                label = cached.second
                fromMemory = true
            }
            // The in-progress status is set here only when upscaling is off; with upscaling on, it
            // is set after the upscale step.
            if (bitmap == null && page == current && !settings.upscaleEnabled) {
                status.value = "ing"
            }
            if (bitmap == null && diskCacheName != null && gen == generation.intValue) {
                // The offline directory is tried before the regular cache directory. The first hit
                // wins and is stored in pageCache together with its suffix, which later becomes
                // the page label.
                val sources = buildList {
                    if (offlineDir != null) {
                        add(Pair(offlineDir, "\u00b7 \u79bb\u7ebf"))
                    }
                    add(Pair(cacheDir, "\u00b7 \u7f13\u5b58"))
                }
                for ((dir, suffix) in sources) {
                    if (gen != generation.intValue) return
                    val loaded = withContext(Dispatchers.IO) {
                        loadCachedPage(context, diskCacheName, dir, cacheKey, chapterId, page)
                    }
                    if (loaded != null) {
                        bitmap = loaded
                        label = suffix
                        synchronized(pageCache) {
                            pageCache[page] = Pair(loaded, suffix)
                        }
                        break
                    }
                }
            }

            var skippedByTranslator = false
            if (bitmap == null) {
                // Wait for the renderer to produce the page, longer for the visible one.
                val timeout = if (page == current) 3000L else 1500L
                val deadline = SystemClock.elapsedRealtime() + timeout
                var source: Bitmap? = null
                while (SystemClock.elapsedRealtime() < deadline) {
                    source = renderer.value?.renderedBitmap(page)
                    if (source != null) break
                    if (gen != generation.intValue) return
                    delay(120L)
                }
                // Only the visible page falls back to rendering directly; any exception from that
                // render becomes null.
                if (source == null && page == current && gen == generation.intValue) {
                    val current_book = book.value
                    if (current_book != null) {
                        source = runCatching {
                            withContext(Dispatchers.IO) { renderPageBitmap(current_book, page, pageView) }
                        }.getOrNull()
                    }
                }
                val rendered = source
                if (rendered != null) {
                    if (gen != generation.intValue) return
                    var input: Bitmap = rendered
                    if (settings.upscaleEnabled) {
                        // A cached upscale result skips upscalePage entirely and clears any
                        // previous upscale label.
                        val upscaled = synchronized(upscaleCache) { upscaleCache[page] }
                        if (upscaled == null) {
                            if (page == current) {
                                upscaleStatus.value = "ing"
                            }
                            var upscaledLabel: String? = null
                            val result = withContext(Dispatchers.Default) {
                                // upscaledLabel is filled through the callback and shown only if a
                                // result comes back.
                                upscalePage(upscaler, context, rendered, settings, upscaleCache, page) { upscaledLabel = it }
                            }
                            // Upscaling can take long, so a newer run is checked for before the
                            // result is used.
                            if (gen != generation.intValue) return
                            if (result != null) {
                                input = result
                                if (page == current) {
                                    upscaleLabel.value = upscaledLabel
                                    upscaleStatus.value = "done"
                                }
                            } else if (page == current) {
                                upscaleStatus.value = null
                            }
                        } else {
                            input = upscaled
                            if (page == current) {
                                upscaleStatus.value = "done"
                                upscaleLabel.value = null
                            }
                        }
                        if (page == current) {
                            status.value = "ing"
                        }
                    }
                    var translatedLabel: String? = null
                    // The result may be null. onSkipped only raises a flag, which is read below
                    // for the status.
                    bitmap = withContext(Dispatchers.Default) {
                        translatePage(
                            page, input, settings, channel, context, model, exportRoot, book, pageCache,
                            diskCacheName, cacheDir, cacheKey, chapterId,
                            onSkipped = { skippedByTranslator = true },
                            onLabel = { translatedLabel = it }
                        )
                    }
                    if (page == current) {
                        pageInfo.value = translatedLabel
                        if (skippedByTranslator) {
                            // On a skip, the rendered size, such as 1080×1920, replaces the
                            // translator's label.
                            pageInfo.value = "${rendered.width}\u00d7${rendered.height}"
                            status.value = "skip"
                        }
                    }
                }
            }

            if (page == current && bitmap != null) {
                // label is set only by a memory or disk hit, so a freshly rendered page keeps the
                // pageInfo written above.
                if (label != null) {
                    pageInfo.value = label
                }
            }
            // A memory hit while upscaling is on reports the upscale as done with no label.
            if (page == current && fromMemory && settings.upscaleEnabled) {
                upscaleStatus.value = "done"
                upscaleLabel.value = null
            }
            val shown = bitmap
            if (page == current) {
                if (shown != null) {
                    if (gen == generation.intValue) {
                        val view = renderer.value
                        // Nothing is shown if the renderer has moved to another page or the
                        // pipeline was turned off meanwhile.
                        if (view != null && view.currentPage() == current && settings.enabled) {
                            renderer.value?.showBitmap(current, shown)
                            status.value = if (skippedByTranslator) "skip" else "done"
                        }
                    }
                } else if (gen == generation.intValue) {
                    // With no bitmap, a translator skip is still reported; otherwise the status is
                    // cleared.
                    status.value = if (skippedByTranslator) "skip" else null
                }
            }
        }
    }
}

// The settings this pipeline reads, under its names: SR on (the sheet's 画质超分 switch), its mode,
// colorize first (the AI 上色 switch), the offline results and the next page's prefetch.
private val EffectiveReaderSettings.enabled: Boolean get() = superResolution
/**
 * The raw model string is parsed once per run by ModelInfo.parse before any page is processed.
 */
private val EffectiveReaderSettings.modelId: String get() = srModel
private val EffectiveReaderSettings.upscaleEnabled: Boolean get() = aiColorize
private val EffectiveReaderSettings.offlineEnabled: Boolean get() = srPreferOffline
private val EffectiveReaderSettings.prefetchNext: Boolean get() = srPrefetch
