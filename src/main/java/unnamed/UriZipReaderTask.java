/*
 * Supplies the lazy pieces of a UriZipReader, chosen by kind: kind 0 lists the archive's entries,
 * kind 1 indexes those entries by name, and any other kind opens a ZipFile. Entries come from the
 * central directory, read either from a file path or from a content descriptor. Opening first
 * tries the document in place. If that throws an Exception, it copies the document into a cache
 * file, which later calls reuse while its size still matches. Kind 1 reads the reader's
 * fileEntries, so it depends on whatever that lazy value yields.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UriZipReaderTask implements Function0 {
    /**
     * Selects the task in invoke: 0, 1 or any other value.
     */
    public final byte kind;
    public final UriZipReader reader;

    public UriZipReaderTask(UriZipReader uriZipReader, byte kind) {
        this.kind = kind;
        this.reader = uriZipReader;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    ArrayList entries = null;
                    UriZipReader uriZipReader = this.reader;
                    Uri uri = uriZipReader.uri;
                    // File URIs are read straight from the path; every other scheme goes through
                    // the content resolver.
                    if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                        String path = uri.getPath();
                        if (path != null) {
                            File file = new File(path);
                            FileRangeSource source = new FileRangeSource(file);
                            // Only the central directory is read, given the whole file length.
                            ArrayList archiveEntries = ZipFiles.readZipCentralDirectory(source, file.length());
                            ArrayList arrayList = new ArrayList(jf0.p(archiveEntries, 10));
                            Iterator it = archiveEntries.iterator();
                            while (it.hasNext()) {
                                ArchiveEntry archiveEntry = (ArchiveEntry) it.next();
                                // Each ZipEntry carries just the name, size and compressed size
                                // copied from the archive entry.
                                ZipEntry zipEntry = new ZipEntry(archiveEntry.name);
                                zipEntry.setSize(archiveEntry.size);
                                zipEntry.setCompressedSize(archiveEntry.compressedSize);
                                arrayList.add(zipEntry);
                            }
                            return arrayList;
                        } else {
                            Assertions.fail("无效的 file Uri");
                        }
                    } else {
                        ParcelFileDescriptor openFileDescriptor = uriZipReader.context.getContentResolver().openFileDescriptor(uri, "r");
                        if (openFileDescriptor != null) {
                            try {
                                // The descriptor's stat size is passed along. On any failure,
                                // if5.C receives the descriptor and the error before the error
                                // propagates; on success, the descriptor is closed explicitly.
                                entries = FdZipReader.readEntries(openFileDescriptor, openFileDescriptor.getStatSize());
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    if5.C(openFileDescriptor, th);
                                }
                            }
                            openFileDescriptor.close();
                        } else {
                            // A null descriptor from the resolver becomes an IllegalStateException
                            // naming the URI.
                            throw new IllegalStateException("无法打开: " + uri);
                        }
                    }
                    return entries;
                }
                case 1: {
                    kotlin.Lazy fileEntries = this.reader.fileEntries;
                    // The map is sized to the entry count, and a name that appears twice keeps the
                    // later entry.
                    HashMap hashMap = new HashMap(((List) fileEntries.getValue()).size());
                    for (ZipEntry zipEntry2 : (List<ZipEntry>) fileEntries.getValue()) {
                        hashMap.put(zipEntry2.getName(), zipEntry2);
                    }
                    return hashMap;
                }
                default: {
                    ZipFile zipFile;
                    UriZipReader uriZipReader2 = this.reader;
                    // closed is set to true before any opening is attempted, whichever path then
                    // succeeds.
                    uriZipReader2.closed = true;
                    // Open the document directly through /proc/self/fd; on failure copy it into the cache.
                    try {
                        Uri uri2 = uriZipReader2.uri;
                        if (Intrinsics.areEqual(uri2.getScheme(), "file")) {
                            String path2 = uri2.getPath();
                            if (path2 != null) {
                                File file2 = new File(path2);
                                zipFile = ZipFiles.open(file2);
                            } else {
                                throw new IllegalStateException("无效的 file Uri");
                            }
                        } else {
                            Context context = uriZipReader2.context;
                            ParcelFileDescriptor openFileDescriptor2 = context.getContentResolver().openFileDescriptor(uri2, "r");
                            if (openFileDescriptor2 == null) {
                                throw new IllegalStateException(("无法打开: " + uri2).toString());
                            }
                            try {
                                // The descriptor is opened as a path under /proc/self/fd, so the
                                // zip can be opened like a regular file.
                                File file3 = new File("/proc/self/fd/" + openFileDescriptor2.getFd());
                                zipFile = ZipFiles.open(file3);
                            } catch (Throwable th) {
                                try {
                                    // On failure the descriptor is closed, ignoring close errors,
                                    // and the error is rethrown; an Exception then triggers the
                                    // cache fallback below.
                                    openFileDescriptor2.close();
                                } catch (Throwable unused) {
                                }
                                throw th;
                            }
                            try {
                                // After a successful open, the descriptor is closed and any close
                                // error is ignored.
                                openFileDescriptor2.close();
                            } catch (Throwable unused) {
                            }
                        }
                    } catch (Exception error) {
                        // Only the failure's message is logged, not its stack trace.
                        ErrorLog.log("fd 直连失败，回退 materialize: ", error.getMessage(), "SafZipFile");
                        Uri uri3 = uriZipReader2.uri;
                        Context context2 = uriZipReader2.context;
                        File cacheDir = context2.getCacheDir();
                        File file4 = new File(cacheDir, "books");
                        file4.mkdirs();
                        Object sizeResult;
                        try {
                            // The size lookup never throws: a null descriptor or any failure
                            // yields -1.
                            ParcelFileDescriptor openFileDescriptor3 = context2.getContentResolver().openFileDescriptor(uri3, "r");
                            long statSize;
                            if (openFileDescriptor3 == null) {
                                statSize = -1L;
                            } else {
                                try {
                                    statSize = openFileDescriptor3.getStatSize();
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        if5.C(openFileDescriptor3, th);
                                    }
                                }
                                openFileDescriptor3.close();
                            }
                            sizeResult = statSize;
                        } catch (Throwable th) {
                            sizeResult = new kotlin.Result.Failure(th);
                        }
                        long size = ((Number) (sizeResult instanceof kotlin.Result.Failure ? Long.valueOf(-1L) : sizeResult)).longValue();
                        Object nameResult;
                        try {
                            // The display name lookup likewise yields null when there is no
                            // cursor, no row, or any error.
                            Cursor query = context2.getContentResolver().query(uri3, new String[]{"_display_name"}, null, null, null);
                            String queriedName;
                            if (query == null) {
                                queriedName = null;
                            } else {
                                try {
                                    if (query.moveToFirst()) {
                                        queriedName = query.getString(0);
                                    } else {
                                        queriedName = null;
                                    }
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        if5.C(query, th);
                                    }
                                }
                                query.close();
                            }
                            nameResult = queriedName;
                        } catch (Throwable th) {
                            nameResult = new kotlin.Result.Failure(th);
                        }
                        String displayName = (String) (nameResult instanceof kotlin.Result.Failure ? null : nameResult);
                        // The cache key mixes the URI text with the size, so a document whose size
                        // changes gets a new file name; for example, a size of 1000 hashes the URI
                        // string followed by 1000.
                        int hashCode = (uri3.toString() + size).hashCode();
                        File file5 = new File(file4, CacheNames.buildName("safzip", CacheNames.sanitize(64, displayName), hashCode, "zip"));
                        // The cached copy is reused when it exists, is non-empty and, if the size
                        // is positive, matches that size exactly. For example, a size of 1000 with
                        // a cached 900-byte file forces a fresh copy, while a size of -1 accepts
                        // any non-empty copy.
                        if (!file5.exists() || file5.length() <= 0 || (size > 0 && file5.length() != size)) {
                            File parentFile = file5.getParentFile();
                            // Copying goes to a .tmp sibling and is moved into place afterwards,
                            // so the copy stream never writes to the final name directly.
                            File file6 = new File(parentFile, ErrorLog.concat(file5.getName(), ".tmp"));
                            InputStream openInputStream = context2.getContentResolver().openInputStream(uri3);
                            if (openInputStream != null) {
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(file6);
                                    try {
                                        StreamsKt.copy(openInputStream, fileOutputStream);
                                    } catch (Throwable th2) {
                                        try {
                                            throw th2;
                                        } finally {
                                            // When copying fails, if5.C receives each stream along
                                            // with the error; on success, the streams are closed
                                            // explicitly.
                                            if5.C(fileOutputStream, th2);
                                        }
                                    }
                                    fileOutputStream.close();
                                } catch (Throwable th3) {
                                    try {
                                        throw th3;
                                    } finally {
                                        if5.C(openInputStream, th3);
                                    }
                                }
                                openInputStream.close();
                                // If renaming fails, for example across file systems, the temp
                                // file is copied over and then deleted.
                                if (!file6.renameTo(file5)) {
                                    FileUtils.copyFile(file6, file5);
                                    file6.delete();
                                }
                            } else {
                                // A null stream ends the fallback with IllegalStateException,
                                // which leaves invoke through the outer handler.
                                throw new IllegalStateException("无法打开流: " + uri3);
                            }
                        }
                        // The cached copy is opened the same way as a local file.
                        zipFile = ZipFiles.open(file5);
                    }
                    return zipFile;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the file and zip calls are rethrown unchanged, even though
            // invoke declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause or
     * wrapping; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
