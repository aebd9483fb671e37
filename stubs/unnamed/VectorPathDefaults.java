package unnamed;

/** Adapter: {@code VectorPathDefaults.defaultFillType} -> compose-ui VectorKt's {@code DefaultFillType} ({@code PathFillType.NonZero} = 0). */
public final class VectorPathDefaults {
    public static final int defaultFillType = 0;

    private VectorPathDefaults() {
    }
}
