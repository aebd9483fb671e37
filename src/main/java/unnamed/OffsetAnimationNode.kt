/*
 * Places a FrameCallback from animationSpec at the offset lambda's value plus the owner's center.
 * Reads made inside updateAnimation are observed, so a change to them reruns it. Each draw signals
 * a coroutine that calls updateContent. placeThreshold receives the callback's size in Dp when
 * that size changes.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class OffsetAnimationNode(
    var offset: (Density) -> Offset,
    var placeThreshold: ((DpSize) -> Unit)?,
    var animationSpec: FrameCallbackFactory
) : BaseEventHandler(), PositionAwareNode, DrawNode, SemanticsNode, ObserverNode {

    var animation: FrameCallback? = null
    var centerLazy: DerivedState<Offset>? = null
    var lastSize: IntSize? = null
    var drawSignals: Channel<Unit>? = null
    var view: View? = null
    var density: Density? = null
    var zoom: Float = Float.NaN
    var enabled: Boolean = true
    var size: Long = 9205357640488583168L
    var targetY: Float = Float.NaN
    var targetAlpha: Float = Float.NaN
    var changed: Boolean = true
    val offsetState: SnapshotState<LayoutCoordinates?> = ComposeHelper.createState(null, StatePolicies.neverEqual)
    var offsetInRoot: Long = 9205357640488583168L

    override fun onAttach() {
        onObservedReadsChanged()
        // This is a rendezvous channel: a trySend from draw succeeds only while the loop waits at
        // receive, so draws made during an update are dropped.
        drawSignals = Channel()
        coroutineScope.launch {
            // 每次绘制后刷新内容
            while (true) {
                drawSignals?.receive()
                animation?.updateContent()
            }
        }
    }

    override fun onDetach() {
        // Clearing the reference makes the next updateAnimation build a fresh callback.
        animation?.dismiss()
        animation = null
    }

    val center: Long
        get() {
            var state = centerLazy
            if (state == null) {
                state = derivedStateOf { Coordinates.getOwnerSize(this) }
                centerLazy = state
            }
            return state.value.packed
        }

    fun recreateAnimation() {
        // The old callback is dismissed before its replacement is made; view and density are
        // looked up once and then cached.
        animation?.dismiss()
        val view = this.view ?: requireView(this)
        this.view = view
        val density = this.density ?: requireLayoutNode(this).density
        this.density = density
        animation = animationSpec.create(view, enabled, size, targetY, targetAlpha, changed, density, zoom)
        updateSize()
    }

    fun updateAnimation() {
        var density = this.density
        if (density == null) {
            density = requireLayoutNode(this).density
            this.density = density
        }
        val sourceCenter = offset(density).packed
        // offsetInRoot is set only when both the offset and the center are specified.
        if (isSpecified(sourceCenter) && isSpecified(center)) {
            offsetInRoot = Offset.plus(center, sourceCenter)
            if (animation == null) {
                recreateAnimation()
            }
            animation?.update(offsetInRoot, 9205357640488583168L, zoom)
            updateSize()
            return
        }
        offsetInRoot = 9205357640488583168L
        animation?.dismiss()
    }

    fun updateSize() {
        val animation = animation ?: return
        val density = density ?: return
        val currentSize = animation.size()
        val previous = lastSize
        // 尺寸变化时才通知
        if (previous == null || currentSize != previous.packed) {
            placeThreshold?.invoke(DpSize(density.toDpSize(toSize(animation.size()))))
            lastSize = IntSize(animation.size())
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Because of the never-equal policy, each callback counts as a write, even with the same
        // coordinates object.
        offsetState.value = coordinates
    }

    override fun draw(scope: DrawScope) {
        scope.drawContent()
        drawSignals?.trySend(Unit)
    }

    override fun onObservedReadsChanged() {
        observeReads(this) { updateAnimation() }
    }

    override fun applySemantics(receiver: SemanticsReceiver) {
        // The lambda reads offsetInRoot when semantics are queried, not when they are set.
        receiver.set(OffsetSemantics.key, { Offset(offsetInRoot) })
    }

}
