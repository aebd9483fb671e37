/*
 * Holds the reader screen's stateless logic. It merges global preferences and per-book overrides
 * into effective settings and pushes them to the page renderer. It also decides what a tap or page
 * change does: turn a page, cross to a neighbouring chapter, or show an end hint. It keeps cached
 * boundary previews for adjacent chapters, probes pages for split and size data, caches webtoon
 * detection, and draws a few Compose setting rows. Every value it reads or writes sits in holders
 * the caller passes in, and chapter moves from turnPage, turnPageAt and navigateIfReady all end in
 * switchChapter. switchChapter raises the switching flag before launching ChapterSwitchCoroutine
 * and drops any further switch while that flag is true; updateGlobalSettings and
 * resetFlagsAndUpdate both end in applyReaderConfig.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.app.online.OnlineWebtoon
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import unnamed.statics.MathUtils
import unnamed.ReaderPrefs
import unnamed.BookReaderSettings
import unnamed.BangumiSubjectApi.Companion as SettingsMerger
import androidx.compose.runtime.MutableLongState

/**
 * Stateless helpers for page loading, page selection, reader settings and reader overlays. All
 * state is passed in by the caller.
 * This object holds no state of its own. Every value it reads or changes lives in the caller's
 * MutableState and IntState holders.
 */
object PageBoundaryRenderer {

    /**
     * The object's static counter. Its callers (StateSetter2, PanelLoadCallback, ReaderLoadAction,
     * ThemeAndCoverUpdater, ...) only read it, the way the shrunk build touches an object before
     * calling its inlined members; nothing in the first commit counts with it.
     */
    @JvmField
    val instanceCounter = AtomicInteger()

