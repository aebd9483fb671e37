package unnamed;

/**
 * Adapter: VectorDefaults -> compose-ui VectorKt's int defaults as the inlined icon builders read
 * them: {@code DefaultFillType} ({@code PathFillType.NonZero} = 0), {@code DefaultStrokeLineCap}
 * ({@code StrokeCap.Butt} = 0).
 */
public final class VectorDefaults {
    public static final int defaultFillType = 0;
    public static final int fillType = 0;
    public static final int FILL_TYPE = 0;
    public static final int DEFAULT_STROKE = 0;

    private VectorDefaults() {
    }
}
