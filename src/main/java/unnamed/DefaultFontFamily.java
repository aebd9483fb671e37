/*
 * Subclass of BaseViewModel that only adds a fixed toString label.
 */
package unnamed;

public final class DefaultFontFamily extends BaseViewModel {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
