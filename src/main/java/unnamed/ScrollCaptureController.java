/*
 * Answers a view's scroll-capture search. It collects capture candidates from the node tree, sorts
 * them with a two-key comparator and offers the best one as a ScrollCaptureTarget. The target's
 * visible rect is the candidate's bounding box within its root, and its position is the viewport's
 * top-left corner. Its scroll bounds are the viewport bounds. A CaptureCallback receives the
 * candidate node, the bounds, a coroutine scope built from the given context, and this controller,
 * which owns an enabled state that starts as false.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;
import android.view.View;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureController {

    public final LicenseStateHolder enabled = AppUtils2.createMutableState(false, SnapshotPolicies.structuralEqualityPolicy);

    public final void onScrollCaptureSearch(View view, StreamFactory listener, ScopeContext context, Consumer<ScrollCaptureTarget> resultConsumer) {
        ItemVector candidates = new ItemVector(new ScrollCaptureCandidate[16]);
        // Each visited node is passed to the vector's add method. Afterwards only the first size
        // slots of the backing array are sorted.
        ReaderComposeUtils.visitNodes(listener.create(), 0, new FunctionReferenceAdapter(1, candidates, ItemVector.class, "add", "add(Ljava/lang/Object;)Z", 8));
        ChainedComparator comparator = ComparisonUtil.comparatorOf(SharedLambdas.primaryKey, SharedLambdas.secondaryKey);
        Arrays.sort(candidates.items, 0, candidates.size, comparator);
        // after sorting, the preferred candidate is the last one
        Object last;
        if (candidates.isEmpty()) {
            last = null;
        } else {
            last = candidates.items[candidates.size - 1];
        }
        ScrollCaptureCandidate bestCandidate = (ScrollCaptureCandidate) last;
        // With no candidates the consumer is never called, so the search reports no target.
        if (bestCandidate == null) {
            return;
        }
        BoundsRect bounds = bestCandidate.viewportBoundsInWindow;
        CoroutineScope scope = CoroutineScopes.CoroutineScope(context);
        CaptureCallback callback = new CaptureCallback(bestCandidate.node, bounds, scope, this);
        Coordinates coordinates = bestCandidate.coordinates;
        Rect2 rect2 = LayoutCoordinatesUtils.findRoot(coordinates).boundingBoxOf(coordinates, true);
        // x is taken from the high 32 bits of the packed pair and y from the low 32 bits, giving
        // the viewport's window position.
        long packed = ReaderUtils.packIntPair(bounds.left, bounds.top);
        Rect compatRect = BookCoverUi.toRect(ComposeUtils2.toIntBounds(rect2));
        ScrollCaptureTarget target = new ScrollCaptureTarget(view, compatRect, new Point((int) (packed >> 32), (int) (packed & 0xFFFFFFFFL)), callback);
        target.setScrollBounds(BookCoverUi.toRect(bounds));
        resultConsumer.accept(target);
    }
}
