/*
 * Draws tinted circles over a tile layer, one per layout event, each kept as a record in a store
 * keyed by that event. A layout pass finishes every existing record, adds a new one and launches
 * its start task. A tap finishes and removes the record for its event, and detach clears the
 * store. Each draw walks the store, fixes a record's start radius and centers from the canvas the
 * first time it is seen, then derives radius, center and alpha from the record's animated values.
 */
package unnamed

import kotlinx.coroutines.launch

class HighlightLayer(
    cv: PageEventBus,
    visible: Boolean,
    scale: Float,
    kv: SuspendHolder,
    lv: ReaderConfig,
) : TileLayer(cv, visible, scale, kv, lv) {
    /**
     * Values are cast back to HighlightRecord, and the metadata array is walked directly in groups
     * of eight byte slots instead of through an iterator.
     */
    val highlights = HighlightStore()

    /**
     * Records are dropped here without being marked active or having their jobs completed.
     */
    override fun onDetach() {
        highlights.clear()
    }

    override fun onLayout(event: InstantSpec, timestamp: Long, scale: Float) {
        val store = highlights
        val values = store.values
        val metadata = store.metadata
        // lastIndex is the last group to scan; a metadata array shorter than two longs makes it
        // negative and the scan is skipped.
        val lastIndex = metadata.size - 2
        // Scans each group of 8 metadata slots and finishes every stored record.
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // A group that fails this mask test is skipped whole, without looking at its
                // bytes.
                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // count is 8 before lastIndex and 7 at it: with lastIndex 2, group 0 gives
                    // inv(-2) = 1, ushr 31 = 0, so 8; group 2 gives inv(0) = -1, ushr 31 = 1, so
                    // 7.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                        // Only a low byte below 128 marks a slot holding a record; the shift by 8
                        // below moves to the next slot, e.g. group 1, slot 3 is value 11.
                        if ((0xffL and slots) < 128L) {
                            val index = (group shl 3) + slot
                            val record = values[index] as HighlightRecord
                            // Older records are finished before the new one is added, each marked
                            // active with its job completed.
                            record.active.value = true
                            record.job.complete(Unit)
                        }
                        slots = slots shr 8
                    }
                    // A short count means the last group was just scanned, so the loop ends.
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }

        val bounded = isShown
        // Previous bounds from the event's timestamp are kept only when the layer is shown;
        // otherwise the record gets null.
        val previousBounds = if (bounded) DimensionValue(event.timestamp) else null
        val record = HighlightRecord(previousBounds, scale, bounded)
        store.put(event, record)

        launchScope().launch(block = HighlightStartTask(record, this, event, null, 11))
        NodeInvalidation.markDirty(this)
    }

    override fun onDraw(event: Event) {
        val canvasScope = event.canvasScope
        alphaSource.invoke()
        if (0.1f != 0.0f) {
            val store = highlights
            val values = store.values
            val metadata = store.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val record = values[index] as HighlightRecord
                                val baseColor = ColorValue.withAlpha(0.1f, colorSource.current())
                                val centerProgress = record.centerProgress
                                // Start radius, origin and target center are set on the first draw
                                // that sees the record and kept afterwards; e.g. a 400 by 200
                                // canvas gives a start radius of 0.3 * 400 = 120 and a target
                                // center of (200, 100).
                                if (record.startRadius == null) {
                                    val size = canvasScope.size()
                                    record.startRadius = Math.max(SizeValue.width(size), SizeValue.height(size)) * 0.3f
                                }
                                if (record.origin == null) {
                                    val center = canvasScope.center()
                                    record.origin = DimensionValue(center)
                                }
                                if (record.targetCenter == null) {
                                    val target = Points.pack(
                                        SizeValue.width(canvasScope.size()) / 2.0f,
                                        SizeValue.height(canvasScope.size()) / 2.0f,
                                    )
                                    record.targetCenter = DimensionValue(target)
                                }
                                // Alpha stays 1 while the record is active but not yet faded in;
                                // otherwise it follows the fade value.
                                val alpha = if (record.active.value && !record.fadedIn.value) 1.0f
                                else (record.fadeAlpha.value() as Number).toFloat()
                                val startRadius = record.startRadius!!
                                // Radius comes from startRadius, targetRadius and radiusProgress;
                                // each center coordinate comes from its origin, its target and the
                                // shared centerProgress.
                                val radius = Interpolation.lerp(
                                    startRadius,
                                    record.targetRadius,
                                    (record.radiusProgress.value() as Number).toFloat(),
                                )
                                val originX = DimensionValue.x(record.origin!!.packed)
                                val centerX = Interpolation.lerp(
                                    originX,
                                    DimensionValue.x(record.targetCenter!!.packed),
                                    (centerProgress.value() as Number).toFloat(),
                                )
                                val originY = DimensionValue.y(record.origin!!.packed)
                                val center = Points.pack(
                                    centerX,
                                    Interpolation.lerp(
                                        originY,
                                        DimensionValue.y(record.targetCenter!!.packed),
                                        (centerProgress.value() as Number).toFloat(),
                                    ),
                                )
                                // The fade scales the base alpha: a fade of 0.5 over a base of 0.1
                                // gives 0.05.
                                val drawColor = ColorValue.withAlpha(ColorValue.alpha(baseColor) * alpha, baseColor)
                                // Bounded records are clipped to the canvas rectangle, and the
                                // finally block restores the draw state even if drawing throws, so
                                // the clip does not reach later records.
                                if (record.bounded) {
                                    val width = SizeValue.width(canvasScope.size())
                                    val height = SizeValue.height(canvasScope.size())
                                    val drawState = canvasScope.drawState
                                    val savedSize = drawState.currentSize()
                                    drawState.canvas().save()
                                    try {
                                        (drawState.transform as ClipTransform).clipRect(0.0f, 0.0f, width, height, 1)
                                        DrawUtil.drawCircle(event, drawColor, radius, center, null, 120)
                                    } finally {
                                        DrawStateUtil.restore(drawState, savedSize)
                                    }
                                } else {
                                    DrawUtil.drawCircle(event, drawColor, radius, center, null, 120)
                                }
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) {
                            return
                        }
                    }
                    if (group == lastIndex) {
                        return
                    }
                    group++
                }
            }
        }
    }

    override fun onTap(event: InstantSpec) {
        // A tap with no stored record for its event does nothing; otherwise the record is removed
        // and finished the same way onLayout finishes older ones.
        val record = highlights.remove(event) as HighlightRecord?
        if (record != null) {
            record.active.value = true
            record.job.complete(Unit)
        }
    }
}
