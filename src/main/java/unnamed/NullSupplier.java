/*
 * Shared stateless action whose invoke always returns null.
 */
package unnamed;

public final class NullSupplier implements NoArgAction {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
