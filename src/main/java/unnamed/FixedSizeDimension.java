/*
 * Holds one integer size that is fixed at construction.
 */
package unnamed;

public final class FixedSizeDimension extends ComposeHelpersKt {
    public final int value;

    public FixedSizeDimension(int i) {
        this.value = i;
    }
}
