/*
 * Records where one paragraph sits in the whole text: its character range, its line range and its
 * vertical top and bottom. Its methods translate offsets between paragraph-local and global terms
 * by adding or removing startIndex. equals compares the paragraph by identity and every other
 * field by value.
 */
package unnamed;

public final class ParagraphInfo {

    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int i, int i2, int i3, int i4, float f, float f2) {
        this.paragraph = paragraph;
        this.startIndex = i;
        this.endIndex = i2;
        this.startLineIndex = i3;
        this.endLineIndex = i4;
        this.top = f;
        this.bottom = f2;
    }

    // Shifts both packed offsets of a paragraph-local range by this paragraph's start index.
    public final long toGlobalRange(long j, boolean z) {
        // When z is set, the EMPTY sentinel is returned unchanged instead of being shifted like a
        // real range.
        if (z) {
            long empty = KeyCompare.EMPTY;
            if (KeyCompare.same(j, empty)) {
                return empty;
            }
        }
        int flags = KeyCompare.flags;
        int i2 = this.startIndex;
        // The high 32 bits hold the start and the low 32 bits the end. A local range 2..5 in a
        // paragraph starting at 100 becomes 102..105.
        return ComposeSetter.packRange((int) (j >> 32) + i2, ((int) (4294967295L & j)) + i2);
    }

    public final int toLocalIndex(int i) {
        int i2 = this.endIndex;
        int start = this.startIndex;
        // Clamps first, so an index outside the paragraph maps to its nearest edge. With start 100
        // and end 150, index 170 gives 50 and index 90 gives 0.
        return MathUtils.clamp(i, start, i2) - start;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParagraphInfo) {
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                if (this.paragraph != paragraphInfo.paragraph) {
                    return false;
                }
                // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
                if (this.startIndex == paragraphInfo.startIndex && this.endIndex == paragraphInfo.endIndex && this.startLineIndex == paragraphInfo.startLineIndex && this.endLineIndex == paragraphInfo.endLineIndex && Float.compare(this.top, paragraphInfo.top) == 0 && Float.compare(this.bottom, paragraphInfo.bottom) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.bottom) + FloatHelper.combineFloat(MiscUtils.hashCombine(this.endLineIndex, MiscUtils.hashCombine(this.startLineIndex, MiscUtils.hashCombine(this.endIndex, MiscUtils.hashCombine(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31, this.top);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return Lerp.appendFloatAndClose(sb, this.bottom, ')');
    }
}
