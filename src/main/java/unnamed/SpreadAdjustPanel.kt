package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * 拼页调整 (the reader's 更多 menu, ComposeSlotRenderer kind 11): the first commit's
 * PageFlipContent draws it, a row of the book's pages under a two-page frame with the reading
 * direction and the seam crop. What it needs and the tree has no file for is written here from
 * PageFlipContent's calls: its host with the states it shares, the info bar, the row's pages and
 * its handlers. The pair in the frame becomes the pairing start the spread layout reads
 * (ReaderPrefs.dualPairStart, SpreadRenderer), with the direction and the seam crop.
 */

/**
 * The 拼页调整 panel over the reader for the book [source] as opened: the pages scroll under the
 * frame, starting at the pair [prefs] pairs from. 取消 closes it; 确定 (in double-page mode) hands
 * [onApply] the prefs with the frame's pair as the pairing start, the direction and the seam crop.
 */
@Composable
fun SpreadAdjustPanel(source: PageSource, prefs: ReaderPrefs, onApply: (ReaderPrefs) -> Unit, onDismiss: () -> Unit) {
    val count = produceState(0, source) { value = withContext(Dispatchers.IO) { source.pageCount() } }.value
    if (count == 0) return
    val rtl = remember { mutableStateOf<Any?>(prefs.direction == "rtl") }
    val crop = remember { mutableStateOf<Any?>(prefs.dualSeamCrop) }
    val recenter = remember { mutableStateOf<Any?>(false) }
    val pages = remember { mutableIntStateOf(count) }
    // The list index of the frame's left page; the pair's first page is mirrored for right-to-left.
    val pairStart = (prefs.dualPairStart - 1).coerceIn(0, (count - 2).coerceAtLeast(0))
    val listState = rememberLazyListState(if (rtl.value == true) (count - 2 - pairStart).coerceAtLeast(0) else pairStart)
    val leftIndex = remember { mutableIntStateOf(listState.firstVisibleItemIndex) }
    val ratio = remember { FloatAnimState(0.7f) }
    val thumbs = remember { HashMap<Int, Bitmap>() }
    LaunchedEffect(source) {
        withContext(Dispatchers.IO) { source.renderPreview(pairStart, 400, 600) }?.let {
            thumbs[pairStart] = it
            ratio.floatValue = it.width.toFloat() / it.height.coerceAtLeast(1)
        }
    }
    LaunchedEffect(listState) {
        snapshotFlow {
            val size = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
            listState.firstVisibleItemIndex + if (size > 0 && listState.firstVisibleItemScrollOffset > size / 2) 1 else 0
        }.collect { leftIndex.intValue = it }
    }
    // A direction switch keeps the same pair in the frame: its list index is mirrored.
    LaunchedEffect(recenter.value) {
        if (recenter.value != true) return@LaunchedEffect
        listState.scrollToItem((count - 2 - leftIndex.intValue).coerceAtLeast(0))
        recenter.value = false
    }
    val configuration = LocalConfiguration.current
    val compact = configuration.screenWidthDp > configuration.screenHeightDp
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        BoxWithConstraints(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            PageFlipContent(
                source, onDismiss, {
                    val first = if (rtl.value == true) count - 2 - leftIndex.intValue else leftIndex.intValue
                    onApply(prefs.withValues(buildMap {
                        // Pages before the pair stand alone; a pair from the first page pairs the cover too.
                        put("dualPairStart", if (first >= 1) (first + 1).coerceAtMost(99) else 0)
                        if (first < 1) put("independentCover", false)
                        put("dualSeamCrop", crop.value == true)
                        put("direction", if (rtl.value == true) "rtl" else "ltr")
                    }))
                },
                listState, rtl, crop, recenter, ratio, leftIndex, pages, thumbs, compact, false, prefs.doublePage,
            ).invoke(this, currentComposer, 0)
        }
    }
}

