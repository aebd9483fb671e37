package unnamed;

/**
 * Adapter: {@code pf0} is compose-ui's {@code Color} (its companion constants and member reads) under
 * its shrunk name, on packed colors: {@code b} Black, {@code d} White, {@code h} Transparent,
 * {@code i} Unspecified; {@code c(alpha, color)} = {@code color.copy(alpha)}; {@code h/g/e(color)} =
 * its red / green / blue, {@code d(color)} its alpha.
 */
@SuppressWarnings("checkstyle:TypeName")
public final class pf0 {
    public static final long b = Color2.black;
    public static final long d = Color2.white;
    public static final long h = Color2.TRANSPARENT;
    public static final long i = Color2.Unspecified;

    private pf0() {
    }

    public static long c(float alpha, long color) {
        return Color2.withAlpha(alpha, color);
    }

    public static float h(long color) {
        return Color2.red(color);
    }

    public static float g(long color) {
        return Color2.green(color);
    }

    public static float e(long color) {
        return Color2.blue(color);
    }

    public static float d(long color) {
        return Color2.alpha(color);
    }
}
