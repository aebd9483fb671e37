/*
 * Creates a data fetcher for one kind of image model, with classId fixing which kind. It casts the
 * model without checking it, so each instance must only be given its own type. Bitmap, ByteBuffer,
 * Drawable and File models always get a fetcher. The three Uri variants return null when the Uri
 * does not qualify.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class DataFetcherFactory implements FetcherFactory {
    public final byte classId;

    public DataFetcherFactory(byte classId) {
        this.classId = classId;
    }

    @Override
    public final DataFetcher create(Object model, FetchOptions options) {
        UriFetcher none = null;
        switch (classId) {
            case 0: {
                Uri uri = (Uri) model;
                // Accepts only what UriChecks.accepts approves, and returns null otherwise.
                return UriChecks.accepts(uri) ? new UriFetcher(uri, options, (byte) 0) : none;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) model;
                return new ImageFetcher(bitmap, options, (byte) 0);
            }
            case 2: {
                ByteBuffer byteBuffer = (ByteBuffer) model;
                return new ImageFetcher(byteBuffer, options, (byte) 1);
            }
            case 3: {
                Uri contentUri = (Uri) model;
                // Only Uris with scheme "content" qualify. A null scheme fails the null-safe
                // comparison and yields null.
                return SharedUtils.objectsEqualNullSafe(contentUri.getScheme(), "content") ? new UriFetcher(contentUri, options, (byte) 1) : none;
            }
            case 4: {
                Drawable drawable = (Drawable) model;
                return new ImageFetcher(drawable, options, (byte) 2);
            }
            case 5: {
                File file = (File) model;
                return new FileFetcher(file);
            }
            default: {
                Uri androidResource = (Uri) model;
                // Only Uris with scheme "android.resource" qualify, and every other scheme gives
                // null.
                return SharedUtils.objectsEqualNullSafe(androidResource.getScheme(), "android.resource") ? new UriFetcher(androidResource, options, (byte) 2) : none;
            }
        }
    }
}
