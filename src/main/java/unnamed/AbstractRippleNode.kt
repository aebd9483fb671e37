/*
 * Collects interactions from the interaction source once attached and turns them into ripple
 * starts and ends through the abstract hooks. Ripple size and radius are only known after the
 * first remeasure, so events that arrive earlier are queued and replayed in order from
 * onRemeasured. Drawing puts the content first, then any ripples in the container, then the
 * subclass overlay on top.
 */
package unnamed

import kotlinx.coroutines.launch

internal abstract class AbstractRippleNode(
    private val interactionSource: PageEventBus,
    private val bounded: Boolean,
    private val radius: Float,
    private val color: FallbackLongProvider,
    private val rippleAlpha: ReaderConfig,
) : BaseEventHandler(),
    DrawNode,
    Presenter,
    LayoutAwareNode {
    override fun shouldAutoInvalidate(): Boolean = false

    private var rippleContainer: Exchange? = null

    private var rippleRadius: Float = 0f

    private var rippleSize: Long = 0L

    /**
     * Stays false until the first onRemeasured; until then incoming interactions are queued
     * instead of dispatched with a zero size and radius.
     */
    private var hasValidSetup: Boolean = false

    private val pendingRippleEvents = ElementList()

    override fun onAttach() {
        coroutineScope().launch {
            // Each interaction emitted while collection runs at the STARTED lifecycle state is
            // either dispatched at once or held in pendingRippleEvents.
            interactionSource.interactions.lifecycleEvent(lifecycleState = Ask.STARTED) {
                if (hasValidSetup) {
                    dispatchEvent(it)
                } else pendingRippleEvents.add(it)
            }
        }
    }

    abstract fun startRipple(
        interaction: InstantSpec,
        bounded: Long,
        radius: Float
    )

    abstract fun endRipple(
        interaction: InstantSpec
    )

    /**
     * InstantSpec starts a ripple with the current size and radius; the other two event types end
     * the ripple for the press they carry; any other type is ignored.
     */
    fun dispatchEvent(interaction: OpenEvent) {
        when (interaction) {
            is InstantSpec -> startRipple(interaction, rippleSize, rippleRadius)
            is LayoutNodeHolder -> endRipple(interaction.node)
            is DismissEvent -> endRipple(interaction.press)
        }
    }

    abstract fun drawOverlay(
        scope: Event
    )

    override fun draw(u: Event) {
        with(u) {
            drawContent()

            // Nothing is drawn for ripples while rippleContainer is null.
            rippleContainer?.drawRipple(this, rippleRadius, color.resolveColor())

            drawOverlay(this)
        }
    }

    override fun onRemeasured(l: Long) {
        hasValidSetup = true
        val density = NodeUtils.requireLayoutNode(this@AbstractRippleNode).density
        rippleSize = FlagFactory.toSize(l)

        // NaN radius means derive it from density, bounded and size; otherwise the given dp radius
        // is converted to pixels.
        rippleRadius = if (radius.isNaN()) {
            RippleHelpers.computeShadowRadius(
                density,
                bounded,
                rippleSize
            )
        } else {
            with(density) { radius.dpToPx() }
        }

        // Replays queued events in arrival order, then clears the queue so a later remeasure does
        // not start them again.
        if (pendingRippleEvents.size != 0) {
            pendingRippleEvents.forEach {
                dispatchEvent(it)
            }
            pendingRippleEvents.clear()
        }
    }
}
