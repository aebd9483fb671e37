/*
 * Deletes one group of cached files chosen by kind, then sets clearedState to true and passes
 * handle to ComposeSetter.release. Kind 0 clears the remote_books and cached_chapters folders,
 * plus every cache subfolder named after a remote server. Kinds 1, 2 and 3 each clear one folder
 * under the cache directory. Any other value clears the online folders in both the cache and the
 * files directory. All deletion runs synchronously inside run, so the caller decides which thread
 * does the disk work.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.io.File;
import kotlin.io.FilesKt;

public final class CacheClearTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final MutableState clearedState;
    public final lf3 handle;

    public CacheClearTask(Context context, MutableState clearedState, lf3 handle, byte kind) {
        this.kind = kind;
        this.context = context;
        this.clearedState = clearedState;
        this.handle = handle;
    }

    @Override
    public final void run() {
        byte i = this.kind;
        lf3 handle = this.handle;
        MutableState clearedState = this.clearedState;
        Context context = this.context;
        switch (i) {
            case 0:
                {
                    FilesKt.deleteRecursively(new File(context.getCacheDir(), "remote_books"));
                    FilesKt.deleteRecursively(new File(context.getFilesDir(), "cached_chapters"));
                    // listFiles returns null when the cache directory cannot be listed, and then
                    // the per-server sweep is skipped.
                    File[] listFiles = context.getCacheDir().listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            String name = file.getName();
                            // Remote server caches are named "opds-<digits>" or "komga-<digits>"
                            boolean remoteDir = false;
                            if (RegexUtils.startsWith(name, "opds-", false) || RegexUtils.startsWith(name, "komga-", false)) {
                                // substringAfter takes the text after the first '-' and falls back
                                // to the whole name when there is none. For example, "komga-3"
                                // yields "3", which starts with a digit, so that folder is
                                // removed. "opds-x" yields "x" and is kept.
                                String suffix = StringUtils.substringAfter(name, '-', name);
                                Character firstChar = suffix.length() == 0 ? null : suffix.charAt(0);
                                remoteDir = firstChar != null && Character.isDigit(firstChar.charValue());
                            }
                            // Only directories are removed, so a plain file with a matching name
                            // survives.
                            if (file.isDirectory() && remoteDir) {
                                FilesKt.deleteRecursively(file);
                            }
                        }
                    }
                    // deleteRecursively reports partial failure through a return value that is
                    // ignored here. The state therefore turns true even if some files could not be
                    // deleted.
                    clearedState.setValue(Boolean.TRUE);
                    ComposeSetter.release(handle);
                    return;
                }
            case 1:
                FilesKt.deleteRecursively(new File(context.getCacheDir(), "staged"));
                clearedState.setValue(Boolean.TRUE);
                ComposeSetter.release(handle);
                return;
            case 2:
                FilesKt.deleteRecursively(new File(context.getCacheDir(), "wifi_upload"));
                clearedState.setValue(Boolean.TRUE);
                ComposeSetter.release(handle);
                return;
            case 3:
                FilesKt.deleteRecursively(new File(context.getCacheDir(), "books"));
                clearedState.setValue(Boolean.TRUE);
                ComposeSetter.release(handle);
                return;
            default:
                // This default branch catches every kind other than 0 to 3, so an unexpected byte
                // clears the online caches.
                FilesKt.deleteRecursively(new File(context.getCacheDir(), "online"));
                FilesKt.deleteRecursively(new File(context.getFilesDir(), "online_cache"));
                clearedState.setValue(Boolean.TRUE);
                ComposeSetter.release(handle);
                return;
        }
    }
}
