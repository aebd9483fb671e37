/*
 * Pairs a Measurable with an IntrinsicMeasureScope as a VisibilityScope. The pair is compared and
 * hashed by both values, and visibility is read from the second value's coordinates.
 */
package unnamed;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

import androidx.compose.ui.layout.Measurable;

public final class PlaceableResult implements VisibilityScope {
    public final Measurable result;
    public final IntrinsicMeasureScope placeable;

    public PlaceableResult(Measurable result, IntrinsicMeasureScope placeable) {
        this.result = result;
        this.placeable = placeable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlaceableResult)) {
            return false;
        } else {
            PlaceableResult that = (PlaceableResult)other;
            // Both fields must be equal; a null field in this object throws NullPointerException.
            return this.result.equals(that.result) && this.placeable.equals(that.placeable);
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times result's hash plus placeable's hash, so hashes 2 and
        // 5 give 67.
        int resultHash = this.result.hashCode() * 31;
        return this.placeable.hashCode() + resultHash;
    }

    @Override
    public boolean isVisible() {
        // Counts as visible exactly when placeable's coordinates are attached. This is checked
        // again on every call rather than stored.
        return this.placeable.getCoordinates().isAttached();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlaceableResult(result=");
        builder.append(this.result);
        builder.append(", placeable=");
        builder.append(this.placeable);
        builder.append(')');
        return builder.toString();
    }
}
