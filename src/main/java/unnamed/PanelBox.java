/*
 * Immutable box with four float edges and a confidence value. equals compares each field with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. This matches the Float.hashCode
 * values that hashCode combines.
 */
package unnamed;

public final class PanelBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float confidence;

    public PanelBox(float left, float top, float right, float bottom, float confidence) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PanelBox)) {
            return false;
        } else {
            PanelBox other = (PanelBox) o;
            if (Float.compare(this.left, other.left) != 0) return false;
            if (Float.compare(this.top, other.top) != 0) return false;
            if (Float.compare(this.right, other.right) != 0) return false;
            if (Float.compare(this.bottom, other.bottom) != 0) return false;
            return Float.compare(this.confidence, other.confidence) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from left's hash times 31. HashSupport.hashFloat then folds in top,
        // right and bottom in that order with 31, and confidence's hash is added last.
        int hash = HashSupport.hashFloat(HashSupport.hashFloat(HashSupport.hashFloat(Float.hashCode(this.left) * 31, 31, this.top), 31, this.right), 31, this.bottom);
        return Float.hashCode(this.confidence) + hash;
    }

    @Override
    public final String toString() {
        // The builder receives the first three labels and values, appendFloats adds right and
        // bottom, and finishFloat appends confidence and the closing parenthesis.
        StringBuilder builder = Strings.builderOf("PanelBox(left=", this.left, ", top=", this.top, ", right=");
        HashCombiner.appendFloats(builder, this.right, ", bottom=", this.bottom, ", confidence=");
        return HashCombiner.finishFloat(builder, this.confidence, ")");
    }
}
