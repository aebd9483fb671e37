/*
 * Builds one ScrollableNode and wraps it in delegate nodes, then turns drags, page keys, pointer
 * scroll events, position requests and semantics actions into scroll work on it. The init block
 * runs in order: the ValueHolder2 readiness flag, a default fling behavior, the ScrollableNode,
 * and then DelayedTimeSource and ScrollOffsetNode, both built on it. Each piece is registered with
 * addDelegate. Key and pointer handlers compute an offset and launch a ScrollAction in nodeScope,
 * while onPosition launches one in scrollScope's own scope. onAttach and onObservedReadsChanged
 * both register the same read observer again.
 */
package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.launch

/**
 * 可滚动节点：处理拖拽、按键翻页、指针滚动事件与语义滚动动作。
 */
class PagerScrollNode(
    ioController: ScrollOffsetSpec,
    adapter: ValueTransformer2?,
    bus: PageEventBus,
    transitionAnimator: Orientation,
    internalDragState: InteractionSource?,
    cursorManager: ScrollBehaviorConfig,
    chapterReparsed: Boolean,
    typographyScale: Boolean
) : AbstractPlaybackController(PlaybackMode.DEFAULT_FILTER, chapterReparsed, bus, transitionAnimator),
    ObservedReadsListener,
    ResultListener, KeyEventListener2, SemanticsContributor {

    // 在 onAttach 中赋值
    var overscrollState: RemotePdfLoader? = null

    // 语义动作，启用后首次生成语义时创建
    var edgeIndicator: BiComparator? = null
    var flingScroll: ScrollAction? = null

    var scrollConfig: InteractionSource? = internalDragState

    // 为空时使用 defaultFlingBehavior
    var flingOverride: ValueTransformer2? = adapter

    val scrollScope = NestedScrollHelper()

    val scrollNode: ValueHolder2

    val defaultFlingBehavior: FlingBehavior

    val scrollLogic: ScrollableNode

    val scrollConnection: DelayedTimeSource

    val scrollOffset: ScrollOffsetNode

    init {
        val flag =
            ValueHolder2()
        // The flag starts out with the same value as chapterReparsed.
        flag.ready = chapterReparsed
        this.addDelegate(flag)
        scrollNode = flag
        val deceleration = androidx.compose.foundation.gestures.a.c
        val stateFlowProvider = StateHolder5(
            ImeControllerBase(
                deceleration
            )
        )
        defaultFlingBehavior =
            FlingBehavior(
                stateFlowProvider
            )
        // scrollConfig and flingOverride are read once, here. Assigning those fields later does
        // not change the values this ScrollableNode was given.
        scrollLogic = ScrollableNode(
            cursorManager,
            scrollConfig,
            flingOverride ?: defaultFlingBehavior,
            transitionAnimator,
            typographyScale,
            this.scrollScope
        )
        scrollConnection = DelayedTimeSource(
            this.scrollLogic,
            chapterReparsed
        )
        val valueOpsSource2 = ScrollOffsetNode(
            transitionAnimator,
            this.scrollLogic,
            typographyScale,
            ioController
        )
        addDelegate(valueOpsSource2)
        scrollOffset = valueOpsSource2
        // The connection node takes the same scrollScope the ScrollableNode uses, so both share
        // one nested-scroll helper.
        addDelegate(ScrollConnectionNode(scrollConnection, this.scrollScope))
        addDelegate(OverscrollNode())
        val scopedResolver = ScopedResolver()
        scopedResolver.handler = scrollOffset
        addDelegate(scopedResolver)
        val onFlingStart = ScrollEdgeCallback(this, 5.toByte())
        val edgeTouchHandler = EdgeListener()
        edgeTouchHandler.handler = onFlingStart
        addDelegate(edgeTouchHandler)
    }

    override fun onResult(engineCollect: SelectionCallback) {
        engineCollect.setActive(false)
    }

    override fun onKeyDown(event: KeyEvent): Boolean {
        if (!isActive) return false
        val keyFilter = BaseBarcodeResult.keyOf(event)
        val isKeyDown =
            KeyActions.keysEqual(keyFilter, KeyActions.backwardKey) ||
                KeyActions.keysEqual(CollectionUtils.keyFromCode(event.keyCode), KeyActions.forwardKey)
        // The backward check uses keyOf(event), while the forward check uses the key built from
        // keyCode. Only those two keys continue.
        if (!isKeyDown) return false
        if (BaseBarcodeResult.typeOf(event) != 2) return false
        if (event.isCtrlPressed) return false
        // Here the low 32 bits of viewportSize give the vertical extent and the high 32 bits the
        // horizontal one.
        val isVertical: Boolean = scrollLogic.orientation == Orientation.Vertical
        val size: Long = scrollOffset.viewportSize
        val quote = if (isVertical) {
            // Example: low bits 1920 on a vertical pager give (0, 1920) for the forward key and
            // (0, -1920) otherwise.
            val pageOffset: Int = (size and 0xffffffffL).toInt()
            ComposeUtils3.packFloats(
                0f,
                if (KeyActions.keysEqual(CollectionUtils.keyFromCode(event.keyCode), KeyActions.forwardKey))
                    pageOffset.toFloat() else -pageOffset.toFloat()
            )
        } else {
            val pageOffset: Int = (size shr 32).toInt()
            ComposeUtils3.packFloats(
                if (KeyActions.keysEqual(CollectionUtils.keyFromCode(event.keyCode), KeyActions.forwardKey))
                    pageOffset.toFloat() else -pageOffset.toFloat(),
                0f
            )
        }
        // Returns true as soon as the scroll is launched, so the key counts as handled before the
        // scroll finishes.
        nodeScope().launch(block = ScrollAction(this, quote, null, 1.toByte()))
        return true
    }

    override fun autoInvalidates() = false

    override fun onAttach() {
        FileManager.observeReads(this, ScopeCallback(this, 2.toByte()))
        overscrollState = RemotePdfLoader.DEFAULT
    }

    /**
     * The drag runs at UserInput priority through scrollLogic.scroll.
     */
    override suspend fun drag(from: ReaderTaskCoroutine) {
        scrollLogic.scroll(
            ScrollPriority.UserInput,
            ReaderCoroutine(from, scrollLogic, null, 12.toByte())
        )
    }

    /**
     * Launched in scrollScope's coroutine scope, not in nodeScope.
     */
    override fun onPosition(from: Long) {
        scrollScope.coroutineScope().launch(block = ScrollAction(this@PagerScrollNode, from, null, 0.toByte()))
    }

    /**
     * Ready while the scroll state is busy or the interaction source reports an interaction. Not
     * ready when the state is idle and the source is null.
     */
    override fun isReady(): Boolean {
        val logic = scrollLogic
        if (!logic.state.isBusy()) {
            val source = logic.interactionSource
            if (source == null || !source.hasInteraction()) return false
        }
        return true
    }

    override fun onKeyUp(event: KeyEvent) = false

    override fun onObservedReadsChanged() {
        FileManager.observeReads(this, ScopeCallback(this, 2.toByte()))
    }

    /** 主阶段的指针滚动事件：未被消费时，按 64dp 换算累计位移后滚动，并消费全部指针。 */
    override fun dispatch(mj: SampleBatch, nj: Stage, l: Long) {
        // The event goes to super at most once, as soon as any pointer passes pointerFilter.
        val pointers = mj.pointers
        for (i in pointers.indices) {
            if (pointerFilter(pointers[i] as JobHandle)) {
                super.dispatch(mj, nj, l)
                break
            }
        }
        if (nj == Stage.Main && mj.eventType == 6) {
            val pendings = mj.pointers
            // If any pointer is already consumed, the event is left to others and nothing scrolls.
            if (pendings.any { (it as JobHandle).isConsumed() }) return
            // This throws if onAttach has not yet set overscrollState.
            overscrollState!!
            val max: Density = ComposeUtils2.layoutNodeOf(this).density
            // Sums the scroll deltas of all pointers into one packed value.
            var newAnchor = DimensionValue(0L)
            pendings.forEach { element ->
                newAnchor =
                    DimensionValue(
                        DimensionValue.plus(
                            newAnchor.packedValue,
                            (element as JobHandle).scrollDelta
                        )
                    )
            }
            // The sum is scaled by minus 64dp in pixels; at density 2.0 that factor is -128.
            val delta = DimensionValue.times(-max.dpToPx(64.0f), newAnchor.packedValue)
            nodeScope().launch(block = ScrollAction(this, delta, null, 2.toByte()))
            // Every pointer is consumed after the scroll is launched, so later handlers see the
            // event as used.
            pendings.forEach { element ->
                (element as JobHandle).consume()
            }
            return
        }
    }

    override fun applySemantics(t: SemanticsBuilder) {
        // Both actions are created only while active, and only when either is missing. Once
        // created they are set on every later pass, even when inactive.
        if (isActive && (edgeIndicator == null || flingScroll == null)) {
            edgeIndicator = BiComparator(this, 18.toByte())
            flingScroll = ScrollAction(this, null)
        }
        edgeIndicator?.let { t.set(SemanticsKeys.scrollAction, LabeledAction(null, it)) }
        flingScroll?.let { t.set(SemanticsKeys.offsetScrollAction, it) }
    }
}
