/*
 * Holds two shared RequestKey instances used as default drag callbacks. It also has a helper that
 * fills in defaulted arguments, builds a DraggableElement and chains it onto a Combinable.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.gestures.DraggableElement;

public abstract class DraggableKt {
    public static final RequestKey defaultFlingBehavior;
    static {
        // Both keys are built from 3 and null and differ only in their last byte: 0 here and 1 for
        // alternateFlingBehavior.
        defaultFlingBehavior = new RequestKey(3, null, (byte) 0);
        alternateFlingBehavior = new RequestKey(3, null, (byte) 1);
    }

    // Bits of mask mark the arguments that take their default value
    public static Combinable draggable$default(final Combinable combinable, final DragState dragState, final Orientation orientation, boolean enabled, PageEventBus pageEventBus, boolean startDragImmediately, Function3 onDragStarted, Function3 onDragStopped, boolean reverseDirection, int mask) {
        // For example, mask 252 (bits 4 through 128) gives enabled true, no event bus, no
        // immediate start, the two shared keys as callbacks and no reversal. dragState and
        // orientation are always taken as passed.
        if ((mask & 4) != 0) {
            enabled = true;
        }
        boolean resolvedEnabled = enabled;
        if ((mask & 8) != 0) {
            pageEventBus = null;
        }
        PageEventBus resolvedEventBus = pageEventBus;
        if ((mask & 16) != 0) {
            startDragImmediately = false;
        }
        boolean resolvedStartDrag = startDragImmediately;
        if ((mask & 32) != 0) {
            onDragStarted = defaultFlingBehavior;
        }
        Function3 resolvedOnDragStarted = onDragStarted;
        if ((mask & 64) != 0) {
            onDragStopped = alternateFlingBehavior;
        }
        // Bits 1 and 2 have no default here.
        if ((mask & 128) != 0) {
            reverseDirection = false;
        }
        // The resolved values go into the element in parameter order, and combinable.then attaches
        // it.
        return combinable.then(new DraggableElement(dragState, orientation, resolvedEnabled, resolvedEventBus, resolvedStartDrag, resolvedOnDragStarted, onDragStopped, reverseDirection));
    }

    public static final RequestKey alternateFlingBehavior;
}
