/*
 * Turns a local File into a fetch result: it wraps the file's path in an ImageFileSource on the
 * default file store, guesses the MIME type from the extension, and marks the data as coming from
 * disk.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements re1 {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object a(Continuation continuation) {
        String separator = FilePath.separator;
        File file = this.file;
        FilePath source = ConfigUtils.toPath(file);
        ImageFileSource imageSource = new ImageFileSource(source, FileStores.DEFAULT, null, null);
        // MimeTypeMap returns null for unknown or empty extensions, so mimeType may be null.
        String mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileNames.extension(file));
        DataOrigin dataOrigin = DataOrigin.DISK;
        return new FetchedSource(imageSource, mimeType, dataOrigin);
    }
}
