/*
 * Runnable that applies a page bitmap to a PageFlipView, reading and updating the view's
 * sessionId, pendingLoads, currentPage, currentLoaded and page cache. The finished-load path
 * removes its pending entry first, so a null bitmap or a page outside the window still ends the
 * pending state.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;

/**
 * Hands a page bitmap to its owner. Variant 0 delivers a finished load,
 * variant 1 only refreshes the current page. Tasks from an older session
 * do nothing.
 */
public final class BitmapLoadTask implements Runnable {
    public final byte variant;
    public final int sessionId;
    public final PageFlipView owner;
    public final int index;
    public final Bitmap bitmap;

    /**
     * The two constructors differ only in the order of the int and view parameters, and that order
     * alone picks variant 0 here and variant 1 below.
     */
    public BitmapLoadTask(int sessionId, PageFlipView owner, int index, Bitmap bitmap) {
        variant = 0;
        this.sessionId = sessionId;
        this.owner = owner;
        this.index = index;
        this.bitmap = bitmap;
    }

    public BitmapLoadTask(PageFlipView owner, int sessionId, int index, Bitmap bitmap) {
        variant = 1;
        this.owner = owner;
        this.sessionId = sessionId;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                if (sessionId == owner.sessionId) {
                    owner.pendingLoads.remove(index);
                    if (bitmap != null) {
                        int currentPage = owner.currentPage;
                        // Caches only within two pages of the current one: with currentPage 5,
                        // indices 3 through 7 are cached and index 8 is dropped.
                        if (index <= currentPage + 2 && currentPage - 2 <= index) {
                            owner.cachePage(index, bitmap);
                            // Returning here skips the first-page notice even when index is the
                            // current page.
                            return;
                        }
                    }
                    // Nothing cached for the current page: mark it loaded once and notify the page source.
                    if (index == owner.currentPage && !owner.currentLoaded) {
                        owner.currentLoaded = true;
                        AnnotationController pageSource = owner.pageSource;
                        if (pageSource != null) {
                            Function0 callback = pageSource.getOnFirstPage();
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    }
                }
                return;
            default:
                // Any variant other than 0 takes this path, and the bitmap is kept only if the
                // view is still on the same session and page.
                if (owner.sessionId == sessionId && owner.currentPage == index && bitmap != null) {
                    owner.cachePage(index, bitmap);
                }
                return;
        }
    }
}
