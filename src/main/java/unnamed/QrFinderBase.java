/*
 * Scratch count and weight arrays for row readers, plus static helpers that shift one count by a
 * unit according to a weights array and test the proportions of four counts.
 */
package unnamed;

public abstract class QrFinderBase extends BarcodeRowReader {
    public final int[] candidateCounts = new int[8];
    public final int[] leftCounts;
    public final float[] patternWeights = new float[4];
    public final int[] patternCounts = new int[4];
    public final int[] rightCounts;
    public final float[] weightDiffs = new float[4];

    public QrFinderBase() {
        int[] iArr = new int[4];
        this.leftCounts = iArr;
        this.rightCounts = new int[iArr.length];
    }

    /**
     * Decrements the count at the first smallest weight; weights {0.2, -0.5, 0.1, -0.5} pick index
     * 1. fArr needs at least iArr.length entries.
     */
    public static void decrementMinCount(int[] iArr, float[] fArr) {
        int i = 0;
        float f = fArr[0];
        for (int i2 = 1; i2 < iArr.length; i2++) {
            float f2 = fArr[i2];
            if (f2 < f) {
                i = i2;
                f = f2;
            }
        }
        iArr[i] = iArr[i] - 1;
    }

    /**
     * Mirror of decrementMinCount that increments the count at the first largest weight.
     */
    public static void incrementMaxCount(int[] iArr, float[] fArr) {
        int i = 0;
        float f = fArr[0];
        for (int i2 = 1; i2 < iArr.length; i2++) {
            float f2 = fArr[i2];
            if (f2 > f) {
                i = i2;
                f = f2;
            }
        }
        iArr[i] = iArr[i] + 1;
    }

    public static boolean isFinderRatio(int[] iArr) {
        int i = iArr[0] + iArr[1];
        // The first two counts over the total must lie between 0.7916667 and 0.89285713; {4, 4, 1,
        // 1} gives 8/10 = 0.8 and passes.
        float f = (float) i / (iArr[2] + i + iArr[3]);
        if (f < 0.7916667f || f > 0.89285713f) {
            return false;
        }
        int i2 = Integer.MIN_VALUE;
        int i3 = Integer.MAX_VALUE;
        for (int i4 : iArr) {
            if (i4 > i2) {
                i2 = i4;
            }
            if (i4 < i3) {
                i3 = i4;
            }
        }
        // The largest count must also be under ten times the smallest, so when no count is
        // negative, any zero count fails.
        return i2 < i3 * 10;
    }
}
