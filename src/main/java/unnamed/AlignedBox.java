/*
 * Tracks a box whose size is packed into one long, width in the high 32 bits and height in the low
 * 32, and clamps that size into bounds read from the alignment long. setSize and setAlignment
 * store a new value only when it differs, then call updatePosition, which derives x, y and the
 * centring offset; subclasses supply measuring and painting.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public abstract class AlignedBox {
    public int x;
    public int y;
    public long size = FlagFactory.packSize(0, 0);
    public long alignment = AlignmentDefaults.DEFAULT;
    public long offset = 0L;

    // Clamps the size into the alignment bounds and centres the result.
    public final void updatePosition() {
        long currentSize = this.size;
        long bounds = this.alignment;
        this.x = MathUtils.coerceIn((int) (currentSize >> 32), AlignmentUtils.minX(bounds), AlignmentUtils.maxX(bounds));
        int newY = MathUtils.coerceIn((int) (this.size & 4294967295L), AlignmentUtils.minY(bounds), AlignmentUtils.maxY(bounds));
        this.y = newY;
        long packedSize = this.size;
        // Each axis of the offset is half the gap between clamped and raw size: width 100 clamped
        // to 80 gives x 80 and offset x (80 - 100) / 2 = -10, while an unclamped axis gives 0.
        this.offset = ReaderUtils.packIntPair((this.x - ((int) (packedSize >> 32))) / 2, (newY - ((int) (packedSize & 4294967295L))) / 2);
    }

    public Object getParentData() {
        return null;
    }

    public int getWidth() {
        return (int) (this.size >> 32);
    }

    public int getHeight() {
        return (int) (this.size & 4294967295L);
    }

    public abstract int measure(ActionHolder actionHolder);

    public abstract void paintContent(long position, float opacity, Function1 layerBlock);

    public void paint(long position, float opacity, AnimationHandle transition) {
        paintContent(position, opacity, null);
    }

    public final void setSize(long size) {
        if (!PackedSize.sameDimensions(this.size, size)) {
            this.size = size;
            updatePosition();
        }
    }

    public final void setAlignment(long alignment) {
        if (!AlignmentUtils.equalsAlignment(this.alignment, alignment)) {
            this.alignment = alignment;
            updatePosition();
        }
    }
}
