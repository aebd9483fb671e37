/*
 * Contract for storing bitmaps by ImageKey, reading snapshots back and trimming through trimTo.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageCacheSink {
    void putBitmap(ImageKey imageKey, Bitmap bitmap, Map map);

    ImageSnapshot getSnapshot(ImageKey imageKey);

    void trimTo(int newWidth);
}
