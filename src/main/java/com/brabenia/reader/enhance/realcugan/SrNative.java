/*
 * Declares the super-resolution calls in sr_jni, loaded in the static initializer, behind the
 * single INSTANCE that the private constructor allows. nativeInit takes model kind, two model
 * strings, tiling, GPU, thread and bound settings and returns a session handle, which
 * nativeProcess and nativeClose then take. The GPU queries take a gpuId.
 */
package com.brabenia.reader.enhance.realcugan;

import android.graphics.Bitmap;

/**
 * SR（超分）库的 JNI 入口，加载 libsr_jni.so。
 */
public final class SrNative {
    public static final SrNative INSTANCE = new SrNative();

    static {
        System.loadLibrary("sr_jni");
    }

    private SrNative() {}

    public final native int nativeProbe();

    public final native int nativeAutoFlags();

    public final native int nativeHeapBudgetMb(int gpuId);

    public final native String nativeGpuName(int gpuId);

    public final native void nativeDestroyGpuInstance();

    public final native long nativeInit(int modelKind, String paramBase64, String binBase64,
            int noiseLevel, int tileSize, int tileOverlap, int prepadding,
            int gpuId, int threadCount, int syncgap, boolean tta,
            boolean gpuTune,
            int boundLeft, int boundTop, int boundRight, int boundBottom);

    public final native void nativeSetTileSleep(int sleepMs);

    public final native int nativeProcess(long sessionHandle, Bitmap inputBitmap, Bitmap outputBitmap);

    public final native void nativeClose(long sessionHandle);
}
