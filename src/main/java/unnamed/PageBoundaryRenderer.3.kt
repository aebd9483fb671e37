package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun renderBoundaryPage(
    boundaryCache: MutableMap<Int, BoundaryCache>,
    view: View,
    openedChapters: MutableState<OpenedChapterList?>,
    containerViewRef: MutableState<ReaderContainerView?>,
    ctx: Context,
    dualMode: Boolean,
    previewState: MutableState<*>,
    progressState: MutableState<*>,
    liveSettingsRef: MutableState<*>,
    readerPrefs: MutableState<*>,
    renderedPageState: MutableState<*>,
    pageNavState: MutableState<*>,
    nightModeBridge: MutableState<*>,
    renderParamsState: MutableState<*>,
    boundaryGen: Counter,
    scope: CoroutineScope,
    spreadsState: MutableState<PageSource?>,
    pageIndexState: MutableIntState,
    pageProgress: MutableFloatState,
    pageStateA: MutableState<*>,
    pageStateB: MutableState<*>,
    pageStateC: MutableState<*>,
    openedChapterIndex: Int,
    pages: PageSource,
    prevSide: Boolean,
) {
    val open = openedChapters.value ?: return
    // When prevSide is true the next chapter is targeted, otherwise the previous one; the call
    // ends if that neighbour is no longer openedChapterIndex.
    val targetChapterIndex = if (prevSide) open.next?.index else open.previous?.index
    if (targetChapterIndex == null || targetChapterIndex != openedChapterIndex) return
    // If this neighbour page was already rendered for this side, hand the cached bitmap
    // back to the container instead of rendering it again.
    val cachedHit = boundaryCache[openedChapterIndex]
    // An entry rendered for the other side does not count as a hit, so it is rendered again and
    // overwritten below.
    if (cachedHit != null && cachedHit.forward == prevSide) {
        Log.i(
            "ReaderPerf",
            "BOUNDARY reuse index=$openedChapterIndex fwd=$prevSide page=${cachedHit.page}",
        )
        containerViewRef.value?.setBoundaryPreview(prevSide, cachedHit.bitmap, cachedHit.split)
        return
    }
    val renderStart = SystemClock.uptimeMillis()
    Log.i(
        "ReaderPerf",
        "BOUNDARY render start index=$openedChapterIndex fwd=$prevSide",
    )
    // The view can report 0×0 before layout, so the renderer always gets at least a 1×1 size.
    val w = view.width.coerceAtLeast(1)
    val h = view.height.coerceAtLeast(1)
    val rendered = withContext(Dispatchers.IO) {
        renderBoundaryBitmap(
            pages, prevSide, w, h, ctx, dualMode,
            previewState, progressState, liveSettingsRef, readerPrefs,
            renderedPageState, pageNavState, nightModeBridge, renderParamsState,
        )
    }
    // A failed render caches nothing, shows nothing and schedules no prefetch.
    rendered ?: return
    val extra = rendered.extra
    val rendered2dPage = rendered.pageIndex
    val rendered2dBitmap = rendered.bitmap
    val rendered2dSplit = rendered.splitFraction
    // Memoize, then setBoundaryPreview only if this is still the current neighbour on this side;
    // otherwise the render stays cached.
    val cur = openedChapters.value ?: return
    val curIdx = cur.current.index
    // The rendered chapter must still be adjacent to the current one.
    if (Math.abs(openedChapterIndex - curIdx) > 1) {
        Log.i(
            "ReaderPerf",
            "BOUNDARY drop index=$openedChapterIndex cur=$curIdx (non-adjacent)",
        )
        return
    }
    // The render is cached even when it is not shown, so a later call for the same side reuses it.
    boundaryCache[openedChapterIndex] = BoundaryCache(rendered2dPage, rendered2dBitmap, rendered2dSplit, prevSide)
    // The preview is shown only when the rendered side matches where the chapter now sits. A
    // next-side render of a chapter that is now the previous one stays cached only.
    if (cur.next?.index == openedChapterIndex) {
        if (prevSide) {
            containerViewRef.value?.setBoundaryPreview(true, rendered2dBitmap, rendered2dSplit)
        }
    } else if (cur.previous?.index == openedChapterIndex) {
        if (!prevSide) {
            containerViewRef.value?.setBoundaryPreview(false, rendered2dBitmap, rendered2dSplit)
        }
    } else {
        Log.i(
            "ReaderPerf",
            "BOUNDARY keepOnly index=$openedChapterIndex cur=$curIdx (session moved to target side)",
        )
    }
    // The extra landscape bitmap is stored under its guide line and the render's source key, and
    // only while the container and its overlay exist.
    if (extra != null) {
        val (landBitmap, guideLine) = extra
        val containerView = containerViewRef.value
        if (containerView != null) {
            val overlay = containerView.pageOverlay
            if (overlay != null) {
                overlay.extraPageCache.store(guideLine, landBitmap, rendered.sourceKey)
            }
        }
    }
    // Schedule the next boundary render.
    renderedPagePrefetch(
        boundaryGen, scope, spreadsState, containerViewRef, ctx, pageIndexState, previewState, progressState,
        liveSettingsRef, pageProgress, pageStateA, pageStateB, pageStateC, dualMode
    )
    val rendered3dLand = extra?.second
    Log.i(
        "ReaderPerf",
        "BOUNDARY armed index=$openedChapterIndex forward=$prevSide page=${rendered2dPage} extra=$rendered3dLand split=$rendered2dSplit renderMs=${SystemClock.uptimeMillis() - renderStart}",
    )
}

