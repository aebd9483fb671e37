/*
 * Delivers a rendered page bitmap back to a CurlView, and kind chooses the handler. Kind 0 and any
 * other value treat the bitmap as a slot result: they clear stale warm-up tokens, ignore results
 * whose token no longer matches the view's loadToken, log and trace the turn latency, and push the
 * bitmap into the matching slot. Kind 1 sets the page bitmap directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class PageSlotTask implements Runnable {
  public final byte kind;
  public final CurlView renderer;
  public final int page;
  public final int token;
  public final Bitmap bitmap;

  /**
   * This constructor always builds kind 1, and it takes the bitmap before the token, unlike the
   * five-argument one.
   */
  public PageSlotTask(CurlView renderer, int page, Bitmap bitmap, int token) {
    this.kind = 1;
    this.renderer = renderer;
    this.page = page;
    this.bitmap = bitmap;
    this.token = token;
  }

  @Override
  public final void run() {
    long span = -1L;
    CurlView reader = this.renderer;
    Bitmap bmp = this.bitmap;
    int page = this.page;
    int gen = this.token;
    switch (this.kind) {
      case 0: {
        HashMap mapName = reader.warmPageToken;
        Integer value = (Integer) mapName.get(page);
        // The warm-up entry is cleared only if it still holds this task's token, so a newer
        // request for the same page keeps its entry.
        if (value != null && value.intValue() == gen) {
          mapName.remove(Integer.valueOf(page));
        }
        if (reader.loadToken == gen && reader.document != null) {
          // Removing the request time means each request is timed once. With a request at uptime
          // 1000 and delivery at 1180, dt is 180; with no recorded time, dt stays -1.
          Long requested = reader.slotRequestTime.remove(Integer.valueOf(page));
          if (requested != null) {
            span = SystemClock.uptimeMillis() - requested.longValue();
          }
          Log.i("ReaderPerf", "TURN curl slotGot page=" + page + " dt=" + span + "ms ok=" + (bmp != null));
          TraceLog.record(page, "curl", bmp != null);
          if (bmp != null) {
            // When slotFor gives null, the bitmap is not pushed anywhere.
            PageSide pageSide = reader.slotFor(page);
            if (pageSide != null) {
              reader.pushSlot(pageSide, page, bmp, gen);
            }
          }
        }
        return;
      }
      case 1: {
        // Kind 1 compares loadToken with the page field and currentPage with the token field, and
        // only then sets the bitmap for the token value.
        if (reader.loadToken == page && bmp != null && reader.document != null && reader.currentPage == gen) {
          reader.setPageBitmap(gen, bmp);
        }
        return;
      }
      default: {
        HashMap mapName = reader.warmPageToken;
        Integer value = (Integer) mapName.get(page);
        if (value != null && value.intValue() == gen) {
          mapName.remove(Integer.valueOf(page));
        }
        if (reader.loadToken == gen) {
          AnnotationController document = reader.document;
          if (document != null) {
            // A missing bitmap for the current page fires onFirstPageFailed once, before the first
            // page is ready. Setting firstPageReady stops repeats.
            if (bmp == null && page == reader.currentPage && !reader.firstPageReady) {
              reader.firstPageReady = true;
              Function0 callback = document.onFirstPageFailed;
              if (callback != null) {
                callback.invoke();
              }
            }
            Long requested = reader.slotRequestTime.remove(Integer.valueOf(page));
            if (requested != null) {
              span = SystemClock.uptimeMillis() - requested.longValue();
            }
            Log.i("ReaderPerf", "TURN curl slotGot page=" + page + " dt=" + span + "ms ok=" + (bmp != null));
            TraceLog.record(page, "curl", bmp != null);
            if (bmp != null) {
              PageSide pageSide = reader.slotFor(page);
              if (pageSide != null) {
                reader.pushSlot(pageSide, page, bmp, gen);
              }
            }
          }
        }
        return;
      }
    }
  }

  public PageSlotTask(CurlView renderer, int page, int token, Bitmap bitmap, byte kind) {
    this.kind = kind;
    this.renderer = renderer;
    this.page = page;
    this.token = token;
    this.bitmap = bitmap;
  }
}
