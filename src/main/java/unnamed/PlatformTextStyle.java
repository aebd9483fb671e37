/*
 * Pair of a span style and a paragraph style held in final fields, with value semantics: equals
 * compares both parts through SharedUtils.objectsEqualNullSafe, hashCode combines them with null
 * counted as 0, and toString prints both.
 */
package unnamed;

public final class PlatformTextStyle {
    public final aj3 paragraphStyle;
    public final ej3 spanStyle;

    public PlatformTextStyle(ej3 spanStyle, aj3 paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle platformTextStyle = (PlatformTextStyle) obj;
        if (!SharedUtils.objectsEqualNullSafe(this.paragraphStyle, platformTextStyle.paragraphStyle) || !SharedUtils.objectsEqualNullSafe(this.spanStyle, platformTextStyle.spanStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ej3 spanStyle = this.spanStyle;
        // The result is the span hash times 31 plus the paragraph hash: span hash 2 and paragraph
        // hash 5 give 67, and two null parts give 0.
        int hashCode = (spanStyle == null ? 0 : spanStyle.hashCode()) * 31;
        aj3 paragraphStyle = this.paragraphStyle;
        int i = 0;
        if (paragraphStyle != null) {
            i = paragraphStyle.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ')';
    }
}