fun applySettingsUpdate(
    context: Context,
    scope: CoroutineScope,
    liveSettingsRef: MutableState<BookReaderSettings?>,
    readerPrefs: MutableState<ReaderPrefs>,
    spreads2dGen: MutableIntState,
    spreads3dGen: MutableIntState,
    fileFingerprint: MutableIntState,
    screenCount: MutableState<Boolean>,
    dao: AppDatabase,
    book: String?,
    boundaryGen: Counter,
    pageProgress: MutableFloatState,
    pageStateA: MutableState<*>,
    pageStateB: MutableState<*>,
    pageStateC: MutableState<*>,
    pageStateD: MutableState<*>,
    nightMode: Boolean,
    pageStateE: MutableState<*>,
    direction: String? = null,
    scaleType: ImageSource? = null,
    pageFlip: String? = null,
    textBlend: Boolean? = null,
    magnifyOn: Boolean? = null,
    cropOn: Boolean? = null,
    splitOn: Boolean? = null,
    dualMode: Boolean? = null,
    magnifyDual: Boolean? = null,
    blendPlace: Boolean? = null,
    downscalePx: Int? = null,
    superResolution: Boolean? = null,
    superResolutionLevel: String? = null,
    presetSys: Boolean? = null,
    progressBar: Boolean? = null,
    brightLevel: Float? = null,
    brightCtrl: String? = null,
    sideGapPx: Float? = null,
    pinOn: Boolean? = null,
    watchMode: String? = null,
    orientationLock: OrientationLock? = null,
    chatSkip: Boolean? = null,
    forceLight: Float? = null,
    flipMode: FlipStyle? = null,
    tapNext: String? = null,
    tapPrev: String? = null,
    tapMid: Float? = null,
    forceDark: Float? = null,
    forceSystem: Float? = null,
    opacity: Float? = null,
    statusBar: String? = null,
    webtoonPages: String? = null,
    chatMode: String? = null,
    pageEndLoad: String? = null,
    pageSide: String? = null,
    globalBack: String? = null,
    autoPages: Boolean? = null,
    doOnce: Boolean? = null,
    chaosMessage: Boolean? = null,
    pageCard: String? = null,
    panelReading: Boolean? = null,
    presetPanels: Boolean? = null,
    srL1: String? = null,
    srL2: String? = null,
    srExport: String? = null,
    linkCode: String? = null,
    tilt: String? = null,
    liquidEffect: Float? = null,
    showGuide: String? = null,
    swipeNext: Boolean? = null,
    swipePrev: Boolean? = null,
    doubleTap: Boolean? = null,
    magnifyPin: Boolean? = null,
    magnifyTrail: Boolean? = null,
    magnifyEdge: Boolean? = null,
    srLimit: Float? = null,
    findVersion: Boolean? = null,
    listToggle: Boolean? = null,
) {
    // LOCKED resolves to the orientation the screen has now.
    var effectiveLock = orientationLock
    if (effectiveLock == OrientationLock.LOCKED) {
        effectiveLock = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            OrientationLock.LOCK_LANDSCAPE
        } else {
            OrientationLock.LOCK_PORTRAIT
        }
    }
    // The two panel modes exclude each other.
    val effPanelReading: Boolean? = if (presetPanels == true) false else panelReading
    var effPresetPanels = presetPanels
    if (panelReading == true) {
        effPresetPanels = false
    }

    // While a trial is active, a feature that is on cooldown is refused with a toast;
    // otherwise the counters of the changed features are reset.
    if (DeviceSettings.isTrialActive()) {
        // A super resolution argument takes priority, so the panel and colorize checks run only
        // when neither super resolution argument is passed.
        val feat: String?
        if (superResolution == null && superResolutionLevel == null) {
            feat = if (effPanelReading == true || effPresetPanels == true) {
                "panel"
            } else if (presetSys == true) {
                "colorize"
            } else {
                null
            }
        } else {
            // An omitted argument falls back to the book's live settings, then to the reader
            // preferences.
            val srOn: Boolean = superResolution
                ?: liveSettingsRef.value?.superResolution
                ?: readerPrefs.value.superResolution
            val srMode: String? = superResolutionLevel
                ?: liveSettingsRef.value?.superResolutionMode
                ?: readerPrefs.value.superResolutionMode
            // The "sharp" mode is never gated by a cooldown.
            feat = if (srOn && srMode != "sharp") "sr" else null
        }
        if (feat != null) {
            val remainingCooldown = DeviceSettings.remainingCooldown(context, feat)
            if (remainingCooldown > 0L) {
                DeviceSettings.showCooldownToast(remainingCooldown, context, feat)
                // Returning here leaves the live settings, the stored settings and the reader
                // config unchanged.
                return
            }
        }
        if (superResolution != null || superResolutionLevel != null) {
            spreads2dGen.intValue = 0
        }
        if (effPanelReading != null || effPresetPanels != null) {
            spreads3dGen.intValue = 0
        }
        if (presetSys != null) {
            fileFingerprint.intValue = 0
        }
    }
    // Any panel reading argument clears this flag, including an explicit false.
    if (effPanelReading != null) {
        screenCount.value = false
    }

    val settings = SettingsMerger.mergeOverrides(
        liveSettingsRef.value, direction, scaleType?.value, pageFlip, null,
        textBlend, magnifyOn, cropOn, splitOn, dualMode, magnifyDual, blendPlace,
        downscalePx, sideGapPx, superResolution, presetSys, progressBar, brightLevel, brightCtrl,
        superResolutionLevel, pinOn, watchMode, effectiveLock?.value, chatSkip, forceLight,
        flipMode?.value, tapNext, tapPrev, tapMid, forceDark, forceSystem, opacity,
        effPanelReading, effPresetPanels, srL1, srL2, srExport, linkCode, pageCard, tilt,
        liquidEffect, showGuide, statusBar, webtoonPages, chatMode, pageEndLoad, pageSide, globalBack,
        autoPages, doOnce, chaosMessage, swipeNext, swipePrev, doubleTap, magnifyPin, magnifyTrail,
        magnifyEdge, srLimit, findVersion, listToggle,
    )
    // The live value is set before the save, and the save runs on IO without being awaited.
    // Readers of liveSettingsRef see the new settings even if the save has not finished.
    liveSettingsRef.value = settings
    // Persist the merged settings for the book.
    scope.launch(Dispatchers.IO) {
        dao.bookSettingsDao().upsert(book, settings)
    }
    applyReaderConfig(
        context, boundaryGen,
        pageProgress, pageStateA, pageStateB, pageStateC, pageStateD, nightMode,
        pageStateE, readerPrefs.value, settings
    )
}

