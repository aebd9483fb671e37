/*
 * Immutable pairing of start and end anchors with an optional style, compared by value.
 */
package unnamed;

import java.util.Objects;

public final class SpanSelection {
    public final SpanStyle style;
    public final IntPair2 startAnchor;
    public final IntPair2 endAnchor;

    public SpanSelection(IntPair2 startAnchor, IntPair2 endAnchor, SpanStyle spanStyle) {
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.style = spanStyle;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SpanSelection)) {
            return false;
        }
        SpanSelection spanSelection = (SpanSelection) obj;
        // All three parts compare null-safely, so two selections with null styles and equal
        // anchors are equal.
        return Objects.equals(this.startAnchor, spanSelection.startAnchor) && Objects.equals(this.endAnchor, spanSelection.endAnchor) && Objects.equals(this.style, spanSelection.style);
    }

    public final int hashCode() {
        // XOR is symmetric, so swapping the start and end anchors gives the same hash even though
        // equals tells the two apart.
        int i = Objects.hashCode(this.startAnchor) ^ Objects.hashCode(this.endAnchor);
        return Objects.hashCode(this.style) ^ i;
    }

    public final String toString() {
        StringBuilder sbR = new StringBuilder("[ ").append(this.startAnchor).append(" , ").append(this.endAnchor).append(" : ");
        SpanStyle spanStyle = this.style;
        // Prints the style's value, or the text null when no style is set, for example [ a , b : 3
        // ].
        Object objValueOf = spanStyle == null ? "null" : Integer.valueOf(spanStyle.value);
        sbR.append(objValueOf);
        sbR.append(" ]");
        return sbR.toString();
    }
}
