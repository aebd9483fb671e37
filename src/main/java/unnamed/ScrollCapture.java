/*
 * Walks the semantics tree under a hit path depth-first and hands each scrollable node it finds to
 * the visitor as a ScrollCaptureCandidate. A node qualifies when it is visible, has no invisible
 * property, has non-empty bounds, and carries both a scrollBy action and a scroll range whose
 * maximum is above zero. A qualifying node starts its own recursive walk one depth deeper. Any
 * other node feeds its children into the current walk.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Copy of compose-ui internals (ScrollCapture visitScrollCaptureCandidates: the depth-first walk for scrollable candidates),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class ScrollCapture {

    public static final void traverseSemanticsNodes(PointerHitPath pointerHitPath, int depth, NodeVisitor nodeVisitor) {
        Queue queue = new Queue(new PointerHitPath[16]);
        queue.addAll(pointerHitPath.getChildren(false, false), queue.size);
        while (queue.isNotEmpty()) {
            // Taking from the end makes the queue a stack, so the walk is depth-first.
            PointerHitPath node = (PointerHitPath) queue.removeAt(queue.size - 1);
            boolean visible = FlowTableObserver.isVisible(node);
            SemanticsConfiguration config = node.config;
            LinkedHashMap props = config.props;
            if (visible && !props.containsKey(SemanticsPropertyKeys.invisible)) {
                LayoutCoordinates coordinates = node.findCoordinator();
                Object obj = null;
                if (coordinates == null) {
                    ProvideCompositionSlot.throwIllegalState("Expected semantics node to have a coordinator.");
                    throw null;
                }
                BoundsRect bounds = ComposeUtils2.fontRule(ResultKt.boundsInWindow(coordinates));
                // Zero or negative width or height drops the node and its whole subtree, because
                // its children are never queued.
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    SemanticsPropertyKey semanticsPropertyKey = SemanticsKeys.scrollBy;
                    Object obj2 = config.props.get(semanticsPropertyKey);
                    if (obj2 == null) {
                        obj2 = null;
                    }
                    Function2 scrollBy = (Function2) obj2;
                    Object obj3 = props.get(SemanticsPropertyKeys.scrollRange);
                    if (obj3 != null) {
                        obj = obj3;
                    }
                    ScrollAxisRange scrollAxisRange = (ScrollAxisRange) obj;
                    if (scrollBy == null || scrollAxisRange == null || ((Number) scrollAxisRange.maxValue.invoke()).floatValue() <= 0.0f) {
                        queue.addAll(node.getChildren(false, false), queue.size);
                    } else {
                        int childDepth = depth + 1;
                        nodeVisitor.invoke(new ScrollCaptureCandidate(node, childDepth, bounds, coordinates));
                        // The nested call carries childDepth down, so a scrollable inside a
                        // candidate reports one deeper; from depth 0, an outer list reports 1 and
                        // a list inside it reports 2.
                        traverseSemanticsNodes(node, childDepth, nodeVisitor);
                    }
                }
            }
        }
    }
}
