/*
 * Builds nine shared vc5 instances once at class load, each from two constants taken from hf4 or
 * pf5, so callers reuse the same objects instead of allocating new pairs.
 */
package unnamed;

public abstract class ButtonTypePairs {
    public static final vc5 pairA;
    public static final vc5 pairB;
    public static final vc5 pairC;
    public static final vc5 pairD;
    public static final vc5 pairE;
    public static final vc5 pairF;
    public static final vc5 pairG;
    public static final vc5 pairH;
    public static final vc5 pairI;

    static {
        pairA = new vc5(hf4.G, hf4.H);
        pairB = new vc5(pf5.g, pf5.h);
        pairC = new vc5(hf4.E, hf4.F);
        pairD = new vc5(hf4.C, hf4.D);
        pairE = new vc5(pf5.m, pf5.n);
        pairF = new vc5(pf5.i, pf5.j);
        pairG = new vc5(pf5.c, pf5.d);
        pairH = new vc5(pf5.e, pf5.f);
        pairI = new vc5(pf5.k, pf5.l);
    }
}
