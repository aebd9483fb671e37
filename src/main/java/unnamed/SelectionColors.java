/*
 * Value object pairing two packed long colors, one for the selection handle and one for the
 * background. Equality goes through ColorMath.equalsColor, while hashing and printing use the raw
 * long values.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long colorHandle, long colorBackground) {
        this.selectionHandleColor = colorHandle;
        this.selectionBackgroundColor = colorBackground;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectionColors)) return false;

        SelectionColors other = (SelectionColors) o;
        // Each color is compared with ColorMath.equalsColor rather than ==.
        return ColorMath.equalsColor(selectionHandleColor, other.selectionHandleColor) &&
               ColorMath.equalsColor(selectionBackgroundColor, other.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        // For example, if both Long hashes were 1, the result would be 1*31 + 1 = 32.
        int result = Long.hashCode(selectionHandleColor) * 31;
        result = result + Long.hashCode(selectionBackgroundColor);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The handle color is formatted by MiscUtils.appendFormattedLong, followed by the
        // separator. The background color is formatted by Color2.asString.
        MiscUtils.appendFormattedLong(selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) Color2.asString(selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
