package unnamed;

/**
 * One flat part of a page beside the fold (CurveUtil.splitBox): its rectangle, the texture u at
 * its left and right side, and whether it shows the front page.
 */
public final class Edge {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float leftU;
    public final float rightU;
    public final boolean onFront;

    public Edge(float left, float top, float right, float bottom, float leftU, float rightU, boolean onFront) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.leftU = leftU;
        this.rightU = rightU;
        this.onFront = onFront;
    }
}
