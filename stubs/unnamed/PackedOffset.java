package unnamed;

/**
 * Adapter: {@code PackedOffset}, compose-ui {@code Offset} statics on packed longs under another
 * invented name; they hand on to {@link DimensionValue} (boxed offsets: {@code DimensionValue.box/unbox}).
 */
public final class PackedOffset {
    private PackedOffset() {
    }

    public static float getX(long packed) {
        return DimensionValue.getX(packed);
    }

    public static float getY(long packed) {
        return DimensionValue.getY(packed);
    }

    public static long plus(long a, long b) {
        return DimensionValue.plus(a, b);
    }
}
