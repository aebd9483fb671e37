/*
 * Line-height span that rewrites a line's font ascent and descent so their gap equals the
 * configured height rounded up to whole pixels.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    // Scales the descent so that the line takes exactly lineHeight pixels
    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Ascent is negative in FontMetricsInt, so this difference is the full line height; zero
        // or negative heights leave the metrics untouched and avoid dividing by zero below.
        int i = fm.descent - fm.ascent;
        if (i <= 0) {
            return;
        }
        int ceil = (int) (float) Math.ceil(this.lineHeight);
        float ratio = (ceil * 1.0f) / i;
        int ceil2 = (int) Math.ceil(((double) fm.descent) * ratio);
        fm.descent = ceil2;
        // Example: ascent -20, descent 5 (height 25) and lineHeight 29.2 give ceil 30, ratio 1.2,
        // descent ceil(6.0)=6 and ascent 6-30=-24, so the line spans exactly 30 pixels.
        fm.ascent = ceil2 - ceil;
    }
}