fun getLayoutHeight(spreads2dGen: MutableIntState): Int {
    return spreads2dGen.intValue
}

fun buildRenderKeys(
    context: Context,
    pageTurnState: MutableState<Boolean>,
    readerPrefs: MutableState<ReaderPrefs>,
    layout: ReaderLayout,
): Pair<String, String> {
    // The layout key changes with the page-turn state and the screen shape, so the same layout can
    // map to different cached entries.
    val layoutCacheKey = hashKey(layoutKey(layout, isPageTurning(pageTurnState), screenAspectRatio(context, layout)))
    // Device model and every text preference are part of the key, so changing the text size
    // produces a new key.
    val textCacheKey = textKey(
        layout.sourceId, DeviceInfo.modelKey(context), "rt",
        readerPrefs.value.textStyle, readerPrefs.value.textSize,
        readerPrefs.value.textSpacing, readerPrefs.value.textMargin,
    )
    return Pair(layoutCacheKey, textCacheKey)
}

// Screen width / height when the layout follows the screen shape (not for vertical reading).
fun screenAspectRatio(context: Context, layout: ReaderLayout): Float? {
    if (layout.matchScreenAspect && layout.direction != "vertical") {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // A 1080×2400 screen gives 0.45. This is float division, so a zero height gives infinity
        // rather than an exception.
        return displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
    }
    return null
}

fun bitmapValue(state: MutableState<Bitmap?>): Bitmap? {
    return state.value
}

// Page count of a spread source, or the fallback when it has none.
fun pageCountOr(pages: PageSource, fallback: Int): Int {
    val spread = pages as? SpreadPageSource
    if (spread != null) {
        val order = spread.pageOrder
        // An explicit page order takes precedence over the raw page list. An empty result, or a
        // source that is not a spread, yields the fallback.
        val length = if (order != null) order.size else spread.pageList.size
        if (length > 0) {
            return length
        }
    }
    return fallback
}

fun renderedPagePrefetch(
    boundaryGen: Counter,
    scope: CoroutineScope,
    spreadsState: MutableState<PageSource?>,
    containerViewRef: MutableState<ReaderContainerView?>,
    context: Context,
    pageIndexState: MutableIntState,
    previewState: MutableState<*>,
    progressState: MutableState<*>,
    liveSettingsRef: MutableState<*>,
    pageProgress: MutableFloatState,
    pageStateA: MutableState<*>,
    pageStateB: MutableState<*>,
    pageStateC: MutableState<*>,
    dualMode: Boolean,
) {
    val pages = spreadsState.value
    // Returning here leaves the generation unchanged, so a prefetch already running stays current.
    if (pages == null || containerViewRef.value == null) return
    // A new generation makes older prefetch runs stale.
    val generation = ++boundaryGen.count
    scope.launch {
        prefetchBoundaries(
            generation, boundaryGen, context, containerViewRef, pageIndexState, previewState, progressState,
            liveSettingsRef, pages, pageProgress, pageStateA, pageStateB, pageStateC, dualMode
        )
    }
}

fun listValue(state: MutableState<List<*>>): List<*> {
    return state.value
}
