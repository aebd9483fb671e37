/*
 * Accessibility delegate for a RecyclerView that hands events, node info and scroll actions to the
 * view's layout manager. It does so only when the recycler view's m0() returns false and a layout
 * manager is attached. Scroll-forward and scroll-backward actions scroll by one page on each axis
 * that can move. A page is the view's size, or its visible size when the view is untransformed,
 * less the values from two layout-manager calls per axis. The action returns true only when a
 * scroll was issued.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final RecyclerView recyclerView;
    public ItemDelegate itemDelegate;

    /**
     * itemDelegate has no initializer, so every new instance builds its own ItemDelegate around
     * itself.
     */
    public RecyclerViewAccessibilityDelegate(RecyclerView recycler_view) {
        this.recyclerView = recycler_view;
        ItemDelegate delegate = this.itemDelegate;
        if (delegate != null) {
            this.itemDelegate = delegate;
            return;
        }
        this.itemDelegate = new ItemDelegate(this);
    }

    @Override
    public final void c(View host, AccessibilityEvent event) {
        super.c(host, event);
        if (host instanceof RecyclerView) {
            RecyclerView recyclerView = this.recyclerView;
            if (!recyclerView.m0()) {
                RecyclerView hostView = (RecyclerView) host;
                if (hostView.getLayoutManager() != null) {
                    hostView.getLayoutManager().U(event);
                }
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view,
            AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a);
        RecyclerView recyclerView = this.recyclerView;
        // The layout manager adds to the node only under the same conditions the other overrides
        // use: m0() false and a layout manager present.
        if (!recyclerView.m0() && recyclerView.getLayoutManager() != null) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView recyclerView2 = layoutManager.b;
            layoutManager.V(recyclerView2.c, recyclerView2.O0, accessibilityNodeInfoCompat);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // Handling by the base delegate comes first. Only actions it does not consume reach the
        // scroll logic.
        if (super.performAccessibilityAction(view, action, bundle)) return true;
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.m0() && recyclerView.getLayoutManager() != null) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            Recycler recycler = layoutManager.b.c;
            // Starts with the layout manager's own dimensions, which are kept when the view is
            // transformed or has no visible area.
            int height = layoutManager.o;
            int width = layoutManager.n;
            Rect rect = new Rect();
            // prefer the visible on-screen size when the view is not transformed
            if (layoutManager.b.getMatrix().isIdentity() && layoutManager.b.getGlobalVisibleRect(rect)) {
                height = rect.height();
                width = rect.width();
            }
            int vertical;
            int horizontal;

            // Example: a visible height of 1000 and G() plus D() of 50 give vertical 950. Each
            // axis gets a nonzero distance only if it can scroll in the requested direction.
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                if (layoutManager.b.canScrollVertically(1)) {
                    vertical = height - layoutManager.G() - layoutManager.D();
                } else {
                    vertical = 0;
                }
                if (layoutManager.b.canScrollHorizontally(1)) {
                    horizontal = width - layoutManager.E() - layoutManager.F();
                } else {
                    horizontal = 0;
                }
            } else if (action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                vertical = 0;
                horizontal = 0;
            } else {
                // The backward page is the negated forward page, e.g. -950 for the example above.
                if (layoutManager.b.canScrollVertically(-1)) {
                    vertical = -(height - layoutManager.G() - layoutManager.D());
                } else {
                    vertical = 0;
                }
                if (layoutManager.b.canScrollHorizontally(-1)) {
                    horizontal = -(width - layoutManager.E() - layoutManager.F());
                } else {
                    horizontal = 0;
                }
            }
            // When neither axis can move, for example at both ends of the content, no scroll is
            // issued and the method returns false.
            if (vertical != 0 || horizontal != 0) {
                layoutManager.b.D0(horizontal, vertical, Integer.MIN_VALUE, true);
                return true;
            }
        }
        return false;
    }

}
