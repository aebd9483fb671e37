package unnamed;

/**
 * Adapter: {@code PackedColors} is compose-ui {@code Color} read on packed longs under another shrunk
 * name (as {@link Color2}): {@code UNSPECIFIED} = {@code Color.Unspecified}, {@code alpha(c)},
 * {@code withAlpha(alpha, c)} = {@code c.copy(alpha)}.
 */
public final class PackedColors {
    public static final long UNSPECIFIED = Color2.Unspecified;

    private PackedColors() {
    }

    public static float alpha(long color) {
        return Color2.alpha(color);
    }

    public static long withAlpha(float alpha, long color) {
        return Color2.withAlpha(alpha, color);
    }
}
