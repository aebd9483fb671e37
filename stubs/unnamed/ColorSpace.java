package unnamed;

/**
 * Adapter: {@code ColorSpace.id} / {@code ColorSpace.DEFAULT} as the inlined icon builders read it
 * -> compose-ui VectorKt's {@code DefaultFillType} ({@code PathFillType.NonZero} = 0).
 */
public final class ColorSpace {
    public static final int id = 0;
    public static final int DEFAULT = 0;

    private ColorSpace() {
    }
}
