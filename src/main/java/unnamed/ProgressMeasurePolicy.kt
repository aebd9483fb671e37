/*
 * Measures the single child and reports the child's own size. On every pass that is not lookahead,
 * and on the first lookahead pass, it derives anchors and a target from the measured size and
 * constraints. When the anchors change, it stores them and moves the drag state to the target's
 * position under the state's mutex. If the mutex is busy, it records the target instead.
 */
package unnamed

class ProgressMeasurePolicy : BaseEventHandler(), IntrinsicMeasureBlock {
    lateinit var progressState: ProgressHolder
    lateinit var pairProvider: (PackedSize, ConstraintsHolder) -> Pair<*, *>
    lateinit var orientation: Orientation
    var initialized = false

    /**
     * Clearing the flag makes the next lookahead pass recompute the anchors.
     */
    override fun resetFlag() {
        initialized = false
    }

    override fun measure(measureScope: MeasureScope, init: Measurable, constraints: Long): MeasureResult {
        val v = init.measure(constraints)

        if (!measureScope.isLookingAhead() ||
            !initialized
        ) {
            val packedValue = PackedSize(ComposeHelper.packSize(v.width, v.height))
            val pair = ConstraintsHolder(constraints)
            val (param, packedUShort) = pairProvider(packedValue, pair)
            val fadeState = progressState
            val anchors = param as ResultBase
            if (fadeState.anchors() != anchors) {
                fadeState.anchorsState.value = anchors
                val mutex = fadeState.mutatorMutex.mutex
                // `tryLock` never suspends, which keeps measurement synchronous while a drag is
                // running.
                val locked = mutex.tryLock()
                if (locked) {
                    try {
                        val dragScope = fadeState.dragScope
                        val position = fadeState.anchors().positionOf(packedUShort)
                        if (!position.isNaN()) {
                            ZoomState.dragTo(dragScope, position)
                            fadeState.setDragTarget(null)
                        }
                        fadeState.setCurrentValue(packedUShort)
                    } finally {
                        mutex.unlock()
                    }
                }
                // Another drag holds the mutex: remember the target for later
                if (!locked) {
                    fadeState.setDragTarget(packedUShort)
                }
            }
        }
        // Once a lookahead pass has run, later lookahead passes skip the anchor update.
        initialized = measureScope.isLookingAhead() || initialized
        return measureScope.measure(v.width, v.height, emptyMap(), AlignmentHelper(measureScope, this, v, 8.toByte()))
    }
}
