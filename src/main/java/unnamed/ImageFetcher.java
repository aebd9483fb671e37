/*
 * Turns in-memory image data into a fetch result chosen by kind. Kind 0 wraps a Bitmap in a
 * BitmapDrawable. Kind 1 copies a ByteBuffer into a Buffer2 behind a BufferImageSource. Any other
 * kind treats data as a Drawable and rasterizes vector drawables to a bitmap. Results are tagged
 * with MEMORY origin and returned without suspending.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageFetcher implements DataFetcher {
    /**
     * kind decides how data is cast, so a mismatched pair throws ClassCastException.
     */
    public final byte kind;
    public final Object data;
    public final ImageOptions options;

    public ImageFetcher(Object data, ImageOptions options, byte kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        byte kind = this.kind;
        DataOrigin origin = DataOrigin.MEMORY;
        boolean isVector = false;
        Object data = this.data;
        ImageOptions options = this.options;
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) data;
                Resources resources = options.context.getResources();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                return new DrawableKey(bitmapDrawable, false, origin);
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) data;
                Buffer2 buffer;
                try {
                    buffer = new Buffer2();
                    buffer.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                Context context = options.context;
                return new SourceFetchResult(new BufferImageSource(buffer, null), null, origin);
            }
            default: {
                Drawable drawable = (Drawable) data;
                Bitmap.Config config = ImageDefaults.defaultConfig;
                // Covers both the platform vector type and CompatVectorDrawable.
                if ((drawable instanceof VectorDrawable) || (drawable instanceof CompatVectorDrawable)) {
                    isVector = true;
                }
                if (isVector) {
                    // Rasterized using the options' config, size, scale and inexact flag. The
                    // second DrawableKey argument records that this conversion happened.
                    Bitmap bitmap = ComparisonUtil.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexact);
                    Resources resources = options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                return new DrawableKey(drawable, isVector, origin);
            }
        }
    }
}
