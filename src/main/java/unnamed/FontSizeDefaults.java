/*
 * Copies eight long values from fe3 into named constants at class load, giving callers a fixed set
 * to read without going to fe3 directly.
 */
package unnamed;

public abstract class FontSizeDefaults {
    public static final long sizeA;
    public static final long sizeB;
    public static final long sizeC;
    public static final long sizeD;
    public static final long sizeE;
    public static final long sizeF;
    public static final long sizeG;
    public static final long sizeH;

    static {
        sizeA = fe3.c;
        sizeB = fe3.e;
        sizeC = fe3.z;
        sizeD = fe3.E;
        sizeE = fe3.J;
        sizeF = fe3.w;
        sizeG = fe3.C;
        sizeH = fe3.H;
    }
}
