/*
 * Contract for a page view that the reader drives. Callers push bitmaps into page slots, move the
 * current page, and control zoom, previews and flip looping. They also register callbacks for
 * center taps, long presses, user scrolls, page settling, boundary swipes and edge taps.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface PageViewApi extends PageHost {
   void showPreview(boolean show, Bitmap previewBitmap, Float userRotation);

   void resetZoom();

   boolean isZoomed();

   boolean isLooping();

   boolean isAnimating();

   void setCurrentPage(int page);

   void setPage(int index, Bitmap bitmap);

   /**
    * Returns a boolean, so the request to enable or disable can be refused.
    */
   boolean trySetEnabled(boolean enabled);

   public void reset();

   void setFlipPreviewLoop(boolean enabled);

   void setOnCenterTap(NoArgAction callback);

   void setOnHoldZoomStart(NoArgAction callback);

   void setOnLongPressPage(Function2 callback);

   void setOnUserScroll(NoArgAction callback);

   void setOnPageSettled(Function1 callback);

   void setOnBoundarySwipe(Function1 callback);

   void setOnBoundaryPageSettled(Function1 callback);

   void setExternalEdgeTap(Function1 callback);
}
