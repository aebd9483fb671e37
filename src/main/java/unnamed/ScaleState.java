/*
 * Mutable scaling state that starts at scale 1 with a three-float buffer; the page slot is only
 * null-checked.
 */
package unnamed;

public final class ScaleState {
    public int count;
    public boolean enabled;
    public float scale;
    public final float[] values;

    public ScaleState(ClassicPageSlot classicPageSlot) {
        classicPageSlot.getClass();
        this.scale = 1.0f;
        this.values = new float[3];
    }
}
