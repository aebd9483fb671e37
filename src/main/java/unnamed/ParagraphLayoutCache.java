/*
 * Caches paragraph measurement for one string and style. The intrinsic height is memoized for the
 * last width asked for. Paragraph intrinsics are reused until the layout direction changes or a()
 * on them returns true, and a change in density clears every cached result. A non-null density
 * must be set through updateDensity before intrinsics are built, because getParagraphIntrinsics
 * null-checks it. layoutParagraph builds a new TextLayoutResult on each call from the current
 * intrinsics and does not store it.
 */
package unnamed;
import kotlin.collections.EmptyList;

public final class ParagraphLayoutCache {
    public Density density;
    public TextLayoutResult paragraph;
    public ParagraphIntrinsics paragraphIntrinsics;
    public boolean needsLayout;
    public TextLineMeasurer overflow;
    public String text;
    public long lastDensity;
    public long intrinsicSize;
    public long placeholders;
    public TextStyle style;
    public Density2 fontFamilyResolver;
    public int lastMaxLines;
    public int minLines;
    public boolean softWrap;
    public int maxLines;
    public LayoutDirection layoutDirection;
    public int lastMaxWidth;
    public int cachedHeight;

    public ParagraphLayoutCache(final String text, final TextStyle style, final Density2 fontFamilyResolver, final int lastMaxLines, final boolean softWrap, final int maxLines, final int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.lastMaxLines = lastMaxLines;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        int marker = BitPacking.MARKER;
        this.lastDensity = BitPacking.UNSPECIFIED;
        this.intrinsicSize = ComposeHelper.pack(0, 0);
        this.placeholders = CollectionUtils.packFour(0, 0, 0, 0);
        // -1 marks that no width or height is cached yet.
        this.lastMaxWidth = -1;
        this.cachedHeight = -1;
    }

    public final int intrinsicHeight(int width, final LayoutDirection layoutDirection) {
        final int lastMaxWidth = this.lastMaxWidth;
        final int cachedHeight = this.cachedHeight;
        // A second call with the same width, such as 300 twice, returns the stored height without
        // layout. The -1 check keeps a call with width -1 from returning the unset height.
        if (width == lastMaxWidth && lastMaxWidth != -1) {
            return cachedHeight;
        }
        // Layout uses a width range of 0 to width and an unbounded height, and the resulting b()
        // value is converted with AppUtils.floatToInt.
        final int height = AppUtils.floatToInt(layoutParagraph(CollectionUtils.createConstraints(0, width, 0, Integer.MAX_VALUE), layoutDirection).b());
        this.lastMaxWidth = width;
        this.cachedHeight = height;
        return height;
    }

    public final TextLayoutResult layoutParagraph(final long constraints, final LayoutDirection layoutDirection) {
        final ParagraphIntrinsics paragraphIntrinsics = this.getParagraphIntrinsics(layoutDirection);
        final long finalConstraints = ConstraintsHelper.finalConstraints(constraints, this.softWrap, this.lastMaxLines, paragraphIntrinsics.c());
        final int lastMaxLines = this.lastMaxLines;
        int maxLines;
        // lastMaxLines equal to 2 without soft wrap forces one line, and so does any maxLines
        // below 1; for example, maxLines 0 becomes 1.
        if ((!this.softWrap && lastMaxLines == 2) || this.maxLines < 1) {
            maxLines = 1;
        } else {
            maxLines = this.maxLines;
        }
        // The third argument is true exactly when lastMaxLines is 2, whatever the soft-wrap
        // setting.
        return new TextLayoutResult((Paragraph) paragraphIntrinsics, maxLines, lastMaxLines == 2, finalConstraints);
    }

    public final void updateDensity(final Density density) {
        final Density density2 = this.density;
        long packed;
        if (density != null) {
            int marker = BitPacking.MARKER;
            // Density b() and X() are packed into one long, so a change is found with a single
            // comparison. toString decodes the high 32 bits as density and the low 32 bits as font
            // scale.
            packed = BitPacking.pack(density.b(), density.X());
        } else {
            packed = BitPacking.UNSPECIFIED;
        }
        // The first assignment only records the density and packed value; there are no caches to
        // clear yet.
        if (density2 == null) {
            this.density = density;
            this.lastDensity = packed;
        } else {
            // Afterwards, a null density or a different packed value resets all cached layout
            // state. An identical value, such as density 2 and font scale 1 again, keeps
            // everything.
            if (density == null || this.lastDensity != packed) {
                this.density = density;
                this.lastDensity = packed;
                this.paragraph = null;
                this.paragraphIntrinsics = null;
                this.layoutDirection = null;
                this.lastMaxWidth = -1;
                this.cachedHeight = -1;
                this.placeholders = CollectionUtils.packFour(0, 0, 0, 0);
                this.intrinsicSize = ComposeHelper.pack(0, 0);
                this.needsLayout = false;
            }
        }
    }

    public final ParagraphIntrinsics getParagraphIntrinsics(final LayoutDirection layoutDirection) {
        ParagraphIntrinsics paragraphIntrinsics;
        // Intrinsics are rebuilt when none exist, when the direction differs from the one they
        // were built for, or when a() on the cached ones returns true.
        if ((paragraphIntrinsics = this.paragraphIntrinsics) == null || layoutDirection != this.layoutDirection || paragraphIntrinsics.a()) {
            this.layoutDirection = layoutDirection;
            String text = this.text;
            final TextStyle resolvedStyle = MutableStates.withLayoutDirection(style, layoutDirection);
            final Density density = this.density;
            // This throws if updateDensity has not supplied a non-null density.
            density.getClass();
            Density2 resolver = this.fontFamilyResolver;
            paragraphIntrinsics = new Paragraph(text, resolvedStyle, EmptyList.INSTANCE, EmptyList.INSTANCE, resolver, density);
        }
        // The direction was recorded before the rebuild, so the next call with the same direction
        // reuses these intrinsics.
        this.paragraphIntrinsics = paragraphIntrinsics;
        return paragraphIntrinsics;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder().append("ParagraphLayoutCache(paragraph=");
        String s;
        if (this.paragraph != null) {
            s = "<paragraph>";
        } else {
            s = "null";
        }

        long packedDensity = this.lastDensity;
        int marker = BitPacking.MARKER;
        // The packed density is shown by turning each 32-bit half back into a float with
        // Float.intBitsToFloat.
        return append.append(s).append(", lastDensity=")
                .append((Object) ("InlineDensity(density=" + Float.intBitsToFloat((int) (packedDensity >> 32))
                        + ", fontScale=" + Float.intBitsToFloat((int) (packedDensity & 0xffffffffL)) + ")"))
                .append(')').toString();
    }
}
