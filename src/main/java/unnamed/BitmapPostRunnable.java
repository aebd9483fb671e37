package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;
import kotlin.jvm.functions.Function0;

/**
 * The fold engine PageCurlView's page-load result, posted back by BitmapPostCallback (no file in the
 * tree; written from its three calls, as PageFlipRunnable is the slide engine's). A null bitmap
 * means the render failed. Kind 0 ends the load of a page asked for by generation token: a failed
 * current page is reported once, a decoded page goes into the slot that shows it. Kind 1 does the
 * same without the failure report. The four-argument form (kind 2) hands a sharper render of the
 * current page to the view, for the generation it was asked for.
 */
public final class BitmapPostRunnable implements Runnable {
    public final byte kind;
    public final PageCurlView view;
    public final int page;
    public final int token;
    public final Bitmap bitmap;

    public BitmapPostRunnable(PageCurlView view, int page, int token, Bitmap bitmap, byte kind) {
        this.kind = kind;
        this.view = view;
        this.page = page;
        this.token = token;
        this.bitmap = bitmap;
    }

    /** Kind 2: [generation] the render was asked for, [page] the page it renders. */
    public BitmapPostRunnable(PageCurlView view, int generation, Bitmap bitmap, int page) {
        this.kind = 2;
        this.view = view;
        this.page = page;
        this.token = generation;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        PageCurlView view = this.view;
        int page = this.page;
        int token = this.token;
        if (kind == 2) {
            if (view.generation == token && bitmap != null && view.pageSource != null && view.currentIndex == page) {
                view.setPage(page, bitmap);
            }
            return;
        }
        Integer pending = view.requestedPages.get(page);
        if (pending != null && pending == token) {
            view.requestedPages.remove(page);
        }
        Long askedAt = view.warmTimeByPage.remove(page);
        AnnotationController source = view.pageSource;
        if (view.generation != token || source == null) {
            return;
        }
        Log.i("ReaderPerf", "TURN curl slotGot page=" + page + " dt=" + (askedAt == null ? -1L : SystemClock.uptimeMillis() - askedAt) + "ms ok=" + (bitmap != null));
        if (bitmap == null) {
            if (kind == 0 && page == view.currentIndex && !view.firstPageShown) {
                view.firstPageShown = true;
                Function0 onFailed = source.onFirstPageFailed;
                if (onFailed != null) {
                    onFailed.invoke();
                }
            }
            return;
        }
        ClassicPageSlot slot = view.slotFor(page);
        if (slot != null) {
            view.pushPageTexture(slot, page, bitmap, token);
        }
    }
}
