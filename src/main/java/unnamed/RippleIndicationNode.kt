/*
 * Links a ripple state to an interaction source and draws the node's content through a recorded
 * animation layer. Attaching registers the state with the source and, if the context chain reaches
 * a HostActivity, launches that activity's observeRipple for this node. Detaching releases the
 * layer back to its factory and unregisters the state. Drawing records the content into the
 * state's layer, and placement callbacks keep its root position and size current.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.LocalContext
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class RippleIndicationNode(interactionSource: InteractionSource) :
    ModifierNode(),
    CompositionLocalConsumerModifierNode,
    DrawModifierNode,
    LayoutAwareModifierNode,
    GlobalPositionAwareModifierNode,
    TraversableNode {

    val rippleState = RippleState()
    var interactionSource = interactionSource

    init {
        rippleState.progress.floatValue = 0f
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        interactionSource.rippleStates.add(rippleState)

        // Walk the context wrappers down to the hosting activity
        var context: Context = currentValueOf(LocalContext)
        var activity: HostActivity? = null
        // The loop stops at the first HostActivity or the first context that is not a wrapper; if
        // no activity is found, onAttach returns without observing.
        while (true) {
            if (context is HostActivity) {
                activity = context
                break
            }
            if (context !is ContextWrapper) {
                break
            }
            context = context.baseContext
        }
        val host = activity ?: return

        coroutineScope.launch {
            host.observeRipple(this@RippleIndicationNode)
        }
    }

    override fun onDetach() {
        rippleState.position.value = Offset.Unspecified
        rippleState.size.value = Size.Unspecified
        rippleState.isDrawing = false

        // The layer goes back to the factory it came from and is then cleared, so a later draw
        // creates a fresh one.
        val rippleAnimation = rippleState.currentLayer()

        if (rippleAnimation != null) {
            currentValueOf(CompositionLocals.LocalAnimatableFactory)
                .release(rippleAnimation)
        }
        rippleState.layer.value = null
        interactionSource.rippleStates.remove(rippleState)
    }

    /**
     * Reset clears only geometry and the drawing flag; the layer and the source registration are
     * kept.
     */
    override fun onReset() {
        rippleState.position.value = Offset.Unspecified
        rippleState.size.value = Size.Unspecified
        rippleState.isDrawing = false
    }

    override fun draw(scope: Event) {
        val drawScope = scope.canvasScope

        try {
            rippleState.isDrawing = true

            // Sizes under 1 px after rounding skip the layer and draw the content directly.
            if (drawScope.size.minDimension.roundToInt() >= 1) {
                val factory = currentValueOf(CompositionLocals.LocalAnimatableFactory)
                // A layer already released is replaced by a new one from the factory, and the new
                // one is stored in the state.
                val animation = rippleState.currentLayer()?.takeUnless { it.isReleased } ?: factory.create().also {
                    rippleState.layer.value = it
                }

                val size = drawScope.size
                scope.record(IntSize(size.width.toInt(), size.height.toInt()), { scope.drawContent() }, animation)

                scope.drawLayer(animation)
            } else {
                scope.drawContent()
            }
        } finally {
            // The flag drops even if recording throws, so isDrawing is true only during a draw.
            rippleState.isDrawing = false
        }
    }

    override fun onPlaced(coordinates: Coordinates) {
        rippleState.position.value = coordinates.localToRoot(Offset.Zero)
        rippleState.size.value = coordinates.size.toSize()
    }

    override fun onGloballyPositioned(coordinates: Coordinates2) {
        Snapshot.withoutReadObservation {
            // This updates only when the position is specified, which detach and reset clear, and
            // reads without observation so the callback subscribes to nothing.
            if (rippleState.currentPosition().isSpecified) {
                rippleState.position.value = coordinates.localToRoot(Offset.Zero)
                rippleState.size.value = coordinates.size.toSize()
            }
        }
    }

    override val traverseKey: Any
        get() = EffectSource.Source
}