/** The line under (or in) the frame: which two pages the frame pairs, or that double-page mode is off. */
class PageInfoBar(
    private val doublePage: Boolean,
    private val rtl: MutableState<*>,
    private val leftIndex: MutableIntState,
    private val pageCount: MutableIntState,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer) {
        val count = pageCount.intValue
        val first = if (rtl.value == true) count - 2 - leftIndex.intValue else leftIndex.intValue
        Text(
            if (doublePage) "第 ${first + 1}、${first + 2} 页为一组 · 共 $count 页" else "双页并排未开启",
            modifier, MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The row's pages, one [pageWidth] dp wide each, right to left when [rtl] is set: a bar marks the
 * two pages of the pair from [firstPage], each page's preview is decoded once into [cache]; with the
 * seam crop on, the pair's pages lean towards the seam.
 */
class PageRowContent(
    private val pageCount: MutableIntState,
    private val firstPage: Int,
    private val source: PageSource,
    @Suppress("UNUSED_PARAMETER") blurDisabled: Boolean,
    private val barPadding: Float,
    private val cache: HashMap<Int, Bitmap>,
    private val pageWidth: Float,
    private val rtl: MutableState<*>,
    private val crop: MutableState<*>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val count = pageCount.intValue
        val reversed = rtl.value == true
        scope.items(count) { index ->
            val page = if (reversed) count - 1 - index else index
            val paired = page == firstPage || page == firstPage + 1
            Column(Modifier.width(pageWidth.dp).fillMaxHeight()) {
                val colors = MaterialTheme.colorScheme
                Column(Modifier.padding(horizontal = 2.dp, vertical = barPadding.dp).fillMaxWidth().height(6.dp)
                    .background(if (paired) colors.primary else colors.surfaceVariant, RoundedCornerShape(3.dp))) {}
                val bitmap = produceState(cache[page], page) {
                    if (value == null) value = withContext(Dispatchers.IO) { source.renderPreview(page, 400, 600) }?.also { cache[page] = it }
                }.value
                // The frame's left page is the pair's first one left to right, its second right to left.
                val seam = when {
                    crop.value != true || !paired -> Alignment.Center
                    (page == firstPage) != reversed -> Alignment.CenterEnd
                    else -> Alignment.CenterStart
                }
                if (bitmap != null) {
                    Image(bitmap.asImageBitmap(), "第 ${page + 1} 页", Modifier.fillMaxSize(), seam, ContentScale.Fit)
                }
            }
        }
    }
}

/** A direction choice: sets [rtl] and, when it changes, asks the panel to bring the same pair back into the frame ([recenter]). */
class DirectionSelectHandler(
    private val recenter: MutableState<Any?>,
    private val rtl: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (rtl.value == value) return
        rtl.value = value
        recenter.value = true
    }
}

/**
 * A switch's change: [state] takes the new value. Kind 23 (CacheCleanupContent kind 4, the SMB
 * form's Guest switch) also sends the form's [step] back to 0, so the changed login is checked
 * again by 下一步 (its busy flag is captured too; the switch is disabled while it is set).
 */
class ToggleHandler(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Any?, Unit> {
    private var step: MutableState<Any?>? = null

    constructor(state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") busy: MutableState<Any?>, step: MutableState<Any?>, kind: Byte) : this(state, kind) {
        this.step = step
    }

    override fun invoke(value: Any?) {
        state.value = value
        step?.value = 0
    }
}

/** A measured height (px) for PageFlipContent's layout: the wide layout's title (kind 1) or bottom panel (kind 2). */
class SizeCapture(private val height: MutableIntState, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        height.intValue = size.height
    }
}

/** The composition local PageFlipContent asks whether blur may be drawn (where the view and API allow it). */
object FeatureLocals {
    @JvmField val blurSupported = staticCompositionLocalOf { true }
}

/**
 * PageFlipContent's panels take the touches on them, so a drag there does not reach the row behind:
 * a pointer handler on top keeps the hit from the siblings under it; it consumes nothing, so the
 * panel's own buttons and switches still work.
 */
object PointerModifiers {
    @JvmStatic
    fun absorbPointer(modifier: Modifier): Modifier = modifier.pointerInput(Unit) {
        awaitEachGesture {
            do {
                val event = awaitPointerEvent()
            } while (event.changes.any { it.pressed })
        }
    }
}
