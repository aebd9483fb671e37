package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The 分镜 card's 分镜预览 row action (ReaderSplitPreviewContent; no file in the tree, written from its
 * call): it closes the settings sheet ([onClose], the sheet's visibility) and the bars ([onOpen]) and
 * asks for the panel preview of the page shown ([onLayout]), which the reader screen draws
 * ([PanelPreview]). The card's other states it captures ([enabled], [onRetry], [onStart], [onStop],
 * [onMeasure]) are not read here.
 */
class PanelPreviewAction(
    private val enabled: Boolean,
    private val onClose: MutableState<Any?>,
    private val onOpen: MutableState<Any?>,
    private val onRetry: MutableState<Any?>,
    private val onStart: MutableIntState,
    private val onStop: MutableIntState,
    private val onLayout: MutableState<Any?>,
    private val onMeasure: MutableState<Any?>,
) : NoArgAction {
    override fun invoke(): Any {
        onClose.value = false
        onOpen.value = false
        onLayout.value = true
        return Unit
    }
}

/**
 * The panel preview of page [pageNo] (1-based) shown as [bitmap] (the screen that held the first
 * commit's ComicPageComposables.PageItem has no file; the reader screen hosts it): the panels the
 * detector finds, numbered in reading order (日漫 right to left when [rtl], else 美漫; the tabs switch),
 * with the count and the time taken. As the reader's panel loader
 * (PanelLoader.detectPanels) treats it, no result or one box leaves the page whole (本页无分镜), as
 * without the panel model. 切分 and 修复 detect again, 单框 shows the page as one panel; ✕ and Back close it.
 */
@Composable
fun PanelPreview(bitmap: Bitmap?, pageNo: Int, rtl: Boolean, onClose: () -> Unit) {
    var rightToLeft by remember { mutableStateOf(rtl) }
    var detections by remember { mutableIntStateOf(0) }
    var solo by remember { mutableStateOf(false) }
    var boxes by remember { mutableStateOf<List<PanelBox>?>(null) }
    var costMs by remember { mutableStateOf<Long?>(null) }
    LaunchedEffect(bitmap, detections) {
        if (bitmap == null) return@LaunchedEffect
        val start = SystemClock.elapsedRealtime()
        boxes = withContext(Dispatchers.Default) { runCatching { PanelDetection.detect(bitmap) }.getOrNull() }
        costMs = SystemClock.elapsedRealtime() - start
        solo = false
    }
    val found = if (solo) null else boxes
    val steps: List<PanelStep> = if (bitmap == null || found == null || found.size <= 1) emptyList() else runCatching {
        PanelDetection.computeTextBounds(found, bitmap.width, bitmap.height, bitmap.width, bitmap.height, rightToLeft, false)
    }.getOrDefault(emptyList())
    BackHandler { onClose() }
    ComicPageComposables.PageItem(
        bitmap, steps, -1, steps.size, if (solo) 1 else found?.size ?: 0, null, costMs, pageNo.toString(), rightToLeft,
        0xFF444444.toInt(), { japanese: Any? -> rightToLeft = japanese == true; Unit }, NoArgAction { detections++ },
        NoArgAction { detections++ }, NoArgAction { solo = true }, NoArgAction { onClose() },
        currentComposer, 0,
    )
}
