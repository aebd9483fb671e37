/*
 * Binds to the same sr_jni library as the colorize and SR bridges, loading it when the class
 * initializes; nativeOpen yields a long handle for nativeProcess and nativeClose, and
 * nativeLastError returns a string.
 */
package com.brabenia.reader.enhance.realcugan;

import android.graphics.Bitmap;

public final class QnnNative {
    public static final QnnNative INSTANCE = new QnnNative();

    static {
        System.loadLibrary("sr_jni");
    }

    public final native String nativeProbe(String modelPath);
    public final native long nativeOpen(String modelPath, String fixture, int irDebugLevel);
    public final native void nativeClose(long handle);
    public final native int nativeProcess(long handle, Bitmap input, Bitmap output);
    public final native String nativeCompile(String modelPath, String socModel, String outputDir);
    public final native String nativeLastError();
}
