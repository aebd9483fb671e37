/*
 * Reports whether the captured int is zero as a boxed Boolean; 0 gives true and -3 gives false.
 */
package unnamed;

public final class IsZeroSupplier implements NoArgAction {
    public final int value;

    public IsZeroSupplier(int value) {
        this.value = value;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(this.value == 0);
    }
}
