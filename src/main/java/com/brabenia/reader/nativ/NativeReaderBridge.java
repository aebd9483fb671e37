/*
 * Declares the JNI calls of the reader_native library, loaded when the class initializes, behind
 * the single INSTANCE that the private constructor allows. Three handle groups each follow an
 * open, use, close order: PDF, archive and zip, where nativePeekEntry fills a ByteBuffer. Archives
 * open by path, file descriptor or provider, and the Remote-suffixed entry, extract and close
 * calls sit beside the provider-based opener. nativeListDir and nativePreviewPage take no handle.
 */
package com.brabenia.reader.nativ;

import java.nio.ByteBuffer;

public final class NativeReaderBridge {
    public static final NativeReaderBridge INSTANCE = new NativeReaderBridge();

    static {
        System.loadLibrary("reader_native");
    }

    private NativeReaderBridge() {}

    public final native long nativeOpenPdf(int fd, String password);
    public final native int nativeGetPageCount(long handle);
    public final native void nativeClosePdf(long handle);

    public final native String[] nativeListDir(String path);

    public final native long nativeOpenArchive(String path);
    public final native long nativeOpenArchiveFd(int fd);
    /**
     * Takes a provider object and the total byte size in place of a path or descriptor.
     */
    public final native long nativeOpenArchiveRemote(Object provider, long size);
    public final native String[] nativeEntryTable(long handle);
    public final native String[] nativeEntryTableRemote(long handle);
    public final native int nativeExtractEntry(long handle, int index, String outPath, long bufSize);
    public final native int nativeExtractEntryRemote(long handle, int index, String outPath, long bufSize);
    public final native void nativeCloseArchive(long handle);
    public final native void nativeCloseArchiveRemote(long handle);
    /** A staged page the platform decoder can't read, decoded by the native reader to fit the size. */
    public final native android.graphics.Bitmap nativePreviewPage(String path, int maxWidth, int maxHeight);

    public final native long nativeOpenZip(int fd);
    public final native int nativePeekEntry(long handle, int index, ByteBuffer buffer);
    public final native void nativeCloseZip(long handle);
}
