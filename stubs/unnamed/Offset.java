package unnamed;

/**
 * Adapter: {@code Offset}'s statics on packed longs, as Java files of package {@code unnamed} call them
 * without importing compose-ui's {@code androidx.compose.ui.geometry.Offset} (whose members are mangled
 * value-class statics); they hand on to {@link DimensionValue}. Boxed offsets are the real class
 * ({@code DimensionValue.box/unbox}).
 */
public final class Offset {
    private Offset() {
    }

    public static float getX(long packed) {
        return DimensionValue.getX(packed);
    }

    public static float getY(long packed) {
        return DimensionValue.getY(packed);
    }

    public static float getDistance(long packed) {
        return DimensionValue.getDistance(packed);
    }

    public static long plus(long a, long b) {
        return DimensionValue.plus(a, b);
    }

    public static long minus(long a, long b) {
        return DimensionValue.minus(a, b);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
