/*
 * Value key for text measurement whose equals and hashCode cover text, font size, line height,
 * spacing, baseline shift, style, colour, overflow and soft wrap, but not serial. Each instance
 * takes a serial number from a shared counter under a lock.
 */
package unnamed;

public final class TextMeasureKey {
    public static final EmptyMarker2 lock;
    /**
     * Grows by one per construction and wraps past Integer.MAX_VALUE as int arithmetic does.
     */
    public static int instanceCount = 0;
    public final float baselineShift;
    public final long color;
    public final float fontSize;
    public final float letterSpacing;
    public final float lineHeight;
    public final int overflow;
    public final boolean softWrap;
    /**
     * Left out of equals and hashCode, so equal keys can carry different serials.
     */
    public final int serial;
    public final GroupNode style;
    public final String text;

    static {
        lock = new EmptyMarker2((byte) 24);
    }

    public TextMeasureKey(String str, float f, float f2, float f3, float f4, GroupNode style, long color, int overflow, boolean z) {
        this.text = str;
        this.fontSize = f;
        this.lineHeight = f2;
        this.letterSpacing = f3;
        this.baselineShift = f4;
        this.style = style;
        this.color = color;
        this.overflow = overflow;
        this.softWrap = z;
        // The lock makes read-and-increment atomic across constructors on different threads, so
        // they never take the same serial before the counter wraps.
        synchronized (lock) {
            this.serial = instanceCount++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference returns true at once.
        if (this != obj) {
            if (obj instanceof TextMeasureKey) {
                TextMeasureKey other = (TextMeasureKey) obj;
                String str = other.text;
                String str2 = this.text;
                // letterSpacing and baselineShift compare with Float.compare, where 0.0 differs from -0.0 and
                // NaN equals NaN. fontSize and lineHeight go through DimensionValue.areEqual.
                if (ObjectUtils.objectsEqualNullSafe(str2, str) && DimensionValue.areEqual(this.fontSize, other.fontSize) && DimensionValue.areEqual(this.lineHeight, other.lineHeight) && Float.compare(this.letterSpacing, other.letterSpacing) == 0 && Float.compare(this.baselineShift, other.baselineShift) == 0 && this.style.equals(other.style)) {
                    long j = this.color;
                    int i = NoteDefaults.marker;
                    // Colour equality goes through ColorValue.areEqual; overflow and softWrap are
                    // compared last.
                    if (ColorValue.areEqual(j, other.color)) {
                        if (this.overflow == other.overflow && this.softWrap == other.softWrap) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text.hashCode() needs a non-null text; the four floats are folded in the same order
        // equals checks them.
        int hash = FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(this.text.hashCode() * 31, 31, this.fontSize), 31, this.lineHeight), 31, this.letterSpacing), 31, this.baselineShift);
        int hashCode = this.style.hashCode();
        int hashCodeCombine = (hash + hashCode) * 31;
        int i = NoteDefaults.marker;
        return Boolean.hashCode(this.softWrap) + HashCombiner.hashCombine(this.overflow, HashCombiner.hashLongCombine(hashCodeCombine, 31, this.color), 31);
    }
}
