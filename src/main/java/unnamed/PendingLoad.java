/*
 * Mutable holder for a load: an observer, a source image, listeners, and version and retry
 * counters that start at zero.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public final class PendingLoad {
   public n6 observer;
   public ImageBitmap source;
   public long version = 0L;
   public int retryCount = 0;
   public final t80 listeners = new t80();
}