    /**
     * When enabled, this fills the whole parent with the given colour, takes taps through an empty
     * tap detector so they don't reach content beneath, and centres a 32 dp progress spinner with
     * a 2.5 dp stroke. When disabled, it emits nothing.
     */
    @JvmStatic
    @JvmName("SeparatorLine")
    @Composable
    fun getSeparatorLine(
        separatorLineEnabled: Boolean,
        separatorLineColor: Color
    ) {
        // Returning before any Box is emitted leaves no node in the composition, so nothing covers
        // the content and taps pass through normally.
        if (!separatorLineEnabled) return

        // The Unit key on pointerInput installs the gesture detector once and never restarts it on
        // recomposition; only the colour and the enabled flag can change what this shows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(separatorLineColor, RectangleShape)
                .pointerInput(Unit) { detectTapGestures { } },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                strokeWidth = 2.5.dp
            )
        }
    }

    /**
     * Reading intValue during composition subscribes the calling composable to this counter, so it
     * recomposes when the counter changes.
     */
    fun getReaderCount(counter: IntState): Int {
        return counter.intValue
    }

    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun isReadingActiveAndSwipe(state: MutableState<Boolean>): Boolean {
        return state.value
    }

	/**
	 * Prunes the boundary-preview cache to chapters within one index of the current one, then
	 * hands the renderer the previews that still match. A forward entry keyed by the next
	 * chapter's index becomes the forward preview; a backward entry keyed by the previous
	 * chapter's index becomes the backward one. Example: current 5, next 6, prev 4, keys 3,
	 * 4(forward), 6(forward), 7. Keys 3 and 7 are removed, 6 is shown forward, and 4 stays in the
	 * map but is shown nowhere, because it is a forward entry on the previous side.
	 */
	fun rearmAdjacent(
        map: MutableMap<Int, BoundaryEntry>,
        chapterState: MutableState<ChapterList?>,
        rendererState: MutableState<PageRenderer?>,
    ) {
        val cl = chapterState.value
        if (cl == null) {
            // No chapter list: clear all entries and both preview slots.
            map.clear()
            rendererState.value?.setBoundaryPreview(true, null, null)
            rendererState.value?.setBoundaryPreview(false, null, null)
            return
        }
        val nextChapter = cl.next
        val prevChapter = cl.prev
        val currentChapterIndex = cl.current.index
        // Keep only entries within one chapter of the current one.
        var keepForward: Bitmap? = null
        var keepForwardSplit: Float? = null
        var keepBackward: Bitmap? = null
        var keepBackwardSplit: Float? = null
        val iterator = map.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Map keys are unique, so at most one entry can match the next chapter and one the
            // previous, and each keep variable is set at most once. Entries keyed by the current
            // chapter are kept but never shown.
            if (Math.abs(entry.key - currentChapterIndex) <= 1) {
                val forward = entry.value.forward
                val split = entry.value.split
                val bitmap = entry.value.bitmap
                if (forward && nextChapter != null && entry.key == nextChapter.index) {
                    keepForward = bitmap
                    keepForwardSplit = split
                } else if (!forward && prevChapter != null && entry.key == prevChapter.index) {
                    keepBackward = bitmap
                    keepBackwardSplit = split
                }
            } else {
                // Removing through the iterator lets the loop delete while walking the map;
                // calling map.remove here would throw ConcurrentModificationException on the
                // standard mutable maps.
                iterator.remove()
            }
        }
        // Both sides are set on every call, with null where no entry matched, so the renderer
        // always gets the result of this pruning. The ?. skips both calls when no renderer is
        // attached.
        rendererState.value?.setBoundaryPreview(true, keepForward, keepForwardSplit)
        rendererState.value?.setBoundaryPreview(false, keepBackward, keepBackwardSplit)
        // kept lists the map's keys after pruning, and the :true/:false after each index tells
        // whether a preview was found for that side.
        Log.i("ReaderPerf", "BOUNDARY rearm cur=" + currentChapterIndex + " next=" + nextChapter?.index + ":" + (keepForward != null) + " prev=" + prevChapter?.index + ":" + (keepBackward != null) + " kept=" + map.keys)
    }

    /**
     * Builds the effective settings from the current prefs and book settings, then applies up to
     * two fixed copies. The first copy is applied when isLandscapeRef is true and panel reading is
     * on. The second is returned in debug mode whenever the background is not exactly "white".
     */
    fun getBangumiSubjectState(
        context: Context,
        debugEnabled: Boolean,
        prefsRef: MutableState<ReaderPrefs>,
        readerSettingsRef: MutableState<BookReaderSettings>,
        actualLandscapeRef: MutableState<Boolean>,
        isLandscapeRef: MutableState<Boolean>
    ): EffectiveReaderSettings {
        // Landscape here comes from the live Configuration, not from isLandscapeRef.
        // actualLandscapeRef is passed as the detected-webtoon flag, and volume-key turning is
        // fixed at false.
        var state = BangumiSubjectApi.buildState(
            prefs = prefsRef.value,
            settings = readerSettingsRef.value,
            landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            detectedWebtoon = actualLandscapeRef.value,
            volumeKeyTurnDefault = false
        )
        if (isLandscapeRef.value && state.panelRead) {
            state = EffectiveReaderSettings.copy(state, -1, 1073737727)
        }
        // This check reads state after the landscape copy, so in debug mode a landscape panel
        // state gets the second copy on top of the first.
        if (debugEnabled && state.background != "white") {
            return EffectiveReaderSettings.copy(state, -5, 1073741823)
        }
        return state
    }

    /**
     * The steps run in a set order: the new prefs go into globalsState, then are saved, then are
     * applied together with the current per-book overrides. applyReaderConfig receives globals
     * directly, so the result does not depend on globalsState being read back.
     */
    fun updateGlobalSettings(
        context: Context,
        globalsState: MutableState<ReaderPrefs>,
        overridesState: MutableState<BookReaderSettings?>,
        provider: ChapterProvider,
        config: PageConfig,
        fullscreenFlag: MutableState<Boolean>,
        toggleFlag: MutableState<Boolean>,
        modeName: MutableState<String?>,
        customStyle: MutableState<String?>,
        reserved: Boolean,
        containerRef: MutableState<PageRenderer?>,
        globals: ReaderPrefs,
    ) {
        globalsState.value = globals
        SettingsStore.saveSettings(context, globals)
        applyReaderConfig(
            context,
            provider,
            config,
            fullscreenFlag,
            toggleFlag,
            modeName,
            customStyle,
            reserved,
            containerRef,
            globals,
            overridesState.value
        )
    }

    /**
     * Derives the viewer config from prefs plus overrides and pushes it into the page renderer.
     * The page-turn style is chosen in stages: the mapped style first, then possibly SLIDE or the
     * custom style, then NONE for e-ink. A CURL that survives all stages also carries
     * provider.readerMode. The deadline and the downscale mode are set even when containerRef is
     * null, and then nothing else is applied.
     */
    fun applyReaderConfig(
        context: Context,
        provider: ChapterProvider,
        config: PageConfig,
        fullscreenFlag: MutableState<Boolean>,
        toggleFlag: MutableState<Boolean>,
        modeName: MutableState<String?>,
        customStyle: MutableState<String?>,
        reserved: Boolean,
        containerRef: MutableState<PageRenderer?>,
        globals: ReaderPrefs,
        overrides: BookReaderSettings?,
    ) {
        // Push the config deadline 1.5 s ahead.
        config.setDeadline(System.currentTimeMillis() + 1500)
        // Compute effective settings with book overrides applied
        val Value_consecutiveSwipeSave = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // volume_key_turn is read from AppSettings prefs on every call and counts as false when
        // the key is absent.
        val readerManager = AppSettings(context)
        // The positional arguments match the named ones in getBangumiSubjectState.
        // fullscreenFlag.value fills the detected-webtoon slot, and the saved volume_key_turn pref
        // fills the volume-key slot.
        val effectiveSettings = SettingsMerger.buildState(
            globals,
            overrides,
            Value_consecutiveSwipeSave,
            fullscreenFlag.value,
            readerManager.prefs.getBoolean("volume_key_turn", false)
        )
        // persistNoteSizeOne holds bubbleRead and persistNoteSizeTwo holds panelRead. Both feed
        // the page-turn decisions below.
        val persistNoteSizeOne = effectiveSettings.bubbleRead
        val persistNoteSizeTwo = effectiveSettings.panelRead
        val effReadingMode = effectiveSettings.direction
        // This sets the filter through DownscaleSettings before the container gets its settings,
        // even when no container is present.
        DownscaleSettings.setMode(DownscaleFilter.fromString(effectiveSettings.downscaleFilter))

        // Each later copy builds on the previous one, so the order of the override steps decides
        // which one wins.
        var readerSettingsResult = FlipConfigMapper.toFlipConfig(effectiveSettings)

        // pageTurnStyle keeps the mapped style from before any override and is the fallback when
        // the custom style can't be parsed.
        val pageTurnStyle = readerSettingsResult.pageTurnMode
        // This is true only when the toggle is on, the mode name is exactly "cinematic", the
        // direction is not vertical, and neither panel nor bubble reading is active.
        val windowContext = if (readToggleState(toggleFlag) && modeName.value == "cinematic" &&
            effReadingMode != "vertical" && !persistNoteSizeTwo && !persistNoteSizeOne
        ) {
            true
        } else {
            false
        }

        // Curl, flip and ripple turns fall back to a slide here.
        val overrideAppliesModeSwitch = (persistNoteSizeTwo && !persistNoteSizeOne || windowContext) &&
            effReadingMode != "vertical"
        // Worked cases for a non-vertical direction. Panel on and bubble off: the override is
        // true, so CURL, FLIP or RIPPLE becomes SLIDE. Bubble on: both terms are false, because
        // the cinematic case also needs bubble off, so no forced slide. Neither on: the override
        // equals windowContext. Styles other than these three are left as they are, even when the
        // override is true.
        if (overrideAppliesModeSwitch && (pageTurnStyle == FlipStyle.CURL || pageTurnStyle == FlipStyle.FLIP || pageTurnStyle == FlipStyle.RIPPLE)) {
            readerSettingsResult = readerSettingsResult.copy(pageTurnMode = FlipStyle.SLIDE)
        } else if (toggleFlag.value && modeName.value == "custom" && !overrideAppliesModeSwitch && !persistNoteSizeOne) {
            // The custom branch runs only when the slide override is false and bubble reading is
            // off. A null or unparseable customStyle makes parse return null, and ?: keeps the
            // mapped style.
            readerSettingsResult = readerSettingsResult.copy(pageTurnMode = FlipStyle.parse(customStyle.value) ?: pageTurnStyle)
        }

        // e-ink runs last, so NONE replaces any slide or custom style chosen above.
        if (reserved) {
            readerSettingsResult = readerSettingsResult.copy(pageTurnMode = FlipStyle.NONE)
            // reserved is the e-ink mode (the settings sheet's inkMode): the viewer draws for e-ink too.
            readerSettingsResult = readerSettingsResult.copy(eink = true)
        }
        // The CURL test reads the final style, so a curl turned into SLIDE, a custom style or NONE
        // above never gets provider.readerMode.
        containerRef.value?.applySettings(
            if (readerSettingsResult.pageTurnMode == FlipStyle.CURL) {
                readerSettingsResult.copy(readerMode = provider.readerMode)
            } else {
                readerSettingsResult
            }
        )
    }

    /**
     * Acts only while pendingEntryReset is true. It clears that flag and the scroll-sync and
     * reflow flags first, then applies the config built from the current prefs and book settings,
     * so a second call before the flag is raised again returns at once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resetFlagsAndUpdate(
        pendingEntryReset: MutableState<Boolean>,
        pendingScrollSync: MutableState<Boolean>,
        pendingReflow: MutableState<Boolean>,
        config: MutableState<ReaderPrefs>,
        engineRef: MutableState<BookReaderSettings>,
        context: Context,
        load: ChapterProvider,
        state: PageConfig,
        effectiveSettings: MutableState<Any?>,
        hasEverSeenNonVertical: MutableState<Any?>,
        viewerRef: MutableState<Any?>,
        autoTurn: Boolean,
        userOverrides: MutableState<Any?>
    ) {
        val needsReset = pendingEntryReset.value
        if (!needsReset) return
        pendingEntryReset.value = false
        pendingScrollSync.value = false
        pendingReflow.value = false

        val cfg = config.value
        applyReaderConfig(
            context, load, state,
            effectiveSettings as MutableState<Boolean>, pendingEntryReset, hasEverSeenNonVertical as MutableState<String?>,
            viewerRef as MutableState<String?>, autoTurn, userOverrides as MutableState<PageRenderer?>,
            cfg, engineRef.value
        )
    }

    fun getActiveJob(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    fun isFlagSet(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    /**
     * getTotalPages, getChapterSize and getPageCount are the same plain read; the name a caller
     * uses says nothing about which counter it passes in.
     */
    fun getTotalPages(counter: IntState): Int = counter.intValue

    fun getChapterSize(counter: IntState): Int = counter.intValue

    fun getPageCount(counter: IntState): Int = counter.intValue

    fun readString(state: MutableState<String?>): String? {
        return state.value
    }

    @JvmStatic
    @Composable
    fun ScreenTransitionWrapper(
        isVisible: Boolean,
        transitionStyle: Boolean,
        onAnimatingChange: () -> Unit
    ) {
        // Emits no content.
    }

    fun readPageState(state: MutableState<PageSource?>): PageSource? {
        return state.value
    }

    fun readLongValue(state: MutableState<Long?>): Long? {
        return state.value
    }

    fun getLayoutHeight(spreads2dGen: MutableIntState): Int {
        return spreads2dGen.intValue
    }

    fun bitmapValue(state: MutableState<Bitmap?>): Bitmap? {
        return state.value
    }

    fun listValue(state: MutableState<List<*>>): List<*> {
        return state.value
    }

    /**
     * Uses MiB from 1 MiB (1,048,576 bytes) up, and whole KiB below. Examples: 1,572,864 gives
     * "1.5MiB", 512,000 gives "500KiB", and 1,048,575 gives "1024KiB" because it sits under the
     * MiB cutoff and %.0f rounds it up. String.format uses the default locale, so the decimal
     * separator can be a comma, and negative sizes print as negative KiB.
     */
    @JvmStatic
    fun formatByteSize(eight: Long): String {
        val mb = eight.toDouble() / (1024.0 * 1024.0)
        return if (mb >= 1.0) String.format("%.1fMiB", mb) else String.format("%.0fKiB", eight.toDouble() / 1024.0)
    }

    // ══════════════════════════════════════════════════════════════════════════════════════════
    // ■ 状态读取辅助
    // ══════════════════════════════════════════════════════════════════════════════════════════

    @Suppress("NOTHING_TO_INLINE") inline fun readFlagState(state: MutableState<Boolean>): Boolean = state.value
    /**
     * Each of these inline readers is a single .value or intValue read. Inlining places the read
     * in the caller's body, so in composition it is the caller that subscribes to the state.
     */
    @Suppress("NOTHING_TO_INLINE") inline fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

    @Suppress("NOTHING_TO_INLINE") inline fun readVisibleState(state: MutableState<Boolean>): Boolean = state.value
    @Suppress("NOTHING_TO_INLINE") inline fun readEnabledState(state: MutableState<Boolean>): Boolean = state.value
    @Suppress("NOTHING_TO_INLINE") inline fun readToggleState(state: MutableState<Boolean>): Boolean = state.value

    @Suppress("NOTHING_TO_INLINE") inline fun readNameState(state: MutableState<String>): String = state.value

    @Suppress("NOTHING_TO_INLINE") inline fun readCountState(state: MutableState<Long?>): Long? = state.value

    @Suppress("NOTHING_TO_INLINE") inline fun readLongState(state: MutableState<Long?>): Long? = state.value

    /**
     * counter must really be an IntState; any other Counter implementation fails with
     * ClassCastException at this cast.
     */
    @Suppress("NOTHING_TO_INLINE") inline fun readIntMeasure(counter: Counter): Int = (counter as IntState).intValue

    @Suppress("NOTHING_TO_INLINE") inline fun readTextState(state: MutableState<String>): String = state.value

    @Suppress("NOTHING_TO_INLINE") inline fun readLabelState(state: MutableState<String>): String = state.value

    /**
     * floatValue reads the primitive float without boxing it.
     */
    @Suppress("NOTHING_TO_INLINE") inline fun readFloatMeasure(state: MutableFloatState): Float = state.floatValue

    @Suppress("NOTHING_TO_INLINE") inline fun readTitleState(state: MutableState<String>): String = state.value

    @Suppress("NOTHING_TO_INLINE") inline fun readSelectedState(state: MutableState<Boolean>): Boolean = state.value

    /**
     * This is the same cast and read as readIntMeasure, with the same requirement that counter is
     * an IntState.
     */
    @Suppress("NOTHING_TO_INLINE") inline fun readIntValue2(counter: Counter): Int = (counter as IntState).intValue

    @Suppress("NOTHING_TO_INLINE") inline fun readListState(state: MutableState<List<*>>): List<*> = state.value

    @Suppress("NOTHING_TO_INLINE") inline fun setPageState(state: MutableState<PageSource>, source: PageSource) { state.value = source }

    // ══════════════════════════════════════════════════════════════════════════════════════════
    // ■ 页面探测
    // ══════════════════════════════════════════════════════════════════════════════════════════

    suspend fun checkPageRange(source: PageSource, p: Int, pageCount: Int, fallback: Boolean, probeCurrentFirst: Boolean): Boolean {
        // In current-first mode, a true or null result for p decides alone, with null turning into
        // fallback. Only a definite false goes on to p-1 and then p+1, and there only true counts.
        // Example: pageCount 10, p 0, probe(0) false: probe(-1) is null (out of range), probe(1)
        // true, so the result is true. If probe(1) were null, the result would be false, not
        // fallback.
        if (probeCurrentFirst) {
            // 先探测当前页 → 再尝试 -1 → 再尝试 +1
            val r1 = probePage(pageCount, source, p)
            if (r1 != false) return r1 ?: fallback
            // r1=false，尝试相邻页
            val r2 = probePage(pageCount, source, p - 1)
            if (r2 == true) return true
            val r3 = probePage(pageCount, source, p + 1)
            return r3 == true
        }
        // 传统：对称检查
        val r1 = if (p - 1 >= 0) probePage(pageCount, source, p - 1) else true
        // In symmetric mode, the probes run in order p-1, p, p+1, each awaited before the next.
        // Missing neighbours count as true, so p 0 with pageCount 1 checks only page 0. Any null
        // gives fallback; otherwise all three must be true.
        val r2 = probePage(pageCount, source, p)
        val r3 = if (p + 1 < pageCount) probePage(pageCount, source, p + 1) else true

        // A neighbour that has only width and height (false) makes the whole result false even
        // when the current page has a split.
        return if (r1 == null || r2 == null || r3 == null) fallback
               else r1 && r2 && r3
    }

    /**
     * 探测单页。
     * 返回 true = pageSplit 得到非 null 结果；false = pageInfo 给出宽高；
     * null = 页码越界，或以上两者均无结果。
     */
    @JvmStatic
    suspend fun probePage(pageCount: Int, source: PageSource, page: Int): Boolean? {
        // 1. 页码越界
        if (page < 0 || page >= pageCount) return null

        // 2. pageSplit 有结果 → true（异常视为无结果）
        val split = runCatching { source.pageSplit(page) }.getOrNull()
        // A split result wins and pageInfo is not queried at all. runCatching catches every
        // Throwable, including CancellationException, so a cancelled or failing pageSplit counts
        // as no result here.
        if (split != null) return true

        // 3. pageInfo 宽高俱全 → false，否则无法判定
        val info = runCatching { source.pageInfo(page) }.getOrNull()
        // Both dimensions must be non-null; a page with only one of them, or no info, cannot be
        // judged and yields null.
        if (info?.width != null && info.height != null) return false
        return null
    }

    fun readGlobalSettings(state: MutableState<ReaderPrefs>): ReaderPrefs {
        return state.value
    }

    /**
     * Answers whether the source reads as a webtoon. Online documents are handed to OnlineWebtoon.
     * Local ones are looked up in the "webtoon_detect" shared preferences under "id|pageCount" and
     * detected by WebtoonDetector on a miss, and the new result is written back before it is
     * returned.
     */
    suspend fun detectWebtoon(request: ReaderSettings?, context: Context, source: PageSource): Boolean {
        // Online documents skip the local cache. The document id comes from an OnlineRequest
        // when there is one, otherwise from the source.
        if (source is OnlineDocument) {
            // The ?: also applies when the request is an OnlineRequest whose bookKey is null, so
            // source.id is used then too.
            val documentId = (request as? OnlineRequest)?.bookKey ?: source.id
            return OnlineWebtoon.detect(source, documentId)
        }
        // Results are cached per document id and page count; 0 when the count can't be read.
        val pageCount = runCatching { source.pageCount() }.getOrDefault(0)
        // Example: id "abc" with 42 pages gives "abc|42". If pageCount throws, the key is "abc|0",
        // so every failed count for that id shares one entry.
        val key = source.id + "|" + pageCount
        val stored = context.getSharedPreferences("webtoon_detect", Context.MODE_PRIVATE).getString("results", null)
        // Only a stored Boolean short-circuits. With no saved text, or no entry for this key, the
        // value is null and detection runs.
        val cached: Boolean? = if (stored == null) null else WebtoonResultCodec.parse(stored)[key]
        if (cached != null) {
            return cached
        }
        val result = WebtoonDetector.detect(source)
        // The preferences are read again after detection instead of reusing stored, so the merge
        // starts from the text saved at this point.
        val sharedPreferences = context.getSharedPreferences("webtoon_detect", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val map = WebtoonResultCodec.parse(sharedPreferences.getString("results", null))
        // Removing before putting moves the key to the end when the parsed map keeps insertion
        // order, so a refreshed key counts as newest for the trimming below.
        for ((entryKey, entryValue) in listOf(key to result)) {
            map.remove(entryKey)
            map[entryKey] = entryValue
        }
        // Drop the oldest results beyond 600.
        while (map.size > 600) {
            // keys.first() is the first key in the map's iteration order, and entries are removed
            // one at a time until at most 600 remain.
            map.remove(map.keys.first())
        }
        // Entries are stored as lines of key=value. apply() writes to disk asynchronously, so the
        // result is returned before the write finishes.
        editor.putString("results", map.entries.joinToString("\n") { it.key + "=" + it.value }).apply()
        return result
    }

    /**
     * Shows a long-press zoom switch and, only while it is on, a row of fixed magnification
     * choices. Both controls only call the callbacks, so the caller owns the values and must pass
     * the new ones back for the UI to change.
     */
    @JvmStatic
    @JvmName("ZoomSettingsPanel")
    @Composable
    fun getZoomSettingsPanel(
        longPressEnabled: Boolean,
        zoomMagnification: Float,
        onToggleLongPress: (Boolean) -> Unit,
        onZoomChange: (Float) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text("长按放大", style = MaterialTheme.typography.bodyLarge)
                Text(
                    "长按页面临时放大，按住拖动查看，松手恢复",
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Switch(
                checked = longPressEnabled,
                onCheckedChange = onToggleLongPress,
                colors = readerSwitchColors(
                    MaterialTheme.colorScheme.onPrimary,
                    MaterialTheme.colorScheme.primary
                )
            )
        }

        // When long press is off, the magnification row is absent from the composition altogether,
        // not just disabled.
        if (longPressEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("放大倍率", style = MaterialTheme.typography.bodyLarge)

                // Only these five factors are offered; choosing "2.5×", for example, hands 2.5f to
                // onZoomChange.
                val zoomOptions = listOf(
                    "1.5×" to 1.5f,
                    "2×" to 2f,
                    "2.5×" to 2.5f,
                    "3×" to 3f,
                    "4×" to 4f
                )
                SegmentedTabs(
                    options = zoomOptions,
                    selected = zoomMagnification,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp),
                    onSelectedChange = { onZoomChange(it) }
                )
            }
        }
    }

    /**
     * Builds a labelled row: a fixed 76 dp label, then SegmentedTabs taking the remaining width.
     * dark is the value passed as selected, labelWidth is passed on as animateTransition, and a
     * choice is forwarded to onKeyEvent.
     */
    @Composable
    fun <T> WeightedTextRow(
        label: String,
        values: List<Pair<String, T>>,
        dark: T,
        labelWidth: Boolean = true,
        onKeyEvent: (T) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.width(76.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            // weight(1f) gives the tabs whatever the fixed label leaves. fillMaxWidth then fills
            // that share.
            SegmentedTabs(
                options = values, selected = dark,
                modifier = Modifier.weight(weight = 1f).fillMaxWidth(),
                animateTransition = labelWidth, onSelectedChange = { onKeyEvent(it) }
            )
        }
    }

    /**
     * Switches the reader to [chapter]: a switch asked for while one is in flight is dropped.
     * The parameters go by position to ChapterSwitchCoroutine and carry its types (their names are
     * the recovery's).
     */
    @JvmStatic
    fun switchChapter(
        positions: IntArray,
        pendingBoundaries: MutableMap<Int, BoundaryEntry>,
        scope: kotlinx.coroutines.CoroutineScope,
        switching: MutableState<Boolean>,
        switchJob: MutableState<kotlinx.coroutines.Job?>,
        pendingTarget: MutableState<Int?>,
        boundaryFlag: MutableState<Boolean?>,
        chapterList: MutableState<ChapterList?>,
        readingSettings: ReadingSettings,
        context: Context,
        settingsState: MutableState<PageSource?>,
        database: AppDatabase,
        view: View,
        request: unnamed.LoadRequest,
        globalSettingsState: MutableState<String?>,
        defaultSettingsState: MutableState<String?>,
        overridesState: MutableState<Any?>,
        defaultOverridesState: MutableState<PageSource?>,
        containerState: MutableState<ReaderPrefs>,
        pageState: MutableState<BookReaderSettings?>,
        loadingState: MutableState<Boolean>,
        pageCountState: MutableState<Boolean>,
        pageCounter: MutableIntState,
        destinationState: MutableState<Viewport?>,
        flag: Boolean,
        scrollOffsetState: MutableState<Any?>,
        menuState: MutableState<Any?>,
        overlayState: MutableState<Any?>,
        scrubbingState: MutableState<Any?>,
        restoringState: MutableState<Boolean>,
        listState: MutableState<String?>,
        scrollbarState: MutableState<PageInfo2?>,
        linkState: MutableState<Int?>,
        linkViewState: MutableState<PageSource?>,
        spreadCounter: MutableIntState,
        firstPageCounter: MutableIntState,
        inputSourceState: MutableState<PageRenderer?>,
        provider: ChapterPreloader,
        config: PageConfig,
        targetPageState: MutableState<Any?>,
        readyState: MutableState<Any?>,
        lastPageState: MutableState<Any?>,
        startPageState: MutableState<Boolean>,
        endPageState: MutableState<Boolean>,
        visiblePageState: MutableState<ChapterErrorCard?>,
        chapter: ChapterDescriptor,
        enterFromEnd: Boolean,
        flag2: Boolean,
    ) {
        val targetIndex = chapter.index
        // Reentry guard: drop this request while another switch is in flight.
        if (switching.value) {
            Log.i("ReaderPerf", "CHAPTER switch DROPPED target=" + targetIndex + " enterFromEnd=" + enterFromEnd + " (switching in flight)")
            return
        }
        // The flag is set before any other work, so a call arriving while the coroutine runs is
        // dropped. The same holder is also handed to ChapterSwitchCoroutine.
        switching.value = true
        // Any earlier job is cancelled and cleared, and pendingTarget is reset, before the new
        // switch starts.
        switchJob.value?.cancel()
        switchJob.value = null
        pendingTarget.value = null
        // uptimeMillis is not affected by wall-clock changes; this start time goes to the
        // coroutine as _perfI.
        val _perfI = SystemClock.uptimeMillis()
        // positions is shared with the coroutine, which receives the same array with slot 0
        // already reset.
        positions[0] = 0
        boundaryFlag.value = false
        // Chapter shown before the switch, for the log.
        val fromNow = chapterList.value?.current?.index
        Log.i(
            "ReaderPerf",
            "CHAPTER switch target=" + targetIndex + " enterFromEnd=" + enterFromEnd + " from=" + fromNow + " hasPendingBoundary=" + pendingBoundaries.keys
        )
        // launch returns at once, and the switch runs in the coroutine on scope's dispatcher.
        // ChapterSwitchCoroutine takes its arguments in its own order (chapter second,
        // enterFromEnd fifth), and many neighbours share a type such as MutableState<Any?>, so
        // swapping two of them still compiles.
        scope.launch {
            with(
                ChapterSwitchCoroutine(
                    readingSettings,
                    chapter,
                    context,
                    settingsState,
                    enterFromEnd,
                    flag2,
                    database,
                    pendingBoundaries,
                    view,
                    _perfI,
                    positions,
                    request,
                    globalSettingsState,
                    defaultSettingsState,
                    overridesState,
                    defaultOverridesState,
                    containerState,
                    pageState,
                    loadingState,
                    pageCountState,
                    pageCounter,
                    destinationState,
                    flag,
                    scrollOffsetState,
                    menuState,
                    overlayState,
                    scrubbingState,
                    restoringState,
                    listState,
                    scrollbarState,
                    linkState,
                    linkViewState,
                    chapterList,
                    spreadCounter,
                    firstPageCounter,
                    inputSourceState,
                    provider,
                    scope,
                    config,
                    targetPageState,
                    readyState,
                    lastPageState,
                    switching,
                    startPageState,
                    endPageState,
                    visiblePageState
                )
            ) { invoke() }
        }
    }

    /**
     * Handles a settled page. It is ignored during a transition. Otherwise it records pageIndex,
     * runs preloadAdjacentChapters, notifies the callback, starts page preloading on
     * Dispatchers.Default for preloadable sources, and queues a progress save.
     */
    @JvmStatic
    fun onPageSelected(
        pageCallbackRef: PageCallbackRef,
        isTransitioningRef: MutableState<Boolean>,
        currentPageState: MutableIntState,
        pageTurnController: ChapterProvider,
        scope: CoroutineScope,
        bookSourceRef: MutableState<PageSource?>,
        layoutResultRef: MutableState<PageRenderer?>,
        context: Context,
        pageIndexState: MutableIntState,
        chapterTitleRef: MutableState<ReaderPrefs>,
        pageListRef: MutableState<BookReaderSettings?>,
        previousPageRef: MutableState<Boolean>,
        scrollPositionState: MutableLongState,
        readerSettingsRef: MutableState<Any?>,
        prefsRef: MutableState<Any?>,
        styleRef: MutableState<Any?>,
        debugEnabled: Boolean,
        bookContentRef: MutableState<PageInfo2?>,
        database: AppDatabase,
        statsTracker: ReaderSettings,
        progressRef: MutableState<*>,
        pageIndex: Int
    ) {
        if (isTransitioningRef.value) {
            return
        }
        // The page is stored before preloadAdjacentChapters and the callback run, so state readers
        // already see the new index by then.
        currentPageState.intValue = pageIndex
        preloadAdjacentChapters(
            pageTurnController, scope, bookSourceRef, layoutResultRef, context, pageIndexState,
            chapterTitleRef, pageListRef, previousPageRef, scrollPositionState, readerSettingsRef,
            prefsRef, styleRef, debugEnabled
        )
        pageCallbackRef.onPageChanged(pageIndex)
        // Sources that are not PreloadablePageSource, and a null source, skip preloading; the rest
        // of the method still runs.
        val preloadable = bookSourceRef.value as? PreloadablePageSource
        if (preloadable != null) {
            scope.launch(Dispatchers.Default) {
                preloadable.preloadAround(pageIndex)
            }
        }
        // bookContent is captured now, so the queued save uses the content present at selection
        // even if bookContentRef changes before the job runs.
        val bookContent = bookContentRef.value
        // The save job runs later through the shared queue
        ProgressSaveQueue.jobs.trySend {
            saveReadingProgress(pageIndex, bookContent, database, statsTracker, bookSourceRef, pageIndexState, progressRef)
        }
    }

    /**
     * A SpreadRenderer maps the displayed index back to the source page. Any other source, or
     * null, returns index unchanged.
     */
    fun toOriginalPage(state: MutableState<PageSource?>, index: Int): Int {
        return (state.value as? SpreadRenderer)?.convertToOriginalPage(index) ?: index
    }

    /**
     * Converts an index between two numberings by going through original page numbers: first undo
     * source's spread mapping, then apply target's. Example: with neither a SpreadRenderer, index
     * 7 returns 7; with only target spread, 7 is passed straight to convertFromOriginalPage.
     */
    fun getVisibleCount(source: PageSource?, target: PageSource?, index: Int): Int {
        var page = index
        val sourceSpread = source as? SpreadRenderer
        if (sourceSpread != null) {
            page = sourceSpread.convertToOriginalPage(page)
        }
        return (target as? SpreadRenderer)?.convertFromOriginalPage(page) ?: page
    }

    /**
     * Turns one page from [pageIndex], or at either end of the chapter moves to the neighbouring one.
     */
    fun turnPageAt(
        settingsState: MutableState<ReaderPrefs>,
        currentPageIndex: MutableIntState,
        pageTurnerState: MutableState<PageRenderer?>,
        chapterListState: MutableState<ChapterList?>,
        pageOffsets: IntArray,
        pageCache: MutableMap<Int, BoundaryEntry>,
        coroutineScope: CoroutineScope,
        isLoading: MutableState<Boolean>,
        recentlyOpenedBookId: MutableState<kotlinx.coroutines.Job?>,
        hasActuallyMoved: MutableState<Int?>,
        pageMovedTimeNs: MutableState<Boolean?>,
        readerPrefs: ReadingSettings,
        context: Context,
        prefs: MutableState<PageSource?>,
        database: AppDatabase,
        view: View,
        request: unnamed.LoadRequest,
        readerSettingsInput: MutableState<String?>,
        pageSnapshot: MutableState<String?>,
        autoTurnPending: MutableState<Any?>,
        bgRefreshTrigger: MutableState<PageSource?>,
        pendingScrollSync: MutableState<ReaderPrefs>,
        pendingReflow: MutableState<BookReaderSettings?>,
        hasEverSeenNonVertical: MutableState<Boolean>,
        pendingEntryReset: MutableState<Boolean>,
        chapterSize: MutableIntState,
        overlaysDisabledFrames: MutableState<Viewport?>,
        autoTurn: Boolean,
        snapInSecondPage: MutableState<Any?>,
        hideLoadingOnPageTurn: MutableState<Any?>,
        wasBackgroundCleared: MutableState<Any?>,
        lastNavigationDoublePage: MutableState<Any?>,
        onlineClearedFrames: MutableState<Boolean>,
        pageLabel: MutableState<String?>,
        transitionStartTimeNs: MutableState<PageInfo2?>,
        boundaryTimeNs: MutableState<Int?>,
        isListening: MutableState<PageSource?>,
        totalPages: MutableIntState,
        chapterNav: ChapterProvider,
        readerSettings: PageConfig,
        recognizedText: MutableState<Any?>,
        speechOrientation: MutableState<Any?>,
        speechParagraphIndex: MutableState<Any?>,
        speechState: MutableState<Boolean>,
        mainHandler: MutableState<Boolean>,
        scrollPx: MutableState<ChapterErrorCard?>,
        hintMessage: MutableState<String?>,
        forward: Boolean,
        pageIndex: Int
    ) {
        // In vertical mode the scroll view gets the first chance, and the chapter changes only
        // when it cannot scroll further. Forward opens the next chapter with enterFromEnd false;
        // backward opens the previous one with enterFromEnd true.
        val isVertical = settingsState.value.direction == "vertical"
        if (isVertical) {
            val pageTurner = pageTurnerState.value
            if (pageTurner != null) {
                val scrollView = pageTurner.currentViewer as? WebtoonRecyclerView
                // The scrolling view consumes the tap while it can still scroll.
                if (scrollView != null && scrollView.scrollByPage(forward)) {
                    return
                }
            }
            val chapters = chapterListState.value
            if (forward) {
                val next = chapters?.next
                if (next != null) {
                    // Arguments go in switchChapter's order, not this method's. isLoading lands in
                    // the switching slot that guards re-entry, currentPageIndex in spreadCounter
                    // and totalPages in firstPageCounter; only position and type link the two
                    // lists.
                    switchChapter(
                        pageOffsets, pageCache, coroutineScope, isLoading,
                        recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                        chapterListState, readerPrefs, context, prefs, database, view,
                        request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                        pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                        pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                        hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                        onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                        currentPageIndex, totalPages, pageTurnerState,
                        chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                        speechState, mainHandler, scrollPx,
                        next, false, false
                    )
                    return
                }
                // This writes the end-of-book hint; it is nulled first so a repeat of the same
                // text still reaches observers as a change.
                hintMessage.value = null
                hintMessage.value = "结束了！我的朋友"
                return
            }
            val prev = chapters?.prev
            if (prev != null) {
                switchChapter(
                    pageOffsets, pageCache, coroutineScope, isLoading,
                    recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                    chapterListState, readerPrefs, context, prefs, database, view,
                    request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                    pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                    pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                    hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                    onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                    currentPageIndex, totalPages, pageTurnerState,
                    chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                    speechState, mainHandler, scrollPx,
                    prev, true, false
                )
                return
            }
            hintMessage.value = null
            hintMessage.value = "前面没有了哦"
            return
        }
        // In paged mode the decision rests on pageIndex and totalPages, not on the scroll view.
        val chapters = chapterListState.value
        if (forward) {
            val pageCount = totalPages.intValue
            val hasNext = chapters?.next != null
            // The end hint is the default. With 10 pages: index 3 gives NEXT_PAGE; index 9 gives a
            // transition when a next chapter exists and the hint when not. A count of 0 or less
            // skips the page check and goes to the transition only if a next chapter exists.
            var action = TapAction.LAST_PAGE_HINT
            if (pageCount <= 0) {
                if (hasNext) {
                    action = TapAction.NEXT_CHAPTER_TRANSITION
                }
            } else if (pageIndex < pageCount - 1) {
                action = TapAction.NEXT_PAGE
            } else if (hasNext) {
                action = TapAction.NEXT_CHAPTER_TRANSITION
            }
            when (action) {
                // With no renderer attached, the ?. makes this tap do nothing.
                TapAction.NEXT_PAGE -> pageTurnerState.value?.turnForward()
                TapAction.NEXT_CHAPTER_TRANSITION -> {
                    val pageTurner = pageTurnerState.value
                    // A true from turnAtBoundary means the renderer handles the crossing itself.
                    // Only a missing renderer or a false return leads to the direct switch.
                    if (pageTurner == null || !pageTurner.turnAtBoundary(true)) {
                        Log.i("ReaderPerf", "BOUNDARY tap fwd=true → direct switch (no anim)")
                        val next = chapters?.next
                        if (next != null) {
                            switchChapter(
                                pageOffsets, pageCache, coroutineScope, isLoading,
                                recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                                chapterListState, readerPrefs, context, prefs, database, view,
                                request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                                pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                                pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                                hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                                onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                                currentPageIndex, totalPages, pageTurnerState,
                                chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                                speechState, mainHandler, scrollPx,
                                next, false, false
                            )
                        }
                    }
                }
                TapAction.LAST_PAGE_HINT -> {
                    hintMessage.value = null
                    hintMessage.value = "结束了！我的朋友"
                }
                else -> {}
            }
        } else {
            // Going back is not checked against pageCount; only pageIndex > 0 matters. Page 0
            // without a previous chapter shows the start hint.
            val hasPrev = chapters?.prev != null
            val action = if (pageIndex > 0) {
                TapAction.PREV_PAGE
            } else if (hasPrev) {
                TapAction.PREV_CHAPTER_TRANSITION
            } else {
                TapAction.NO_MOVE
            }
            when (action) {
                TapAction.PREV_PAGE -> pageTurnerState.value?.turnBackward()
                TapAction.PREV_CHAPTER_TRANSITION -> {
                    val pageTurner = pageTurnerState.value
                    // This mirrors the forward case. The previous chapter is entered with
                    // enterFromEnd true, so it opens at its end.
                    if (pageTurner == null || !pageTurner.turnAtBoundary(false)) {
                        Log.i("ReaderPerf", "BOUNDARY tap fwd=false → direct switch (no anim)")
                        val prev = chapters?.prev
                        if (prev != null) {
                            switchChapter(
                                pageOffsets, pageCache, coroutineScope, isLoading,
                                recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                                chapterListState, readerPrefs, context, prefs, database, view,
                                request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                                pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                                pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                                hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                                onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                                currentPageIndex, totalPages, pageTurnerState,
                                chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                                speechState, mainHandler, scrollPx,
                                prev, true, false
                            )
                        }
                    }
                }
                TapAction.NO_MOVE -> {
                    hintMessage.value = null
                    hintMessage.value = "前面没有了哦"
                }
                else -> {}
            }
        }
    }

    /**
     * Reads currentPageIndex.intValue once when called, so the tap is judged against the page
     * shown at that moment; everything else is passed through to turnPageAt unchanged.
     */
    @JvmStatic
    fun turnPage(
        settingsState: MutableState<ReaderPrefs>,
        currentPageIndex: MutableIntState,
        pageTurnerState: MutableState<PageRenderer?>,
        chapterListState: MutableState<ChapterList?>,
        pageOffsets: IntArray,
        pageCache: MutableMap<Int, BoundaryEntry>,
        coroutineScope: CoroutineScope,
        isLoading: MutableState<Boolean>,
        recentlyOpenedBookId: MutableState<kotlinx.coroutines.Job?>,
        hasActuallyMoved: MutableState<Int?>,
        pageMovedTimeNs: MutableState<Boolean?>,
        readerPrefs: ReadingSettings,
        context: Context,
        prefs: MutableState<PageSource?>,
        database: AppDatabase,
        view: View,
        request: unnamed.LoadRequest,
        readerSettingsInput: MutableState<String?>,
        pageSnapshot: MutableState<String?>,
        autoTurnPending: MutableState<Any?>,
        bgRefreshTrigger: MutableState<PageSource?>,
        pendingScrollSync: MutableState<ReaderPrefs>,
        pendingReflow: MutableState<BookReaderSettings?>,
        hasEverSeenNonVertical: MutableState<Boolean>,
        pendingEntryReset: MutableState<Boolean>,
        chapterSize: MutableIntState,
        overlaysDisabledFrames: MutableState<Viewport?>,
        autoTurn: Boolean,
        snapInSecondPage: MutableState<Any?>,
        hideLoadingOnPageTurn: MutableState<Any?>,
        wasBackgroundCleared: MutableState<Any?>,
        lastNavigationDoublePage: MutableState<Any?>,
        onlineClearedFrames: MutableState<Boolean>,
        pageLabel: MutableState<String?>,
        transitionStartTimeNs: MutableState<PageInfo2?>,
        boundaryTimeNs: MutableState<Int?>,
        isListening: MutableState<PageSource?>,
        totalPages: MutableIntState,
        chapterNav: ChapterProvider,
        readerSettings: PageConfig,
        recognizedText: MutableState<Any?>,
        speechOrientation: MutableState<Any?>,
        speechParagraphIndex: MutableState<Any?>,
        speechState: MutableState<Boolean>,
        mainHandler: MutableState<Boolean>,
        scrollPx: MutableState<ChapterErrorCard?>,
        hintMessage: MutableState<String?>,
        forward: Boolean
    ) {
        turnPageAt(
            settingsState, currentPageIndex, pageTurnerState, chapterListState,
            pageOffsets, pageCache, coroutineScope, isLoading,
            recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
            readerPrefs, context, prefs, database, view, request,
            readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
            pendingScrollSync, pendingReflow, hasEverSeenNonVertical, pendingEntryReset,
            chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
            hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
            onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
            totalPages, chapterNav, readerSettings, recognizedText, speechOrientation,
            speechParagraphIndex, speechState, mainHandler, scrollPx, hintMessage, forward,
            currentPageIndex.intValue
        )
    }

    /**
     * Jumps straight to the neighbouring chapter, whatever the page position. A null chapter list
     * returns without a hint. When there is no neighbour in that direction, it shows the end or
     * start hint instead.
     */
    @JvmStatic
    fun navigateIfReady(
        chapterListState: MutableState<ChapterList?>,
        hintMessage: MutableState<String?>,
        pageOffsets: IntArray,
        pageCache: MutableMap<Int, BoundaryEntry>,
        coroutineScope: CoroutineScope,
        isLoading: MutableState<Boolean>,
        recentlyOpenedBookId: MutableState<kotlinx.coroutines.Job?>,
        hasActuallyMoved: MutableState<Int?>,
        pageMovedTimeNs: MutableState<Boolean?>,
        readerPrefs: ReadingSettings,
        context: Context,
        prefs: MutableState<PageSource?>,
        database: AppDatabase,
        view: View,
        request: unnamed.LoadRequest,
        readerSettingsInput: MutableState<String?>,
        pageSnapshot: MutableState<String?>,
        autoTurnPending: MutableState<Any?>,
        bgRefreshTrigger: MutableState<PageSource?>,
        pendingScrollSync: MutableState<ReaderPrefs>,
        pendingReflow: MutableState<BookReaderSettings?>,
        hasEverSeenNonVertical: MutableState<Boolean>,
        pendingEntryReset: MutableState<Boolean>,
        chapterSize: MutableIntState,
        overlaysDisabledFrames: MutableState<Viewport?>,
        autoTurn: Boolean,
        snapInSecondPage: MutableState<Any?>,
        hideLoadingOnPageTurn: MutableState<Any?>,
        wasBackgroundCleared: MutableState<Any?>,
        lastNavigationDoublePage: MutableState<Any?>,
        onlineClearedFrames: MutableState<Boolean>,
        pageLabel: MutableState<String?>,
        transitionStartTimeNs: MutableState<PageInfo2?>,
        boundaryTimeNs: MutableState<Int?>,
        isListening: MutableState<PageSource?>,
        currentPageIndex: MutableIntState,
        totalPages: MutableIntState,
        pageTurnerState: MutableState<PageRenderer?>,
        chapterNav: ChapterProvider,
        readerSettings: PageConfig,
        recognizedText: MutableState<Any?>,
        speechOrientation: MutableState<Any?>,
        speechParagraphIndex: MutableState<Any?>,
        speechState: MutableState<Boolean>,
        mainHandler: MutableState<Boolean>,
        scrollPx: MutableState<ChapterErrorCard?>,
        forward: Boolean
    ) {
        val chaptersList = chapterListState.value ?: return
        val target = if (forward) {
            chaptersList.next
        } else {
            chaptersList.prev
        }
        if (target == null) {
            val hint = if (forward) "结束了！我的朋友" else "前面没有了哦"
            // Cleared first so the same hint shows again on a repeated tap.
            hintMessage.value = null
            hintMessage.value = hint
            return
        }
        // With forward false this gives true, so a backward move opens the previous chapter at its
        // end, and a forward move opens the next one at its start.
        val fromForward = !forward
        switchChapter(
            pageOffsets, pageCache, coroutineScope, isLoading,
            recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
            chapterListState, readerPrefs, context, prefs, database, view,
            request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
            pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
            pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
            hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
            onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
            currentPageIndex, totalPages, pageTurnerState,
            chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
            speechState, mainHandler, scrollPx,
            target, fromForward, false
        )
    }

    // The blocking checks ReaderCommandHandler runs before a bound key's command (no file; written
    // as the state getters beside them, isFlagSet and getActiveJob): each reads a reader flag.

    @JvmStatic
    fun isBlockingUiState(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isBookmarkStateBlocking(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isProgressStateBlocking(state: MutableState<Boolean>): Boolean = state.value
}

// ══════════════════════════════════════════════════════════════════════════════════════════
// ■ 界面组件
// ══════════════════════════════════════════════════════════════════════════════════════════

@Composable
fun StatusProgressRow(left: String, value: Float, range: DensityScope2, title: String, onValueChange: (Float) -> Unit) {
    // The slider takes q, computed from value and the range ends, while the trailing text formats
    // value itself. There is no local state: the slider moves only when the caller passes a new
    // value after onValueChange.
    var q = MathUtils.q(value, range.start, range.endInclusive)
    // The layout is fixed 60 dp for the left text and 44 dp for the value text, and the slider's
    // weight takes whatever width is left.
    Row(modifier = Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
        Text(text = left, modifier = Modifier.width(60.0f.dp), color = Color.White.copy(alpha = 0.85f), fontSize = MathUtils.C(11))
        Slider(
            value = q,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1.0f),
            valueRange = range,
            colors = SliderDefaults.colors(thumbColor = Color.White, activeTrackColor = Color.White, inactiveTrackColor = Color.White.copy(alpha = 0.3f))
        )
        // title is a format pattern with one Float argument; for example "%.1f" with 0.75 prints
        // "0.8". String.format uses the default locale, so the decimal separator may differ.
        Text(text = String.format(title, value), modifier = Modifier.width(44.0f.dp), color = Color.White, fontSize = MathUtils.C(11))
    }
}
