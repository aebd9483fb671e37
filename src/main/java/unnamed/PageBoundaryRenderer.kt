package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stateless helpers for page loading, page selection, reader settings and reader overlays. All
 * state is passed in by the caller.
 */
object PageBoundaryRenderer {

    fun launchPageLoad(
        scope: CoroutineScope,
        bookSourceRef: MutableState<PageSource?>,
        currentStateRef: MutableState<PageInfoUiState?>,
        context: Context,
        pageIndexState: MutableIntState,
        textStructureKey: String,
        database: AppDatabase,
        debugEnabled: Boolean
    ) {
        // Without a page source nothing is loaded. The layout snapshot is read before launching,
        // so the coroutine uses the value from call time.
        val media = bookSourceRef.value ?: return
        val layoutSnapshot = currentStateRef.value?.layoutSnapshot
        scope.launch {
            loadPages(context, debugEnabled, media, pageIndexState, textStructureKey, database, layoutSnapshot)
        }
    }

    fun onPageSelected(
        pageCallbackRef: PageCallbackRef,
        isTransitioningRef: MutableState<Boolean>,
        currentPageState: MutableIntState,
        pageTurnController: PageTurnController,
        scope: CoroutineScope,
        bookSourceRef: MutableState<PageSource?>,
        layoutResultRef: MutableState<*>,
        context: Context,
        pageIndexState: MutableIntState,
        chapterTitleRef: MutableState<*>,
        pageListRef: MutableState<*>,
        previousPageRef: MutableState<*>,
        scrollPositionState: ScrollPositionState,
        readerSettingsRef: MutableState<*>,
        prefsRef: MutableState<*>,
        styleRef: MutableState<*>,
        debugEnabled: Boolean,
        bookContentRef: MutableState<BookContent?>,
        database: AppDatabase,
        statsTracker: ReadingStatsTracker,
        progressRef: MutableState<*>,
        pageIndex: Int
    ) {
        // While a page transition is in progress the selection is dropped entirely: no state
        // change, callback, preload or progress save happens for it.
        if (isTransitioningRef.value) {
            return
        }
        currentPageState.intValue = pageIndex
        updateVisiblePage(
            pageTurnController, scope, bookSourceRef, layoutResultRef, context, pageIndexState,
            chapterTitleRef, pageListRef, previousPageRef, scrollPositionState, readerSettingsRef,
            prefsRef, styleRef, debugEnabled
        )
        // The callback fires after the visible page has been updated.
        pageCallbackRef.onPageChanged(pageIndex)
        // Preloading happens only for sources that support it. It runs on the Default dispatcher
        // and is not awaited, so page selection never waits for it.
        val preloadable = bookSourceRef.value as? PreloadablePageSource
        if (preloadable != null) {
            scope.launch(Dispatchers.Default) {
                preloadable.preloadAround(pageIndex)
            }
        }
        // Read now so the queued save uses the book content as it was at selection time, even if
        // the ref changes before the job runs.
        val bookContent = bookContentRef.value
        // The save job runs later through the shared queue
        ProgressSaveQueue.jobs.trySend {
            saveReadingProgress(pageIndex, bookContent, database, statsTracker, bookSourceRef, pageIndexState, progressRef)
        }
    }

    fun getBangumiSubjectState(
        context: Context,
        debugEnabled: Boolean,
        prefsRef: MutableState<ReaderPrefs>,
        readerSettingsRef: MutableState<ChapterNavigationSettings>,
        actualLandscapeRef: MutableState<Boolean>,
        isLandscapeRef: MutableState<Boolean>
    ): EffectiveReaderSettings {
        var state = BangumiSubjectApi.buildState(
            prefs = prefsRef.value,
            settings = readerSettingsRef.value,
            isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            previousIsLandscape = actualLandscapeRef.value,
            isEarly = false
        )
        if (isLandscapeRef.value && state.guideOverlayEnabled) {
            // When the landscape flag and the guide overlay are both on, the built state is
            // replaced by an adjusted copy before the debug check below.
            state = EffectiveReaderSettings.copyWith(state, -1, 1073737727)
        }
        // In debug mode any theme other than "white" returns a further adjusted copy, built on top
        // of the landscape adjustment above.
        if (debugEnabled && state.backgroundTheme != "white") {
            return EffectiveReaderSettings.copyWith(state, -5, 1073741823)
        }
        return state
    }

    fun applyGuideModeLock(
        settingsRef: MutableState<EffectiveReaderSettings>,
        gestureState: ReaderGestureState,
        guideLockedRef: MutableState<Boolean>
    ) {
        val settings = settingsRef.value
        // Only "guide" and "follow" count as guide modes. The vertical flip mode is never locked.
        val isGuideMode = settings.tapGuideMode == "guide" || settings.tapGuideMode == "follow"
        if (settings.guideOverlayEnabled && isGuideMode && settings.flipMode != "vertical") {
            // This only turns gestures off and sets the lock flag; nothing here turns them back
            // on.
            gestureState.swipeEnabled = false
            gestureState.tapEnabled = false
            guideLockedRef.value = true
        }
    }

    @Composable
    fun getDetectionStatusPanel(
        modifier: Modifier
    ) {
        // Starts expanded. The state survives recomposition but resets when the panel leaves
        // composition.
        var expanded by remember { mutableStateOf(true) }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.85f), RectangleShape)
                .consumeOverlayInsets()
                .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Until a detection result exists, a placeholder message is shown.
                val contentText = BoundaryDetectionDebug.statusText.value ?: "等待检测（翻页/调节后显示）"

                Text(
                    text = contentText,
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.92f),
                    fontSize = 10.sp,
                    fontFamily = FontFamily.Monospace,
                    maxLines = 2
                )
                IconButton(onClick = { expanded = !expanded }) {
                    Icon(
                        imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
                IconButton(onClick = { BoundaryDetectionDebug.requestRefresh() }) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
                IconButton(onClick = { BoundaryDetectionDebug.clear() }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            AnimatedVisibility(visible = expanded) {
                Text(
                    text = BoundaryDetectionDebug.detailText.value ?: "",
                    color = Color.White.copy(alpha = 0.92f),
                    fontSize = 10.sp,
                    fontFamily = FontFamily.Monospace
                )
            }
        }
    }

    @Composable
    fun getSeparatorLine(
        separatorLineEnabled: Boolean,
        separatorLineColor: Color
    ) {
        // When disabled, nothing is drawn and taps pass through.
        if (!separatorLineEnabled) return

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

        // The magnification choices appear only while long-press zoom is enabled; the current
        // value is kept either way.
        if (longPressEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("放大倍率", style = MaterialTheme.typography.bodyLarge)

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

}
