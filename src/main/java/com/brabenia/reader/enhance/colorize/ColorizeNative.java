/*
 * Exposes the colorize entry points of the sr_jni native library, loaded once when the class
 * initializes; nativeOpen returns a long handle that nativePrecision, nativeProcess and
 * nativeClose each take as their first argument.
 */
package com.brabenia.reader.enhance.colorize;

import android.graphics.Bitmap;

/** Colorize 的 native 入口；加载 libsr_jni.so。 */
public final class ColorizeNative {
    public static final ColorizeNative INSTANCE = new ColorizeNative();

    static {
        System.loadLibrary("sr_jni");
    }

    public final native int nativeProbe();
    public final native long nativeOpen(String uirPath, String uirEntry, String imState,
            int imLen, int textLen);
    public final native void nativeClose(long handle);
    public final native int nativePrecision(long handle);
    public final native int nativeProcess(long handle, Bitmap input, Bitmap output,
            int x, int y, int w, int h,
            boolean immediate, float strength, int textWindowMs);
}
