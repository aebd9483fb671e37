/*
 * Stateless singleton that forwards to the CharSequence and char[] overloads of
 * Canvas.drawTextRun, passing every argument through unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TextRunDrawer {
    public static final TextRunDrawer INSTANCE = new TextRunDrawer();

    public final void drawTextRunSequence(Canvas canvas, CharSequence text, int i, int i2, int i3, int i4, float f, float f2, boolean z, Paint paint) {
        canvas.drawTextRun(text, i, i2, i3, i4, f, f2, z, paint);
    }

    public final void drawTextRunChars(Canvas canvas, char[] charArray, int i, int i2, int i3, int i4, float f, float f2, boolean z, Paint paint) {
        canvas.drawTextRun(charArray, i, i2, i3, i4, f, f2, z, paint);
    }
}
