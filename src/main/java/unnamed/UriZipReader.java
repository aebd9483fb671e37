/*
 * Reads a zip archive named by a Uri. It checks whether any entry is encrypted and copies single
 * entries out to files. File Uris are read straight from their path; other schemes go through the
 * ContentResolver as a read-only file descriptor. The ZipFile and two other values come from
 * UriZipReaderTask variants 0 to 2 wrapped in lazy, so each is built on first use.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UriZipReader implements Closeable {
    public final Context context;
    public final Uri uri;
    public volatile boolean closed;
    public final Lazy fileEntries;
    public final Lazy zipStreams;
    public final Lazy zipFile;

    public UriZipReader(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        this.fileEntries = LazyKt.lazy(new UriZipReaderTask(this, (byte) 0));
        this.zipStreams = LazyKt.lazy(new UriZipReaderTask(this, (byte) 1));
        this.zipFile = LazyKt.lazy(new UriZipReaderTask(this, (byte) 2));
    }

    @Override
    public void close() {
        if (this.closed) {
            try {
                ZipFile zip = (ZipFile)this.zipFile.getValue();
                zip.close();
            } catch (Throwable local) {
            }
        }
    }

    public boolean isAnimated() throws IOException {
        List<ArchiveEntry> entries;
        boolean result;
        // The scheme is compared null-safely, so a Uri with no scheme takes the ContentResolver
        // branch below.
        if (ObjectUtils.objectsEqualNullSafe(this.uri.getScheme(), ContentResolver.SCHEME_FILE)) {
            String uriPath = this.uri.getPath();
            if (uriPath != null) {
                File zipFile = new File(uriPath);
                // Reads only the central directory, sized by the file length. The result is true
                // as soon as one encrypted entry is found, and false for an archive with none.
                entries = ZipFiles.readZipCentralDirectory(new FileRangeSource(zipFile), zipFile.length());
                for (ArchiveEntry entry : entries) {
                    if (entry.isEncrypted()) {
                        return true;
                    }
                }
                return false;
            }
            // A file Uri without a path goes to Assertions.fail; if that returns, the result is
            // false.
            Assertions.fail("无效的 file Uri");
            return false;
        }
        ContentResolver contentResolver = this.context.getContentResolver();
        // Opens read-only. openFileDescriptor can also throw, for example FileNotFoundException,
        // and that exception propagates to the caller.
        ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(this.uri, "r");
        if (parcelFileDescriptor != null) {
            try {
                // getStatSize returns -1 when the size is unknown, and that value is passed on as
                // the archive length.
                entries = ZipFiles.readZipCentralDirectory(new PreadFileSource(parcelFileDescriptor.getFileDescriptor(), null), parcelFileDescriptor.getStatSize());
                result = false;
                for (ArchiveEntry entry : entries) {
                    if (entry.isEncrypted()) {
                        result = true;
                        break;
                    }
                }
            } catch (Throwable throwable) {
                // On any failure the descriptor is closed through Closeables.closeFinally and the
                // original throwable is rethrown.
                try {
                    throw throwable;
                } finally {
                    Closeables.closeFinally(parcelFileDescriptor, throwable);
                }
            }
            // On the success path the descriptor is closed only after the scan has finished.
            parcelFileDescriptor.close();
            return result;
        }
        // A null descriptor from the resolver ends in an IllegalStateException that names the Uri.
        throw new IllegalStateException("无法打开: " + this.uri);
    }

    public void extractEntry(File outFile, String entryName) throws IOException {
        ZipFile zipFile = (ZipFile) this.zipFile.getValue();
        ZipEntry entry = zipFile.getEntry(entryName);
        // A missing entry fails with IllegalStateException before any directory or file is
        // created.
        if (entry == null) {
            throw new IllegalStateException(("zip 内无此条目: " + entryName).toString());
        }
        File parentFile = outFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Data goes to a temporary sibling file named from outFile plus ".tmp", so outFile is only
        // written once a full copy exists.
        File tmpFile = new File(outFile.getParentFile(), ErrorLog.appendSuffix(outFile.getName(), ".tmp"));
        ZipFile zipFile2 = (ZipFile) this.zipFile.getValue();
        InputStream input = zipFile2.getInputStream(entry);
        try {
            FileOutputStream output = new FileOutputStream(tmpFile);
            // On error, each stream is closed through closeFinally and the error is rethrown. On
            // success, output closes before input.
            try {
                CoroutineUtils.copyTo(input, output);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(output, th);
                }
            }
            output.close();
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                Closeables.closeFinally(input, th2);
            }
        }
        input.close();
        // If the rename fails, for example across file systems, the temporary file is copied to
        // outFile and then deleted.
        if (!tmpFile.renameTo(outFile)) {
            FileUtils.copyFile(tmpFile, outFile);
            tmpFile.delete();
        }
    }
}
