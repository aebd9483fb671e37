/*
 * Draws the full-screen page viewer for one document as a hand-written composable. It joins the
 * AppUtils2 JVM class and opts into internal Compose API because it drives the Composer directly.
 * When the viewer is hidden or has no page, it only registers a restart. Otherwise it remembers
 * the document's state, all keyed on page.getId(): page count, aspect ratio, current page, pair
 * and crop modes, a scroll-sync flag and a crop cache. It then starts three effects (count
 * loading, scroll sync, visible range), derives whether pairing is possible, and places
 * PageViewerContent on a themed surface that receives all of that state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("AppUtils2")
@file:JvmMultifileClass
package unnamed
import androidx.compose.foundation.lazy.LazyListItemInfo
import unnamed.AnyMutableState as MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Density
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PorterDuffColorFilter
import android.opengl.Matrix
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.asImageBitmap
import com.brabenia.reader.trial.R
import java.io.File
import java.io.IOException
import java.util.Collections
import org.json.JSONObject
import kotlin.coroutines.Continuation
import unnamed.statics.CommonUtils
import unnamed.statics.Errors
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import unnamed.statics.Updaters
import unnamed.statics.ModifierMaterializer
import unnamed.AnySnapshotState as SnapshotMutableState
import unnamed.AnyMutationPolicy as MutationPolicy
import unnamed.statics.ComposeDefaults
import unnamed.statics.DecaySpecs
import unnamed.statics.Helpers
import unnamed.statics.ListStateDefaults
import unnamed.statics.ListHelpers
import unnamed.ComposeShared as BackHandlerComponent
import unnamed.statics.SurfaceComponent
import unnamed.ComposeLambdaFactory as LambdaFactory
import unnamed.statics.ComposeFunctions
import unnamed.ProgressIndicators as ProgressIndicator
import unnamed.statics.UiSupport
import unnamed.statics.EmptyModifier
import unnamed.statics.UiHelpers
import unnamed.statics.labelStyle
import unnamed.SolidColor as SolidColorBrush
import androidx.compose.runtime.MutableFloatState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

// AppUtils2.renderPageItem (the page viewer: pair and crop modes over a LazyRow of pages), moved
// unchanged out of AppUtils2.kt (in the build), to go back once it compiles: it needs
// PageViewerContent (the viewer's body, no file), PageCountLoader, ScrollSyncTask, VisibleRangeTask,
// PageSettleHandler (no file); its restart PageViewerRestart is the first commit's ComposableLambda2.

        fun renderPageItem(
            visible: Boolean,
            page: PageSource?,
            initialIndex: Int,
            initialPairMode: Boolean,
            initialCropMode: Boolean,
            canPair: (Any?, Any?) -> Any?,
            showOverlay: Boolean,
            onDismiss: () -> Any?,
            onPageChange: (Any?, Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            // Every remembered MutableState below is created with structural equality, so writing
            // an equal value does not invalidate readers.
            val policy = ComposeDefaults.structuralEqualityPolicy
            // The group key has to stay stable across recompositions; changing it would drop every
            // remembered slot of this group.
            composer.startRestartGroup(186215804)
            // Each parameter has a 3-bit slot in dirty: the middle bit means changed and the low
            // bit means unchanged. For example, page lands in 0x70 and reads 32 when changed or 16
            // when not. Only six parameters are compared here. canPair, showOverlay and onDismiss
            // get their bits only from the caller's changed value.
            val dirty = changed or (if (composer.changed(visible)) 4 else 2) or
                (if (composer.changed(page)) 32 else 16) or
                (if (composer.changed(initialIndex)) 256 else 128) or
                (if (composer.changed(initialPairMode)) 2048 else 1024) or
                (if (composer.changed(initialCropMode)) 16384 else 8192) or
                (if (composer.changedInstance(onPageChange)) 67108864 else 33554432)
            // The mask picks bit 0 plus the unchanged bit of all nine slots. Skipping needs every
            // one of those bits to read unchanged, bit 0 clear, and the composer to allow
            // skipping. So if the caller leaves canPair, showOverlay or onDismiss unmarked, the
            // body always runs.
            if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Without visibility or a page, the group ends early and the restart scope is
                // still registered, so a later recomposition can show the viewer.
                if (!visible || page == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        // The restart is built from the caller's original changed, not dirty, so
                        // the re-run compares its arguments afresh. This early return uses kind 0,
                        // and the normal end uses kind 1.
                        scope.block = PageViewerRestart(
                            visible, page, initialIndex, initialPairMode, initialCropMode, canPair,
                            showOverlay, onDismiss, onPageChange, changed, 0.toByte(),
                        )
                    }
                    return
                }
                // Every remembered value here is keyed on page.getId(). Switching to another page
                // resets the count, ratio, index, pair and crop modes, sync flag and crop cache.
                val countKeyChanged = composer.changed(page.getId())
                // The slot order of rememberedValue calls is fixed. Adding, removing or reordering
                // any of these remember blocks shifts every slot after it.
                var rememberedCount = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (countKeyChanged || rememberedCount === empty) {
                    rememberedCount = IntStateHolder(0)
                    composer.updateRememberedValue(rememberedCount)
                }
                // The page count starts at 0 for each new document until something writes the
                // state handed to PageCountLoader.
                val pageCount = rememberedCount as IntStateHolder
                val ratioKeyChanged = composer.changed(page.getId())
                var rememberedRatio = composer.rememberedValue()
                if (ratioKeyChanged || rememberedRatio === empty) {
                    // The ratio starts at 0.6666667 (two thirds) for each document.
                    rememberedRatio = Helpers.newFloatState(0.6666667f, composer)
                }
                val aspectRatio = rememberedRatio as MutableFloatState
                // A negative initial index is treated as 0.
                val startIndex = if (initialIndex < 0) 0 else initialIndex
                val id = page.getId()
                // (dirty and 0x70) == 32 means the page argument itself was reported changed. The
                // loader is also rebuilt when the start index changes or the ratio or count state
                // objects are replaced.
                val loaderChanged = ((dirty and 0x70) == 32) or composer.changed(startIndex) or
                    composer.changed(aspectRatio) or composer.changed(pageCount)
                var loader = composer.rememberedValue()
                if (loaderChanged || loader === empty) {
                    loader = PageCountLoader(page, startIndex, aspectRatio, pageCount, null)
                    composer.updateRememberedValue(loader)
                }
                // Keyed on the id, so a rebuilt loader alone does not restart the effect; a
                // different document does.
                Effects.launchedEffect(composer, loader as (Any?, Any?) -> Any?, id)
                val listState = ListStateDefaults.rememberState(startIndex, 2, composer)
                // (dirty and 0x380) == 256 is the changed bit of initialIndex. A new initial index
                // resets the current page even for the same document.
                val pageKeyChanged = composer.changed(page.getId()) or ((dirty and 0x380) == 256)
                var rememberedPage = composer.rememberedValue()
                if (pageKeyChanged || rememberedPage === empty) {
                    rememberedPage = IntStateHolder(if (initialIndex < 0) 0 else initialIndex)
                    composer.updateRememberedValue(rememberedPage)
                }
                val currentPage = rememberedPage as IntStateHolder
                // (dirty and 0x1c00) == 2048 is the changed bit of initialPairMode.
                val pairKeyChanged = composer.changed(page.getId()) or ((dirty and 0x1c00) == 2048)
                var rememberedPair = composer.rememberedValue()
                if (pairKeyChanged || rememberedPair === empty) {
                    rememberedPair = createMutableState(initialPairMode, policy)
                    composer.updateRememberedValue(rememberedPair)
                }
                val pairMode = rememberedPair as MutableState
                // (dirty and 0xe000) == 16384 is the changed bit of initialCropMode.
                val cropKeyChanged = composer.changed(page.getId()) or ((0xe000 and dirty) == 16384)
                var rememberedCrop = composer.rememberedValue()
                if (cropKeyChanged || rememberedCrop === empty) {
                    rememberedCrop = createMutableState(initialCropMode, policy)
                    composer.updateRememberedValue(rememberedCrop)
                }
                val cropMode = rememberedCrop as MutableState
                val syncKeyChanged = composer.changed(page.getId())
                var rememberedSync = composer.rememberedValue()
                if (syncKeyChanged || rememberedSync === empty) {
                    // Scroll sync starts enabled for every document.
                    rememberedSync = createMutableState(true, policy)
                    composer.updateRememberedValue(rememberedSync)
                }
                val scrollSyncEnabled = rememberedSync as MutableState
                val cacheKeyChanged = composer.changed(page.getId())
                var rememberedCache = composer.rememberedValue()
                if (cacheKeyChanged || rememberedCache === empty) {
                    // A plain HashMap, not Compose state: entries put into it are kept across
                    // recompositions but never trigger one.
                    rememberedCache = HashMap<Int, AutoCropResult>()
                    composer.updateRememberedValue(rememberedCache)
                }
                @Suppress("UNCHECKED_CAST")
                val cropCache = rememberedCache as HashMap<Int, AutoCropResult>
                // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
                val landscape =
                    (composer.consume(androidx.compose.ui.platform.LocalConfiguration) as Configuration).orientation == 2
                // The sync effect restarts when the page count, the pair mode or the orientation
                // changes. It does not restart on page turns, which the task sees through the
                // captured states.
                val countKey = pageCount.getIntValue()
                val pairKey = getBooleanValue(pairMode)
                // The task is rebuilt only when one of the state objects or the list state it
                // captures is replaced, not when their values change.
                val syncChanged = composer.changed(scrollSyncEnabled) or composer.changed(pageCount) or
                    composer.changed(currentPage) or composer.changed(pairMode) or composer.changed(listState)
                var syncTask = composer.rememberedValue()
                if (syncChanged || syncTask === empty) {
                    syncTask = ScrollSyncTask(listState, scrollSyncEnabled, pageCount, currentPage, pairMode, null, 12.toByte())
                    composer.updateRememberedValue(syncTask)
                }
                Effects.launchedEffect3(countKey, pairKey, landscape, syncTask as (Any?, Any?) -> Any?, composer)
                // Reading the layout info here subscribes this composable to layout changes of the
                // list. With no visible item the edge index falls back to 0.
                val edgeItem = ListHelpers.edgeItemOrNull(listState.getLayoutInfo().visibleItemsInfo) as LazyListItemInfo?
                val edgeIndex = if (edgeItem != null) edgeItem.index else 0
                // The effect restarts whenever the scroll position, page count, pair mode, sync
                // flag or edge item changes.
                val keys = arrayOfNulls<Any>(6)
                keys[0] = listState.getFirstVisibleItemIndex()
                keys[1] = listState.getFirstVisibleItemScrollOffset()
                keys[2] = pageCount.getIntValue()
                keys[3] = pairMode.value as Boolean
                keys[4] = scrollSyncEnabled.value as Boolean
                keys[5] = edgeIndex
                // edgeIndex is passed by value, so the range task is rebuilt whenever the edge
                // item moves, unlike the state objects it captures.
                val rangeChanged = composer.changed(scrollSyncEnabled) or composer.changed(pageCount) or
                    composer.changed(edgeIndex) or composer.changed(listState) or
                    composer.changed(currentPage) or composer.changed(pairMode)
                var rangeTask = composer.rememberedValue()
                if (rangeChanged || rangeTask === empty) {
                    rangeTask = VisibleRangeTask(edgeIndex, listState, scrollSyncEnabled, pageCount, pairMode, currentPage, null)
                    composer.updateRememberedValue(rangeTask)
                }
                Effects.launchedEffectKeys(keys, rangeTask as (Any?, Any?) -> Any?, composer)
                // Pairing needs a page after the current one, and canPair must accept both
                // indices.
                val pairAvailable = currentPage.getIntValue() + 1 < pageCount.getIntValue() &&
                    canPair.invoke(currentPage.getIntValue(), currentPage.getIntValue() + 1) as Boolean
                // (dirty and 0xe000000) == 67108864 is the changed bit of onPageChange, compared
                // by instance above. A new callback instance therefore rebuilds the handler, as
                // does replacing the page, pair or crop state.
                val settleChanged = ((0xe000000 and dirty) == 67108864) or composer.changed(currentPage) or
                    composer.changed(pairMode) or composer.changed(cropMode)
                var settleHandler = composer.rememberedValue()
                if (settleChanged || settleHandler === empty) {
                    settleHandler = PageSettleHandler(onPageChange, currentPage, pairMode, cropMode, 12.toByte())
                    composer.updateRememberedValue(settleHandler)
                }
                val onSettle = settleHandler as () -> Any?
                // Back presses call onDismiss.
                BackHandlerComponent.backHandler(false, onDismiss, composer, 48)
                // The surface takes the background of the current theme palette, so a theme switch
                // recolours the viewer.
                val background = (composer.consume(ThemeLocals.colors) as ColorPalette).background
                // The content lambda is remembered under its own key and closes over every state
                // built above. A new state object reaches PageViewerContent without the lambda's
                // key changing.
                SurfaceComponent.surface(
                    androidx.compose.foundation.layout.d.c, null, background, 0L, 0.0f, 0.0f, null,
                    LambdaFactory.rememberComposableLambda(
                        -1260039337,
                        PageViewerContent(
                            page, onDismiss, onSettle, listState, pairMode, cropMode, scrollSyncEnabled,
                            aspectRatio, pageCount, currentPage, cropCache, showOverlay, landscape, pairAvailable,
                        ),
                        composer,
                    ),
                    composer,
                    12582918,
                    122,
                )
            }
            // A null scope means the composer registered no restart for this group, so nothing
            // re-invokes the function. Otherwise the restart repeats the call with the original
            // arguments and kind 1.
            val scope = composer.endRestartGroup() ?: return
            scope.block = PageViewerRestart(
                visible, page, initialIndex, initialPairMode, initialCropMode, canPair,
                showOverlay, onDismiss, onPageChange, changed, 1.toByte(),
            )
        }

