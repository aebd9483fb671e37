/*
 * Immutable record of one scroll-capture candidate: its hit-path node, its depth, its viewport
 * bounds in window coordinates and its layout coordinates, with a toString that lists all four.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final Coordinates coordinates;
    public final int depth;
    public final PointerHitPath node;
    public final BoundsRect viewportBoundsInWindow;

    public ScrollCaptureCandidate(PointerHitPath identityElement, int i, BoundsRect boundsRect, Coordinates layoutCoordinates) {
        this.node = identityElement;
        this.depth = i;
        this.viewportBoundsInWindow = boundsRect;
        this.coordinates = layoutCoordinates;
    }

    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
