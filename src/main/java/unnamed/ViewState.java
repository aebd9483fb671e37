/*
 * Mutable per-view state whose scale starts at 1 and whose three values start at zero; the slot is
 * only null-checked.
 */
package unnamed;

public final class ViewState {
    public int mode;
    public boolean visible;
    public float scale;
    public final float[] values;

    public ViewState(ClassicPageSlot slot) {
        slot.getClass();
        scale = 1.0f;
        values = new float[3];
    }

}
