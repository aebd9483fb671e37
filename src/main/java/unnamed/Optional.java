package unnamed;

/**
 * Copy of camera-core internals: androidx.camera.core.impl.utils.Optional.fromNullable (absent for
 * null, present otherwise), moved unchanged out of ReaderUtils, where no app code called it. The
 * real library is used; this file stays out of the build.
 */
public final class Optional {
    public static OptionalValue optionalOf(Object value) {
        if (value == null) {
            return OptionalValue.EMPTY;
        }
        return new OptionalValue(value, (byte) 0);
    }
}
