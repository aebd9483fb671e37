/*
 * Handles a rendered page bitmap for the reader view, with the kind byte choosing what happens.
 * Kinds 0 and 1 clear the page's pending request if it still carries this token and drop results
 * from an older render generation or with no page source. They then log the time since the page
 * was warmed, record a trace, and push any non-null bitmap into the page's slot texture. Kind 1
 * also fires the first-page failure callback once. Kind 2 shows the bitmap directly through
 * setPage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class PageFlipRunnable implements Runnable {
    public final byte kind;
    public final PageFlipView2 reader;
    public final int pageIndex;
    public final int token;
    public final Bitmap bitmap;

    /**
     * Always builds kind 2, whose branch reads pageIndex as the render generation and token as the
     * page number.
     */
    public PageFlipRunnable(PageFlipView2 reader, int pageIndex, Bitmap bitmap, int token) {
        this.kind = (byte) 2;
        this.reader = reader;
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.token = token;
    }

    @Override
    public final void run() {
        // Stays -1 when no warm timestamp exists for the page, so the log then shows dt=-1ms.
        long elapsed = -1L;
        byte kind = this.kind;
        int token = this.token;
        Bitmap bitmap = this.bitmap;
        int page = this.pageIndex;
        PageFlipView2 view = this.reader;
        switch (kind) {
            case 0: {
                HashMap requested = view.requestedPages;
                Integer pending = (Integer) requested.get(page);
                // Removes the entry only when it matches this token, so a newer request for the
                // same page stays pending: entry 7 with token 6 is kept.
                if (pending != null && pending.intValue() == token) {
                    requested.remove(page);
                }
                if (view.renderGeneration != token || view.pageSource == null) {
                    return;
                }
                // Removing the timestamp means each warm is timed at most once.
                Number number = view.warmTimeByPage.remove(page);
                if (number != null) {
                    long l = number.longValue();
                    elapsed = SystemClock.uptimeMillis() - l;
                }
                Log.i("ReaderPerf", "TURN flip slotGot page=" + page + " dt=" + elapsed + "ms ok=" + (bitmap != null));
                // reading the singleton makes sure it is initialized
                Object traceLog = TraceLog.INSTANCE;
                TraceLog.record(page, "flip", bitmap != null);
                // A failed render is still logged and traced before this return.
                if (bitmap == null) {
                    return;
                }
                // When no slot exists for the page, the bitmap is dropped.
                ClassicPageSlot slotFor = view.slotFor(page);
                if (slotFor != null) {
                    view.pushPageTexture(slotFor, page, bitmap, token);
                    return;
                }
                return;
            }
            case 1: {
                HashMap pendingPages = view.requestedPages;
                Integer pending = (Integer) pendingPages.get(page);
                if (pending != null && pending.intValue() == token) {
                    pendingPages.remove(page);
                }
                if (view.renderGeneration != token) {
                    return;
                }
                AnnotationController controller = view.pageSource;
                if (controller == null) {
                    return;
                }
                // firstPageShown is set before the callback runs, so a first page that keeps
                // failing fires onFirstPageFailed only once.
                if (bitmap == null && page == view.currentPage && !view.firstPageShown) {
                    view.firstPageShown = true;
                    Function0 startCountCallback = controller.onFirstPageFailed;
                    if (startCountCallback != null) {
                        startCountCallback.invoke();
                    }
                }
                // The same timing, log and slot steps as kind 0 follow, now that the controller is
                // known to be non-null.
                Number warmTimeNumber = view.warmTimeByPage.remove(page);
                if (warmTimeNumber != null) {
                    long l = warmTimeNumber.longValue();
                    elapsed = SystemClock.uptimeMillis() - l;
                }
                Log.i("ReaderPerf", "TURN flip slotGot page=" + page + " dt=" + elapsed + "ms ok=" + (bitmap != null));
                // reading the singleton makes sure it is initialized
                Object traceLog = TraceLog.INSTANCE;
                TraceLog.record(page, "flip", bitmap != null);
                if (bitmap == null) {
                    return;
                }
                ClassicPageSlot slotFor = view.slotFor(page);
                if (slotFor != null) {
                    view.pushPageTexture(slotFor, page, bitmap, token);
                    return;
                }
                return;
            }
            default:
                // for this kind pageIndex holds the render generation and token the page
                if (view.renderGeneration == page && bitmap != null && view.pageSource != null && view.currentPage == token) {
                    // Shows the page only if the generation and current page still match;
                    // otherwise the result is dropped without logging.
                    view.setPage(token, bitmap);
                }
                return;
        }
    }

    /**
     * Takes the kind explicitly, with parameters in the order pageIndex, token, bitmap, unlike the
     * kind-2 constructor.
     */
    public PageFlipRunnable(PageFlipView2 reader, int pageIndex, int token, Bitmap bitmap, byte kind) {
        this.kind = kind;
        this.reader = reader;
        this.pageIndex = pageIndex;
        this.token = token;
        this.bitmap = bitmap;
    }
}
