/*
 * Runnable that hands a page bitmap to a FlipPageView when run, and drops it if the view's
 * generation has changed since the task was made. The constructor's argument order picks the mode.
 * With the int first, the task is a load result that clears the page's loading entries and may
 * report a failed current page. With the view first, it delivers to the current page only.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;

public final class BitmapDeliveryTask implements Runnable {
    public final byte kind;
    public final int generation;
    public final FlipPageView target;
    public final int position;
    public final Bitmap bitmap;

    public BitmapDeliveryTask(int generation, FlipPageView target, int position, Bitmap bitmap) {
        this.kind = 0;
        this.generation = generation;
        this.target = target;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        FlipPageView receiver = this.target;
        int position = this.position;
        Bitmap bitmap = this.bitmap;
        int generation = this.generation;
        // Mode 1 also drops the bitmap once the page is no longer current, or when the bitmap is
        // null.
        if (kind != 0) {
            if (receiver.generation != generation || receiver.currentPage != position || bitmap == null) {
                return;
            }
            receiver.onPageBitmap(position, bitmap);
        } else {
            if (generation != receiver.generation) {
                return;
            }
            // These entries are cleared before the range check, so they are removed even when the
            // bitmap is then dropped.
            receiver.loadingPages.remove(position);
            receiver.loadTimes.remove(Integer.valueOf(position));
            int currentPage = receiver.currentPage;
            // Only pages within two of the current page are shown
            if (bitmap == null || position > currentPage + 2 || currentPage - 2 > position) {
                // With current page 5, page 8 lies outside 3..7 and is dropped. The current page
                // is always in range, so the callback fires only for its null bitmap, and only
                // once.
                if (position == receiver.currentPage && !receiver.currentLoaded) {
                    receiver.currentLoaded = true;
                    AnnotationController source = receiver.source;
                    if (source != null) {
                        Function0 callback = source.onFirstPageFailed;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
                return;
            }
            receiver.onPageBitmap(position, bitmap);
        }
    }

    public BitmapDeliveryTask(FlipPageView target, int generation, int position, Bitmap bitmap) {
        this.kind = 1;
        this.target = target;
        this.generation = generation;
        this.position = position;
        this.bitmap = bitmap;
    }
}
