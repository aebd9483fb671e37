/*
 * Callback that receives a decoded Bitmap and hands it to a PageFlipView2 by posting a
 * PageFlipRunnable to the view's message queue. The runnable therefore runs later on the view's UI
 * thread rather than inside the caller. The variant byte picks which runnable constructor and flag
 * are used.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BitmapPoster implements Function1 {
    public final byte variant;
    public final PageFlipView2 view;
    public final int primaryIndex;
    public final int secondaryIndex;

    public BitmapPoster(PageFlipView2 pageFlipView2, int i, int i2, byte b) {
        this.variant = b;
        this.view = pageFlipView2;
        this.primaryIndex = i;
        this.secondaryIndex = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                PageFlipView2 pageFlipView2 = this.view;
                pageFlipView2.post(new PageFlipRunnable(pageFlipView2, this.primaryIndex, this.secondaryIndex, bitmap, (byte) 0));
                return Unit.INSTANCE;
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                PageFlipView2 pageFlipView22 = this.view;
                // Variant 1 uses a different constructor that takes the bitmap between the two
                // indices and has no flag byte.
                pageFlipView22.post(new PageFlipRunnable(pageFlipView22, this.primaryIndex, bitmap2, this.secondaryIndex));
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 posts with flag 1.
            default:
                Bitmap bitmap3 = (Bitmap) obj;
                PageFlipView2 pageFlipView23 = this.view;
                pageFlipView23.post(new PageFlipRunnable(pageFlipView23, this.primaryIndex, this.secondaryIndex, bitmap3, (byte) 1));
                return Unit.INSTANCE;
        }
    }
}
