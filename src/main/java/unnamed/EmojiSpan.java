/*
 * Draws one glyph in place of a text range: two chars from the metadata's character array, picked
 * by the rasterizer's index and rendered in the metadata's typeface. getSize scales the glyph's
 * stored width so that its stored height matches the paint's line height, and caches the result in
 * width. draw uses that cached width for the background rectangle, so width stays -1 until getSize
 * has run. Before painting, draw merges any other character styles on the range into a reused
 * TextPaint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {

    /**
     * Reused by every getSize call, so that measuring does not allocate.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final CmapSubtable rasterizer;
    /**
     * Scaled glyph width in pixels, written by getSize and read by draw.
     */
    public short width = -1;
    /**
     * Line height divided by the glyph's stored height, recomputed on each getSize call.
     */
    public float ratio = 1.0f;
    /**
     * Created lazily on the first draw that has other styles to merge, then reused across calls.
     */
    public TextPaint workingPaint;

    public EmojiSpan(CmapSubtable cmapSubtable) {
        MathUtils.requireNonNull(cmapSubtable, "rasterizer cannot be null");
        this.rasterizer = cmapSubtable;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        boolean z = charSequence instanceof Spanned;
        TextPaint textPaint2 = null;
        l1:
        {
            if (z) {
                CharacterStyle[] characterStyleArr = ((Spanned) charSequence).getSpans(i, i2, CharacterStyle.class);
                // Merges only when the range carries some style besides this span. For example,
                // spans [this] skip the merge, while [this, a colour span] merge.
                if ((characterStyleArr.length != 0) && (characterStyleArr.length != 1 || characterStyleArr[0] != this)) {
                    textPaint2 = this.workingPaint;
                    if (textPaint2 == null) {
                        textPaint2 = new TextPaint();
                        this.workingPaint = textPaint2;
                    }
                    // Copies the caller's paint first, so the styles change only the working copy.
                    textPaint2.set(paint);
                    for (CharacterStyle characterStyle : characterStyleArr) {
                        characterStyle.updateDrawState(textPaint2);
                    }
                    // Leaves the block so the merged paint is not replaced by the caller's paint
                    // below.
                    break l1;
                }
                if (paint instanceof TextPaint) {
                    textPaint2 = (TextPaint) paint;
                }
            } else if (paint instanceof TextPaint) {
                textPaint2 = (TextPaint) paint;
            }
        }
        Paint paint2 = textPaint2;
        // A nonzero bgColor means a style asked for a background, so a filled rectangle is drawn
        // from x to x + width and from top to bottom first.
        if (textPaint2 != null && textPaint2.bgColor != 0) {
            float f2 = this.width + f;
            int color = paint2.getColor();
            Paint.Style style = paint2.getStyle();
            paint2.setColor(textPaint2.bgColor);
            paint2.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, i3, f2, i5, paint2);
            // Restores style and colour, because this paint may be the caller's own object.
            paint2.setStyle(style);
            paint2.setColor(color);
        }
        EmojiRegistry.getInstance().getClass();
        // i4 is the baseline, used as the y coordinate for drawText.
        float f3 = i4;
        if (paint2 != null) {
            // Draws with the merged or TextPaint view if there is one, else with the caller's
            // paint.
            paint = paint2;
        }
        CmapSubtable cmapSubtable = this.rasterizer;
        EmojiMetadata emojiMetadata = cmapSubtable.metadata;
        Typeface typeface = (Typeface) emojiMetadata.typeface;
        Typeface typeface2 = paint.getTypeface();
        // Swaps in the emoji typeface only for this draw and restores the previous one after it,
        // because the paint may be shared.
        paint.setTypeface(typeface);
        // Each glyph takes two chars, so index 5 draws chars 10 and 11.
        canvas.drawText((char[]) emojiMetadata.emojiCharArray, cmapSubtable.index * 2, 2, f, f3, paint);
        paint.setTypeface(typeface2);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        // For example, ascent -40 and descent 10 give a line height of 50.
        float lineHeight = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        CmapSubtable cmapSubtable = this.rasterizer;
        TableCursor heightCursor = cmapSubtable.metadataTable();
        short advance = (short) 0;
        int heightOffset = heightCursor.fieldOffset(14);
        // Field 14 of the metadata table holds the glyph height. A height of 100 against a line
        // height of 50 gives a ratio of 0.5.
        this.ratio = lineHeight / (heightOffset != 0 ? ((ByteBuffer) heightCursor.buffer).getShort(heightOffset + heightCursor.position) : (short) 0);
        float h = this.ratio;
        TableCursor heightCursor2 = cmapSubtable.metadataTable();
        int heightOffset2 = heightCursor2.fieldOffset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) heightCursor2.buffer).getShort(heightOffset2 + heightCursor2.position);
        }
        TableCursor widthCursor = cmapSubtable.metadataTable();
        // Field 12 holds the unscaled width and stays 0 when absent.
        int widthOffset = widthCursor.fieldOffset(12);
        if (widthOffset != 0) {
            advance = ((ByteBuffer) widthCursor.buffer).getShort(widthOffset + widthCursor.position);
        }
        // The result is truncated to a short: a width of 120 at ratio 0.5 gives 60.
        short s = (short) (int) (advance * h);
        this.width = s;
        // Hands the paint's own metrics back, so the line reserves the normal text height for this
        // span.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return s;
    }
}
