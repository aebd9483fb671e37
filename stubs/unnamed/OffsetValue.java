package unnamed;

/**
 * Adapter: {@code OffsetValue}, compose-ui {@code Offset} statics on packed longs under another
 * invented name; they hand on to {@link DimensionValue} (boxed offsets: {@code DimensionValue.box/unbox}).
 */
public final class OffsetValue {
    private OffsetValue() {
    }

    public static float getX(long packed) {
        return DimensionValue.getX(packed);
    }

    public static float getY(long packed) {
        return DimensionValue.getY(packed);
    }
}
