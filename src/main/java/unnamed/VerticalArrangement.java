/*
 * Computes vertical start offsets for children from their sizes, with no gaps between them.
 * Variant 0 packs children against the end, and any other variant against the start. The public
 * constructor always selects the start layout.
 */
package unnamed;

public final class VerticalArrangement implements VerticalArranger {
    public final byte variant;

    @Override // unnamed.VerticalArranger
    public final void arrange(DensityScope density, int i, int[] iArr, int[] iArr2) {
        switch (this.variant) {
            // Example: with i = 100 and sizes {20, 30}, the sum is 50, so the offsets are 50 and
            // 70. If the sizes exceed i, the first offset is negative. iArr2 must be at least as
            // long as iArr.
            case 0:
                int i2 = 0;
                for (int i3 : iArr) {
                    i2 += i3;
                }
                int length2 = iArr.length;
                // items are packed against the end of the available space
                int i4 = i - i2;
                int i6 = 0;
                int i7 = 0;
                while (i6 < length2) {
                    int i8 = iArr[i6];
                    iArr2[i7] = i4;
                    i4 += i8;
                    i6++;
                    i7++;
                }
                return;
            // Offsets are running sums from 0. For sizes {20, 30} they are 0 and 20, whatever i
            // is.
            default:
                int length5 = iArr.length;
                int i9 = 0;
                int i10 = 0;
                int i11 = 0;
                while (i9 < length5) {
                    int i12 = iArr[i9];
                    iArr2[i11] = i10;
                    i10 += i12;
                    i9++;
                    i11++;
                }
                return;
        }
    }

    public final String toString() {
        switch (this.variant) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }

    /**
     * Always sets variant 1, so instances built here arrange from the top and print as
     * Arrangement#Top.
     */
    public VerticalArrangement() {
        this.variant = 1;
    }
}
