/*
 * Holds an index and an observable window around the block that contains it. The block start is
 * the index rounded down to a multiple of blockSize; the window widens it by padding on both sides
 * and is clamped at zero. Example: index 23, blockSize 10 and padding 5 give start 20 and window
 * bounds 15 and 35. updateIndex rebuilds the window only when the index changes.
 */
package unnamed;
import kotlin.ranges.IntRange;

public final class PageRange implements ReadableState {
    public final byte blockSize;
    public final short padding;
    public int index;
    public final LicenseStateHolder window;

    public PageRange(int index, int blockSize, int padding) {
        // blockSize must fit in a byte and padding in a short, and blockSize must not be zero
        // because it is used as a divisor.
        this.blockSize = (byte) blockSize;
        this.padding = (short) padding;
        int start = index / blockSize * blockSize;
        this.window = AppUtils2.mutableStateOf(MathUtils.until(Math.max(start - padding, 0), start + blockSize + padding), BangumiSubjectApi.structuralEqualityPolicy);
        this.index = index;
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.window.getValue();
    }

    public final void updateIndex(int index) {
        if (index != this.index) {
            this.index = index;
            byte blockSize = this.blockSize;
            int start = index / blockSize * blockSize;
            short padding = this.padding;
            IntRange range = MathUtils.until(Math.max(start - padding, 0), start + blockSize + padding);
            this.window.setValue(range);
        }
    }
}
