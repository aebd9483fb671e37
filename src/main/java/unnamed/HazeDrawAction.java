/*
 * Draw callback that paints haze nodes into a draw scope. It first draws packedSize through
 * drawWithDefaults. Then it opens two nested saved and recorded layers, one clipped to the canvas
 * and one scaled by offset, and draws the render node of every node in hazeState whose bounds
 * overlap the haze rectangle. The area offset and each node's offset are applied as translations,
 * and each is undone in a finally block so the canvas state stays balanced. Node bounds and
 * offsets are read between a currentSnapshot, makeWritable and applyObserver sequence whose
 * restore step always runs.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Iterator;

public final class HazeDrawAction implements Function1 {
    /**
     * Handed to drawWithDefaults as its first value before any clipping or scaling.
     */
    public final long packedSize;
    /**
     * Used as both the horizontal and vertical scale factor.
     */
    public final float offset;
    /**
     * Added to hazeState.offsetPacked to give the translation applied before the nodes are drawn.
     */
    public final long packedArea;
    public final MockupSource hazeState;

    public HazeDrawAction(long packedSize, float offset, long packedArea, MockupSource hazeState) {
        this.packedSize = packedSize;
        this.offset = offset;
        this.packedArea = packedArea;
        this.hazeState = hazeState;
    }

    @Override
    public final Object invoke(Object arg1) {
        Canvas2 drawScope = (Canvas2) arg1;
        Canvas2.drawWithDefaults$default(drawScope, this.packedSize, 0L, 0L, 0.0F, null, 0, 126);
        float canvasWidth = BlockCoordinate.width(drawScope.getSize());
        float canvasHeight = BlockCoordinate.height(drawScope.getSize());
        Context2 context = drawScope.getContext();
        // Each save and recorder begin is paired with a recorder end and restore in the matching
        // finally, inner layer first, so an exception in a node draw still unwinds both layers.
        long save = context.save();
        context.getRecorder().begin();
        try {
            ((CanvasCommands) context.target).clipRect(0.0F, 0.0F, canvasWidth, canvasHeight, 1);
            Context2 context2 = drawScope.getContext();
            long save2 = context2.save();
            context2.getRecorder().begin();
            try {
                ((CanvasCommands) context2.target).scale(this.offset, this.offset, 0L);
                long areaOffset = DimensionValue.plus(this.packedArea, this.hazeState.offsetPacked);
                // The translated branch runs only when isNaNPacked holds for the combined offset
                // and the offset is not zero; otherwise the else branch draws the same nodes
                // without that translation.
                if (ComposeUtils3.isNaNPacked(areaOffset) && !DimensionValue.isSameAs(areaOffset, 0L)) {
                    float offsetX = DimensionValue.getX(areaOffset);
                    float offsetY = DimensionValue.getY(areaOffset);
                    ((CanvasCommands) drawScope.getContext().target).translate(offsetX, offsetY);
                    try {
                        Iterator iterator = this.hazeState.nodes.iterator();
                        while (iterator.hasNext()) {
                            HazeNode node = (HazeNode) iterator.next();
                            // Drawing a hazeChild node from here is rejected with an exception,
                            // which aborts the whole draw after the finally blocks unwind.
                            if (node.isHazeChild) {
                                throw new IllegalArgumentException("Modifier.haze nodes can not draw Modifier.hazeChild nodes. This should not happen if you are providing correct values for zIndex on Modifier.haze. Alternatively you can use can `canDrawArea` to to filter out parent areas.");
                            }
                            // Rebuilt for every node from the hazeState offset and size, so it
                            // reflects those fields as they stand when each node is reached.
                            Rect2 hazeRect = ComposeUtils.rectFromOffsetAndSize(this.hazeState.offsetPacked, this.hazeState.sizePacked);
                            // node state is read inside its own snapshot observer scope
                            Snapshot snapshot = UiHelpers2.currentSnapshot();
                            Function1 observer = snapshot != null ? snapshot.readObserver() : null;
                            Snapshot previous = UiHelpers2.makeWritable(snapshot);
                            Rect2 bounds;
                            try {
                                bounds = node.bounds();
                            } finally {
                                // Runs in finally, so the captured snapshot and read observer are
                                // handed back even when bounds() throws.
                                UiHelpers2.applyObserver(snapshot, previous, observer);
                            }
                            // only nodes overlapping the haze area are drawn
                            if (bounds == null || !hazeRect.overlaps(bounds)) {
                                continue;
                            }
                            Snapshot offsetSnapshot = UiHelpers2.currentSnapshot();
                            Function1 offsetObserver = offsetSnapshot != null ? offsetSnapshot.readObserver() : null;
                            Snapshot previousOffsetSnapshot = UiHelpers2.makeWritable(offsetSnapshot);
                            long nodeOffset;
                            try {
                                nodeOffset = node.packedOffset();
                                // A non-finite offset is treated as zero, so the node is drawn
                                // without its own translation.
                                if (!ComposeUtils3.isFinite(nodeOffset)) {
                                    nodeOffset = 0L;
                                }
                            } finally {
                                UiHelpers2.applyObserver(offsetSnapshot, previousOffsetSnapshot, offsetObserver);
                            }
                            // Nodes whose offset is zero, or for which isNaNPacked is false, are
                            // drawn in place without an extra translation.
                            if (!ComposeUtils3.isNaNPacked(nodeOffset) || DimensionValue.isSameAs(nodeOffset, 0L)) {
                                AnimationHandle handle = node.animationHandle();
                                // A disabled handle is skipped.
                                if (handle != null && handle.disabled) {
                                    handle = null;
                                }
                                if (handle != null) {
                                    long size = handle.size;
                                    // Width is in the high 32 bits and height in the low 32; if
                                    // either is zero or negative the node is skipped, for example
                                    // a packed size with width 0.
                                    if ((int) (size >> 32) <= 0 || (int) (size & 0xffffffffL) <= 0) {
                                        handle = null;
                                    }
                                }
                                if (handle != null) {
                                    ReaderUtils.drawRenderNode(drawScope, handle);
                                }
                                continue;
                            }
                            float nodeOffsetX = DimensionValue.getX(nodeOffset);
                            float nodeOffsetY = DimensionValue.getY(nodeOffset);
                            ((CanvasCommands) drawScope.getContext().target).translate(nodeOffsetX, nodeOffsetY);
                            try {
                                AnimationHandle handle = node.animationHandle();
                                if (handle != null && handle.disabled) {
                                    handle = null;
                                }
                                if (handle != null) {
                                    long size = handle.size;
                                    if ((int) (size >> 32) <= 0 || (int) (size & 0xffffffffL) <= 0) {
                                        handle = null;
                                    }
                                }
                                if (handle != null) {
                                    ReaderUtils.drawRenderNode(drawScope, handle);
                                }
                            } finally {
                                ((CanvasCommands) drawScope.getContext().target).translate(-nodeOffsetX, -nodeOffsetY);
                            }
                        }
                    } finally {
                        ((CanvasCommands) drawScope.getContext().target).translate(-offsetX, -offsetY);
                    }
                } else {
                    // Same per-node loop as the branch above, without the area translation.
                    Iterator iterator = this.hazeState.nodes.iterator();
                    while (iterator.hasNext()) {
                        HazeNode node = (HazeNode) iterator.next();
                        if (node.isHazeChild) {
                            throw new IllegalArgumentException("Modifier.haze nodes can not draw Modifier.hazeChild nodes. This should not happen if you are providing correct values for zIndex on Modifier.haze. Alternatively you can use can `canDrawArea` to to filter out parent areas.");
                        }
                        Rect2 hazeRect = ComposeUtils.rectFromOffsetAndSize(this.hazeState.offsetPacked, this.hazeState.sizePacked);
                        Snapshot snapshot = UiHelpers2.currentSnapshot();
                        Function1 observer = snapshot != null ? snapshot.readObserver() : null;
                        Snapshot previous = UiHelpers2.makeWritable(snapshot);
                        Rect2 bounds;
                        try {
                            bounds = node.bounds();
                        } finally {
                            UiHelpers2.applyObserver(snapshot, previous, observer);
                        }
                        if (bounds == null || !hazeRect.overlaps(bounds)) {
                            continue;
                        }
                        Snapshot offsetSnapshot = UiHelpers2.currentSnapshot();
                        Function1 offsetObserver = offsetSnapshot != null ? offsetSnapshot.readObserver() : null;
                        Snapshot previousOffsetSnapshot = UiHelpers2.makeWritable(offsetSnapshot);
                        long nodeOffset;
                        try {
                            nodeOffset = node.packedOffset();
                            if (!ComposeUtils3.isFinite(nodeOffset)) {
                                nodeOffset = 0L;
                            }
                        } finally {
                            UiHelpers2.applyObserver(offsetSnapshot, previousOffsetSnapshot, offsetObserver);
                        }
                        // Same choice as in the translated branch: a zero or non-NaN-flagged
                        // offset draws in place.
                        if (!ComposeUtils3.isNaNPacked(nodeOffset) || DimensionValue.isSameAs(nodeOffset, 0L)) {
                            AnimationHandle handle = node.animationHandle();
                            if (handle != null && handle.disabled) {
                                handle = null;
                            }
                            if (handle != null) {
                                long size = handle.size;
                                if ((int) (size >> 32) <= 0 || (int) (size & 0xffffffffL) <= 0) {
                                    handle = null;
                                }
                            }
                            if (handle != null) {
                                ReaderUtils.drawRenderNode(drawScope, handle);
                            }
                            continue;
                        }
                        float nodeOffsetX = DimensionValue.getX(nodeOffset);
                        float nodeOffsetY = DimensionValue.getY(nodeOffset);
                        ((CanvasCommands) drawScope.getContext().target).translate(nodeOffsetX, nodeOffsetY);
                        try {
                            AnimationHandle handle = node.animationHandle();
                            if (handle != null && handle.disabled) {
                                handle = null;
                            }
                            if (handle != null) {
                                long size = handle.size;
                                if ((int) (size >> 32) <= 0 || (int) (size & 0xffffffffL) <= 0) {
                                    handle = null;
                                }
                            }
                            if (handle != null) {
                                ReaderUtils.drawRenderNode(drawScope, handle);
                            }
                        } finally {
                            ((CanvasCommands) drawScope.getContext().target).translate(-nodeOffsetX, -nodeOffsetY);
                        }
                    }
                }
            } finally {
                // Closes the scaled layer before the clipped layer is closed below, keeping the
                // nesting order of the saves.
                context2.getRecorder().end();
                context2.restore(save2);
            }
        } finally {
            // Ends the recording and restores the state saved before clipping, even after an
            // exception.
            DrawContextUtils.endAndRestore(context, save);
        }
        // The drawing happens only through side effects on drawScope; the return value carries no
        // data.
        return Unit.INSTANCE;
    }
}
