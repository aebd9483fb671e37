package unnamed;

/**
 * The vertex arrays of one page-curl frame that CurveUtil.computeFlip fills and the renderer
 * uploads: bands (6 floats each) of the curled page, ticks (5 floats each) of the flat side,
 * back quads (fold edge shading) and front quads (cast shadow), each quad 8 floats written from
 * two cursors that move outward from the middle of their array.
 */
public final class FlipState {
    /** At most 656 bands of 6 floats (CurveUtil.addBand). */
    public final float[] bands = new float[656 * 6];
    /** At most 352 ticks of 5 floats (CurveUtil.addTick). */
    public final float[] ticks = new float[352 * 5];
    /** Back quads grow both ways from CurveUtil.baseIndex. */
    public final float[] backVerts = new float[CurveUtil.baseIndex * 2];
    /** Front quads grow down from CurveUtil.baseOffset and up from baseOffset + 88. */
    public final float[] frontVerts = new float[CurveUtil.baseOffset * 2 + 88];
    /** Cursors [upper, lower] into backVerts and frontVerts. */
    public final int[] backOffsets = new int[2];
    public final int[] frontOffsets = new int[2];
    public int bandCount;
    public int tickCount;
    /** Index of the first tick of the second pass or strip. */
    public int tickStart;
    public int backStart;
    public int backEnd;
    public int frontStart;
    public int frontEnd;
    /** The first tick's u, the far edge of the flat side. */
    public float extent;
    /** 1, or -1 when the bottom is mirrored: the scale of every quad's x. */
    public float mirror = 1.0f;

    /** kind tells the renderer's two set-ups apart; both start from the same empty frame. */
    public FlipState(byte kind) {
    }
}
