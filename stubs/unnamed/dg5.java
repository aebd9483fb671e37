package unnamed;

/** Adapter: {@code dg5.a} -> compose-ui VectorKt's {@code DefaultFillType} ({@code PathFillType.NonZero} = 0). */
@SuppressWarnings("checkstyle:TypeName")
public final class dg5 {
    public static final int a = 0;

    private dg5() {
    }
}
