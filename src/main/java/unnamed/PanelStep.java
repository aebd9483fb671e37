/*
 * Immutable value made of four edge coordinates and a width ratio, with field-by-field equality,
 * hashing and a labelled toString.
 */
package unnamed;

public final class PanelStep {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float widthRatio;

    public PanelStep(float left, float top, float right, float bottom, float widthRatio) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.widthRatio = widthRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PanelStep) {
            PanelStep panelStep = (PanelStep) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==. A step containing NaN therefore still equals itself.
            return Float.compare(this.left, panelStep.left) == 0 && Float.compare(this.top, panelStep.top) == 0 && Float.compare(this.right, panelStep.right) == 0 && Float.compare(this.bottom, panelStep.bottom) == 0 && Float.compare(this.widthRatio, panelStep.widthRatio) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes each field with Float.hashCode, which matches the Float.compare equality. The
        // fields are folded in declaration order with a multiplier of 31.
        return Float.hashCode(this.widthRatio) + FloatHelper.combineHash(FloatHelper.combineHash(FloatHelper.combineHash(Float.hashCode(this.left) * 31, 31, this.top), 31, this.right), 31, this.bottom);
    }

    @Override
    public final String toString() {
        // Labels and values are appended in field order, from left through widthRatio, closed with
        // a parenthesis.
        StringBuilder builder = FloatHelper.startToString("PanelStep(left=", this.left, ", top=", this.top, ", right=");
        Lerp.appendFields(builder, this.right, ", bottom=", this.bottom, ", widthRatio=");
        return Lerp.finishToString(builder, this.widthRatio, ")");
    }
}
