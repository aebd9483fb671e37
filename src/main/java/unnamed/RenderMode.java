/*
 * Two rendering modes; isCompatible is true only for COMPATIBLE, whose value is 1.
 */
package unnamed;

public enum RenderMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final boolean isCompatible;

    RenderMode(int value) {
        this.isCompatible = value != 0;
    }
}
