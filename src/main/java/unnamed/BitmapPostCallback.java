/*
 * Takes a decoded bitmap and posts a BitmapPostRunnable carrying it with the stored width and
 * height to the PageCurlView. The work then runs later on the view's message queue and not inside
 * the caller. The index chooses the runnable variant.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BitmapPostCallback implements Function1 {
    public final int width;
    public final PageCurlView view;
    public final byte index;
    public final int height;

    public BitmapPostCallback(PageCurlView view, int width, int height, byte index) {
        this.index = index;
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // Index 0 builds the variant tagged 1, index 1 uses the constructor without a tag,
                // and any other index the variant tagged 0.
                this.view.post(new BitmapPostRunnable(this.view, this.width, this.height, bitmap, (byte) 1));
                break;
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                this.view.post(new BitmapPostRunnable(this.view, this.width, bitmap2, this.height));
                break;
            default:
                Bitmap bitmap3 = (Bitmap) obj;
                this.view.post(new BitmapPostRunnable(this.view, this.width, this.height, bitmap3, (byte) 0));
                return unit;
        }
        return unit;
    }
}
