package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * The folder picker's persistable grant (BookTaskLambda kind 7 calls it as
 * ReaderUtils.persistUriPermission), moved unchanged out of the merged ReaderUtils (ReaderUtils.java
 * is still out of the build).
 */
public final class UriPermissions {

    public static final void takePersistablePermission(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        Object result;
        try {
            // Flag 3 asks for read and write. If that fails, read-only is tried and any second
            // failure is ignored.
            contentResolver.takePersistableUriPermission(uri, 3);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            try {
                contentResolver.takePersistableUriPermission(uri, 1);
            } catch (Throwable e) {}
        }
    }
}
