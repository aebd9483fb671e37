/*
 * Given a PanelReaderView, tries to show a magnifier bubble for the rectangle left, top, right,
 * bottom of a bitmap region. It first clears the panel window rect and then shows the bubble only
 * when the page and the rectangle both have positive width and height. On success it sets the
 * bubble fields, logs the geometry, redraws the view and marks panel focus as applied on the
 * ReaderPagerView. The Boolean result tells whether the bubble was shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;
import kotlin.jvm.functions.Function1;

public final class ShowMagnifierBubble implements Function1 {
    public final Bitmap bitmap;
    public final BitmapRegion source;
    public final ReaderPagerView state;
    public final float bottom;
    public final float fraction;
    public final float left;
    public final float right;
    public final float top;

    public ShowMagnifierBubble(Bitmap bitmap, float f, float f2, float f3, float f4, BitmapRegion region, float f5, ReaderPagerView readerViewModel) {
        this.bitmap = bitmap;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.source = region;
        this.fraction = f5;
        this.state = readerViewModel;
    }

    public final Object invoke(Object obj) {
        Bitmap bitmap = this.bitmap;
        float f = this.left;
        float f2 = this.top;
        float f3 = this.right;
        float f4 = this.bottom;
        BitmapRegion region = this.source;
        float f5 = this.fraction;
        ReaderPagerView state = this.state;
        PanelReaderView aiSubtitleView = (PanelReaderView) obj;
        Integer num2 = null;
        // Cleared even when the bubble is then rejected.
        aiSubtitleView.setPanelWindowRect(null);
        int pageWidth = aiSubtitleView.pageWidth;
        boolean z = false;
        // A zero-width or inverted rectangle, such as right equal to left, is rejected, as is a
        // page whose width or height is 0.
        if (pageWidth > 0 && aiSubtitleView.pageHeight > 0 && !((f3 - f) <= 0.0f) && !((f4 - f2) <= 0.0f)) {
            // cancelBubble runs before the bubble fields are overwritten.
            aiSubtitleView.cancelBubble();
            aiSubtitleView.bubbleBitmap = bitmap;
            aiSubtitleView.bubbleSource = region;
            // The start time set next is moved back by the clamped fraction times 180 ms, so 0.5
            // gives 90 ms and 2.0 is clamped to 180 ms.
            aiSubtitleView.bubbleRect = new RectF(f, f2, f3, f4);
            // Start the bubble animation partway in, according to the clamped fraction.
            aiSubtitleView.bubbleStartMs = SystemClock.uptimeMillis() - ((long) (MathUtils.clamp(f5, 0.0f, 1.0f) * 180.0f));
            aiSubtitleView.bubbleLogged = false;
            int i = aiSubtitleView.pageIndex;
            // A null bitmap is accepted; its size is logged as null x null.
            Integer num3 = bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null;
            if (bitmap != null) {
                num2 = Integer.valueOf(bitmap.getHeight());
            }
            int i2 = aiSubtitleView.pageWidth;
            int i3 = aiSubtitleView.pageHeight;
            float f6 = aiSubtitleView.sourceScale;
            int width = aiSubtitleView.getWidth();
            int height = aiSubtitleView.getHeight();
            StringBuilder builder = new StringBuilder("show page=");
            builder.append(i).append(" rect=[").append(f).append(",");
            Lerp.appendFloatPair(builder, f2, ",", f3, ",");
            Log.i("BubbleMag", builder.append(f4).append("] src=").append(num3).append("x").append(num2).append(" srcW=").append(i2).append(" srcH=").append(i3).append(" sample=").append(f6).append(" view=").append(width).append(" x ").append(height).toString());
            aiSubtitleView.invalidate();
            z = true;
        }
        if (z) {
            // Set only on success; a rejected rectangle leaves panelFocusApplied unchanged.
            state.panelFocusApplied = true;
        }
        return Boolean.valueOf(z);
    }
}
