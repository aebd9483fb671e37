/*
 * LruCache whose entry weight depends on kind. Kind 0 maps String keys to ImageBitmap values and
 * weighs each entry by its Android bitmap's allocation byte count, so maxSize becomes a byte
 * budget. Any other kind uses LruCache's default weight of 1 per entry, so maxSize counts entries.
 */
package unnamed;

import android.util.LruCache;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class SizedLruCache extends LruCache {
    public final byte kind;

    public SizedLruCache(int maxSize, byte kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public int sizeOf(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    String str = (String) obj;
                    ImageBitmap bitmapPainter = (ImageBitmap) obj2;
                    // A null key or value fails here with NullPointerException before any sizing
                    // is done.
                    str.getClass();
                    bitmapPainter.getClass();
                    return AndroidImageBitmap_androidKt.asAndroidBitmap(bitmapPainter).getAllocationByteCount();
                }
            default:
                return super.sizeOf(obj, obj2);
        }
    }
}
