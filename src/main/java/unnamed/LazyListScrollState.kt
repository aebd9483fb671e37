/*
 * Holds a lazy list's scroll position and last layout, and implements ScrollableState over them.
 * Deltas pass through scrollableState into onScroll, which adds them to scrollToBeConsumed and
 * forces a synchronous remeasure. The measure pass reports back through applyMeasureResult: it
 * subtracts the consumed scroll, publishes layoutInfo, updates the position and can-scroll flags,
 * and drops prefetches that are no longer adjacent. prefetchNearbyItems schedules the item just
 * past the visible edge in the scroll direction. After a lookahead pass, later non-lookahead
 * results only go to approachLayoutInfo, and lookahead scroll-backs larger than 1dp are smoothed
 * by scrollDeltaAnimation.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs

class LazyListScrollState(
    initialFirstVisibleItemIndex: Int,
    initialFirstVisibleItemScrollOffset: Int
) : ScrollableState {
    /**
     * Set by the first lookahead result and never cleared here. From then on, non-lookahead
     * results no longer touch layoutInfo, the position or the flags.
     */
    var hasLookaheadPassOccurred = false

    /** Result of an approach pass that arrived after a lookahead pass. */
    var approachLayoutInfo: LazyListLayoutResult? = null

    /**
     * Pixels asked for by onScroll but not yet taken by measure. applyMeasureResult subtracts each
     * result's consumedScroll, and between drags the value must stay within ±0.5.
     */
    var scrollToBeConsumed = 0f

    /**
     * While this is null, onScroll and scrollToItem cannot force a remeasure, so requested scroll
     * stays pending.
     */
    var remeasurement: RemeasureHandle? = null

    /**
     * An indexToPrefetch of -1 means no prefetch is scheduled.
     */
    val prefetchInfo = PrefetchInfo().apply { indexToPrefetch = -1 }

    val scrollPosition = LazyListScrollPosition(
        initialFirstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset
    )

    /** backing state for [layoutInfo] */
    val layoutInfoState =
        mutableStateOf<LazyListLayoutResult>(EmptyLazyListLayoutResult, neverEqualPolicy())

    val interactionTracker = InteractionTracker()

    /**
     * Both signs are flipped, so dispatchRawDelta(10f) calls onScroll(-10f). If all of that is
     * consumed, 10f is returned.
     */
    val scrollableState = ScrollableState { -onScroll(-it) }

    /**
     * A constant true, so the prefetch branches below always run.
     */
    val prefetchingEnabled = true

    val remeasurementCapture = RemeasurementCapture(this)

    val firstLayoutAwaiter = FirstLayoutAwaiter()

    val beyondBoundsInfo = androidx.compose.foundation.lazy.layout.a()

    val pinnedItems = PinnedItemList()

    val prefetchState = ItemPrefetchState(NestedPrefetch(this, initialFirstVisibleItemIndex))

    val prefetchScope = ListPrefetchScope(this)

    val itemAnimator = ItemAnimator()

    val placementScopeInvalidator = invalidatorState()

    /**
     * Structural equality means writing the same flag again does not invalidate readers.
     */
    val canScrollForwardState = mutableStateOf(false, structuralEqualityPolicy())

    val canScrollBackwardState = mutableStateOf(false, structuralEqualityPolicy())

    val measurementScopeInvalidator = invalidatorState()

    /** Animates away the scroll difference between lookahead passes. */
    var scrollDeltaAnimation = AnimationState(
        Float.VectorConverter,
        0f,
        AnimationVector1D(0f),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false
    )

    /**
     * The index of the first item that is visible.
     */
    val firstVisibleItemIndex: Int get() = scrollPosition.indexState.intValue

    /**
     * The scroll offset of the first visible item.
     */
    val firstVisibleItemScrollOffset: Int get() = scrollPosition.scrollOffsetState.intValue

    /**
     * The result of the last layout pass. This property is observable and is updated after
     * every scroll or remeasure.
     */
    val layoutInfo: LazyListLayoutResult get() = layoutInfoState.value

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        // Waiting for the first layout means the block, such as scrollToItem's remeasure, runs
        // against a list that has been measured.
        firstLayoutAwaiter.awaitFirstLayout()
        scrollableState.scroll(scrollPriority, block)
    }

    fun applyMeasureResult(
        result: LazyListLayoutResult,
        isLookingAhead: Boolean,
        visibleItemsStayedTheSame: Boolean
    ) {
        val firstVisibleItem = result.firstVisibleItem
        // Order matters: this early return comes before any state is written, so approach passes
        // cannot overwrite lookahead state.
        if (!isLookingAhead && hasLookaheadPassOccurred) {
            // once lookahead runs, approach results are only recorded
            approachLayoutInfo = result
            return
        }
        if (isLookingAhead) {
            hasLookaheadPassOccurred = true
        }
        val visibleItems = result.visibleItemsInfo
        // Backward scrolling is possible unless the list is at index 0 with offset 0. A layout
        // with no first item is treated as index 0, so index 0 with offset 12 gives true.
        canScrollBackwardState.value =
            (firstVisibleItem?.index ?: 0) != 0 || result.firstVisibleItemScrollOffset != 0
        canScrollForwardState.value = result.canScrollForward
        scrollToBeConsumed -= result.consumedScroll
        layoutInfoState.value = result
        // When the visible items are unchanged, only the offset is stored; the key and index are
        // left as they are.
        if (visibleItemsStayedTheSame) {
            val scrollOffset = result.firstVisibleItemScrollOffset
            require(scrollOffset >= 0f) { "scrollOffset should be non-negative ($scrollOffset)" }
            scrollPosition.scrollOffsetState.intValue = scrollOffset
        } else {
            scrollPosition.lastKnownFirstItemKey = firstVisibleItem?.key
            // Skips position updates until a non-empty layout has been seen. For example, a
            // restored index of 40 survives a first measure that reports 0 items.
            if (scrollPosition.hadFirstNotEmptyLayout || result.totalItemsCount > 0) {
                scrollPosition.hadFirstNotEmptyLayout = true
                val scrollOffset = result.firstVisibleItemScrollOffset
                require(scrollOffset >= 0f) { "scrollOffset should be non-negative ($scrollOffset)" }
                scrollPosition.update(firstVisibleItem?.index ?: 0, scrollOffset)
            }
            if (prefetchingEnabled) {
                val info = prefetchInfo
                if (info.indexToPrefetch != -1 && visibleItems.isNotEmpty()) {
                    // Example: visible items are 5..9. Scrolling forward expects 10, so a pending
                    // prefetch of 10 is kept, while any other index is cancelled.
                    val expectedIndex = if (info.wasScrollingForward) {
                        visibleItems.last().index + 1
                    } else {
                        visibleItems.first().index - 1
                    }
                    // the prefetched item is no longer next to the visible ones
                    if (info.indexToPrefetch != expectedIndex) {
                        info.indexToPrefetch = -1
                        (info.currentHandle as PrefetchRequest?)?.cancel()
                        info.currentHandle = null
                    }
                }
            }
        }
        if (isLookingAhead) {
            val scrollBackAmount = result.scrollBackAmount
            val density = result.density
            val coroutineScope = result.coroutineScope
            // Only scroll-backs above 1dp are animated. At density 2 the threshold is 2px, so a
            // 3px scroll-back animates from -3 to 0.
            if (!(scrollBackAmount <= with(density) { 1.dp.toPx() })) {
                // Reading the animation value here without observation keeps measure from
                // subscribing to it.
                Snapshot.withoutReadObservation {
                    val currentDelta = scrollDeltaAnimation.value
                    // A running animation is continued from its current value minus the new
                    // amount. For example, -4 with a 3px scroll-back restarts from -7, so
                    // successive scroll-backs add up instead of jumping.
                    if (scrollDeltaAnimation.isRunning) {
                        scrollDeltaAnimation =
                            scrollDeltaAnimation.copy(value = currentDelta - scrollBackAmount)
                        coroutineScope.launch {
                            scrollDeltaAnimation.animateTo(0f, sequentialAnimation = true)
                        }
                    } else {
                        scrollDeltaAnimation = AnimationState(Float.VectorConverter, -scrollBackAmount)
                        coroutineScope.launch {
                            scrollDeltaAnimation.animateTo(0f)
                        }
                    }
                }
            }
        }
    }

    /**
     * A negative scrollDelta means forward, the same sign rule as onScroll's distance.
     */
    fun prefetchNearbyItems(scrollDelta: Float, layoutInfo: LazyListLayoutResult) {
        if (prefetchingEnabled) {
            val visibleItems = layoutInfo.visibleItemsInfo
            if (visibleItems.isNotEmpty()) {
                val scrollingForward = scrollDelta < 0f
                val indexToPrefetch = if (scrollingForward) {
                    visibleItems.last().index + 1
                } else {
                    visibleItems.first().index - 1
                }
                // Keeps the target within bounds; at the top, scrolling backward from item 0 gives
                // -1 and nothing is scheduled.
                if (indexToPrefetch >= 0 && indexToPrefetch < layoutInfo.totalItemsCount) {
                    val info = prefetchInfo
                    if (indexToPrefetch != info.indexToPrefetch) {
                        // Only a change of direction cancels the earlier request before the new
                        // one replaces currentHandle.
                        if (info.wasScrollingForward != scrollingForward) {
                            (info.currentHandle as PrefetchRequest?)?.cancel()
                        }
                        info.wasScrollingForward = scrollingForward
                        info.indexToPrefetch = indexToPrefetch
                        val owner = prefetchScope.owner
                        // Reading constraints without observation keeps the caller from depending
                        // on layoutInfoState.
                        val childConstraints = Snapshot.withoutReadObservation {
                            owner.layoutInfoState.value.childConstraints
                        }
                        info.currentHandle = owner.prefetchState.schedulePrefetch(indexToPrefetch, childConstraints)
                    }
                    // hurry the prefetch when the item is about to become visible
                    if (scrollingForward) {
                        val lastItem = visibleItems.last()
                        // Marks the prefetch urgent when the next item will enter the viewport
                        // during this scroll. Example: offset 900, size 150, spacing 10 and
                        // viewport end 1000 leave 60px, and a delta of -80 exceeds that, so it is
                        // marked urgent.
                        if (lastItem.offset + lastItem.size + layoutInfo.mainAxisItemSpacing -
                            layoutInfo.viewportEndOffset < -scrollDelta
                        ) {
                            (info.currentHandle as PrefetchRequest?)?.markAsUrgent()
                        }
                    } else {
                        val firstItem = visibleItems.first()
                        // Example: viewport start 0 and first item offset -30 leave 30px hidden; a
                        // delta of 50 exceeds that, so it is marked urgent.
                        if (layoutInfo.viewportStartOffset - firstItem.offset < scrollDelta) {
                            (info.currentHandle as PrefetchRequest?)?.markAsUrgent()
                        }
                    }
                }
            }
        }
    }

    private fun onScroll(distance: Float): Float {
        // A distance in a direction the list cannot scroll returns 0, so all of it is handed back
        // to the caller.
        if (distance < 0 && !canScrollForward || distance > 0 && !canScrollBackward) {
            return 0f
        }
        check(abs(scrollToBeConsumed) <= 0.5f) {
            "entered drag with non-zero pending scroll: $scrollToBeConsumed"
        }
        scrollToBeConsumed += distance

        // scrollToBeConsumed is consumed synchronously during the remeasure
        if (abs(scrollToBeConsumed) > 0.5f) {
            val preScrollToBeConsumed = scrollToBeConsumed
            // The forced remeasure runs applyMeasureResult, which lowers scrollToBeConsumed. The
            // difference is the scroll actually applied, and that is what the item animator
            // receives.
            remeasurement?.forceRemeasure()
            itemAnimator.onScrollApplied(preScrollToBeConsumed - scrollToBeConsumed)
        }

        // Example: for a distance of -100.3 where -100 is consumed, the rest of -0.3 is kept and
        // -100.3 is returned. If the list ends after -60, the rest of -40.3 is cleared and -60 is
        // returned.
        if (abs(scrollToBeConsumed) <= 0.5f) {
            // the fractional rest is kept for later, so the whole distance counts as consumed
            return distance
        } else {
            val scrollConsumed = distance - scrollToBeConsumed
            // the rest is given back to be consumed elsewhere
            scrollToBeConsumed = 0f
            return scrollConsumed
        }
    }

    companion object {
        /**
         * The default [Saver] implementation for [LazyListScrollState].
         */
        val Saver: Saver<LazyListScrollState, *> = listSaver(
            save = {
                listOf(
                    it.firstVisibleItemIndex,
                    it.firstVisibleItemScrollOffset
                )
            },
            restore = {
                LazyListScrollState(it[0], it[1])
            }
        )

        /**
         * Requests the index with offset 0 inside scroll, so it waits for the first layout and the
         * scroll mutation priority; the forced remeasure then applies the position.
         */
        @JvmStatic
        suspend fun scrollToItem(state: LazyListScrollState, index: Int) {
            state.scroll(MutatePriority.Default) {
                state.scrollPosition.requestPosition(index, 0)
                state.remeasurement?.forceRemeasure()
            }
        }
    }
}
