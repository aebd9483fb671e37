/*
 * Runs one process-wide super-resolution engine kept in static state: a native handle, the active
 * model and tuning, and diagnostics such as GPU name, tile size and timings. upscaleBitmap is the
 * entry point. It shrinks the source to fit the limits, then under lock tries the HTP accelerator,
 * and otherwise builds the engine through initModel and runs processBitmap. initModel reuses a
 * matching engine, or resets and rebuilds it with a tile sized from the GPU heap budget. release
 * clears owner, and when no owner remains, reset frees the native handle, the HTP session and the
 * GPU instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.brabenia.reader.enhance.realcugan.SrNative;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class SuperResolutionManager {
    /**
     * Native engine pointer, where 0 means no engine. reset and processBitmap read it once into a
     * local, so a concurrent change cannot split the check from the use.
     */
    public static volatile long nativeHandle;
    public static volatile ModelInfo model;
    /**
     * Set true only on the DEBUG_SHARP path, which has no native handle. initModel treats either a
     * handle or this flag as a live engine.
     */
    public static volatile boolean ready = false;
    public static volatile QualityPreset preset = QualityPreset.DEFAULT;
    public static volatile SrTuning tuning = SrTuning.DEFAULT;
    public static volatile String gpuName = null;
    /**
     * Stays 0 when unset and for backend 4, which skips tile selection.
     */
    public static volatile int tileSize = 0;
    public static volatile String sizeInfo = null;
    public static volatile String backendName = null;
    /**
     * Timings of the last upscale in milliseconds. reset clears initMs but leaves processMs.
     */
    public static volatile long initMs = 0;
    public static volatile long processMs = 0;
    /**
     * upscaleBitmap holds this for all HTP and native work, and release takes it before reset, so
     * a release cannot close the engine mid-upscale.
     */
    public static final Object lock = new Object();
    public static final AtomicLong counter = new AtomicLong(0L);
    /**
     * The PartnerInfo allowed to run upscales. Any other partner, or a released one, gets null
     * from upscaleBitmap.
     */
    public static final AtomicReference<PartnerInfo> owner = new AtomicReference<>(null);
    /**
     * upscaleBitmap snapshots this before taking the lock and gives up if the value has changed by
     * the time it holds the lock.
     */
    public static final AtomicLong generation = new AtomicLong(0L);

    /**
     * Marks the partner released first, so any upscale that later takes the lock sees the flag and
     * gives up. Only the current owner can clear ownership, and the re-check under lock skips
     * reset if another partner claimed ownership between the compare-and-set and the lock.
     */
    public static void release(PartnerInfo partnerInfo) {
        partnerInfo.released = true;
        if (owner.compareAndSet(partnerInfo, null)) {
            synchronized (lock) {
                if (owner.get() == null) {
                    reset();
                }
            }
        }
    }

    /**
     * Clears every field back to its default before freeing anything. The handle is saved first
     * and closed afterwards, so a processBitmap call that reads 0 returns null rather than using a
     * closing handle. Errors from nativeClose are swallowed.
     */
    public static void reset() {
        long handle = nativeHandle;
        nativeHandle = 0;
        model = null;
        ready = false;
        preset = QualityPreset.DEFAULT;
        tuning = SrTuning.DEFAULT;
        gpuName = null;
        tileSize = 0;
        sizeInfo = null;
        backendName = null;
        initMs = 0;
        HtpAccelerator srQnnManager = HtpAccelerator.INSTANCE;
        synchronized (srQnnManager) {
            HtpAccelerator.closeSession();
        }
        if (handle != 0) {
            try {
                SrNative.INSTANCE.nativeClose(handle);
            } catch (Throwable ignored) {
            }
        }
        // A GPU instance exists only after initModel's Vulkan probe found a device.
        if (gpuInstanceCreated) {
            destroyGpuInstance();
            Log.i("ReaderPerf", "SR close destroy_gpu=1");
        }
    }

    /**
     * Set when initModel's Vulkan probe finds a device. destroyGpuInstance clears it so the
     * instance is freed at most once.
     */
    public static boolean gpuInstanceCreated = false;

    /**
     * Clears the flag before the native call, so a repeated call does nothing, and swallows native
     * errors. gpuName and tileSize are cleared too because they describe that instance.
     */
    public static void destroyGpuInstance() {
        if (gpuInstanceCreated) {
            gpuInstanceCreated = false;
            try {
                SrNative.INSTANCE.nativeDestroyGpuInstance();
            } catch (Throwable ignored) {
            }
            gpuName = null;
            tileSize = 0;
        }
    }

    /**
     * Returns true when an engine for newModel is usable, and false when the device or model files
     * cannot support one. No GPU instance is left behind on a false return. OutOfMemoryError is
     * rethrown after the GPU instance is destroyed.
     */
    public static boolean initModel(Context context, ModelInfo newModel, QualityPreset qualityPreset, SrTuning srTuning) {
        // Fast path: same model, a live engine and equal tuning. The quality preset matters only
        // for PRESET_MODEL. Any mismatch tears down the current engine before rebuilding.
        if (model == newModel && (nativeHandle != 0 || ready) && Intrinsics.areEqual(tuning, srTuning)
                && (newModel != ModelInfo.PRESET_MODEL || Intrinsics.areEqual(preset, qualityPreset))) {
            return true;
        }
        reset();
        preset = qualityPreset;
        tuning = srTuning;
        // DEBUG_SHARP runs without a native engine, so it only records the model and sets ready.
        if (newModel == ModelInfo.DEBUG_SHARP) {
            model = newModel;
            ready = true;
            gpuName = null;
            tileSize = 0;
            Log.i("ReaderPerf", "SR init model=sharp mode=kotlin/agsl");
            return true;
        }
        // Backend 4 skips the Vulkan probe and reports OpenGL ES as the GPU name. Every other
        // backend needs at least one Vulkan device.
        boolean useVulkan = newModel.backend != 4;
        if (useVulkan) {
            int vkCount = 0;
            try {
                // If the probe throws, vkCount stays 0, so the failure also ends in the no_vulkan
                // skip.
                vkCount = SrNative.INSTANCE.nativeProbe();
            } catch (UnsatisfiedLinkError e) {
                FloatHelper.log("SR probe link failed: ", e.getMessage(), "ReaderPerf");
            } catch (Exception e) {
                FloatHelper.log("SR probe failed: ", e.getMessage(), "ReaderPerf");
            }
            if (vkCount <= 0) {
                Log.i("ReaderPerf", "SR skip reason=no_vulkan");
                return false;
            }
            gpuInstanceCreated = true;
        }
        File modelDir = null;
        try {
            // Install failures other than out-of-memory are logged and fall through with modelDir
            // still null.
            modelDir = newModel.debug ? SrModelUtils.prepareDebugModels(context) : SrModelUtils.prepareModels(context);
        } catch (OutOfMemoryError e) {
            destroyGpuInstance();
            throw e;
        } catch (Throwable t) {
            Log.w("ReaderPerf", "SR model install failed: " + t.getMessage());
            destroyGpuInstance();
        }
        if (modelDir == null) {
            Log.w("ReaderPerf", "SR skip reason=" + (newModel.debug ? "debug_model_install" : "model_install"));
            destroyGpuInstance();
            return false;
        }
        try {
            // When tuning gives no tile, the heap budget in MB picks it: 900 gives 300, 1500 gives
            // 400, and 150 gives 32.
            int heapMb = useVulkan ? SrNative.INSTANCE.nativeHeapBudgetMb(0) : 0;
            String gpu = useVulkan ? SrNative.INSTANCE.nativeGpuName(0) : "OpenGL ES";
            int tile = 0;
            if (useVulkan) {
                if (srTuning.tile > 0) {
                    tile = srTuning.tile;
                } else if (newModel.debug) {
                    // Debug models are capped at a smaller tile.
                    int i2 = heapMb > 1300 ? 400 : heapMb > 800 ? 300 : heapMb > 400 ? 200 : heapMb > 200 ? 100 : 32;
                    // For example, a 500 MB heap picks 200, which is cut to 128, while 150 MB
                    // keeps 32.
                    tile = i2 > 128 ? 128 : i2;
                } else {
                    tile = heapMb > 1300 ? 400 : heapMb > 800 ? 300 : heapMb > 400 ? 200 : heapMb > 200 ? 100 : 32;
                }
            }
            // An empty file list counts as no list. primaryDir is then used if present; if neither
            // exists, nativeInit receives a null modelPath.
            List<String> modelFiles = newModel.files.isEmpty() ? null : newModel.files;
            String modelPath = null;
            if (modelFiles != null) {
                // Each file joined to the model folder with "/" (ActionDispatcher's kind 28).
                File dir = modelDir;
                // For example, files [a, b] under /m give "/m/a;/m/b".
                modelPath = ListUtils.joinToString$default(modelFiles, ";", null, null, (kotlin.jvm.functions.Function1<Object, CharSequence>) name -> dir.getAbsolutePath() + "/" + name, 30);
            } else {
                String primaryDir = newModel.primaryDir;
                if (primaryDir != null) {
                    modelPath = modelDir.getAbsolutePath() + '/' + primaryDir;
                }
            }
            String secondaryDir = newModel.secondaryDir;
            String lookupPath = secondaryDir != null ? modelDir.getAbsolutePath() + '/' + secondaryDir : null;
            long startMs = SystemClock.elapsedRealtime();
            // Each tri-state tuning string maps to 1 for "on", 0 for "off" and -1 for anything
            // else.
            long initHandle = SrNative.INSTANCE.nativeInit(newModel.backend, modelPath, lookupPath, 0, -1, newModel.scale, tile, newModel.denoise, 0, 0, false, true, srTuning.precisionCode(),
                    Intrinsics.areEqual(srTuning.packing, "on") ? 1 : Intrinsics.areEqual(srTuning.packing, "off") ? 0 : -1,
                    Intrinsics.areEqual(srTuning.fp16Packed, "on") ? 1 : Intrinsics.areEqual(srTuning.fp16Packed, "off") ? 0 : -1,
                    Intrinsics.areEqual(srTuning.int8Storage, "on") ? 1 : Intrinsics.areEqual(srTuning.int8Storage, "off") ? 0 : -1);
            // A zero handle means native init failed. Nothing is stored, and the state stays as
            // reset left it.
            if (initHandle == 0L) {
                destroyGpuInstance();
                return false;
            }
            // Engine state is published only after native init succeeds.
            nativeHandle = initHandle;
            model = newModel;
            gpuName = gpu;
            tileSize = tile;
            // Measures only nativeInit, not the probe or the model install.
            long elapsedMs = SystemClock.elapsedRealtime() - startMs;
            StringBuilder sb = new StringBuilder();
            sb.append("SR init model=");
            sb.append(newModel.name());
            sb.append(" tilesize=").append(tile).append(" heapMb=");
            sb.append(heapMb).append(" gpu=").append(gpu != null ? gpu : "?").append(" tuning=");
            sb.append(srTuning.toKey()).append(" ms=").append(elapsedMs);
            Log.i("ReaderPerf", sb.toString());
            return true;
        } catch (OutOfMemoryError e) {
            destroyGpuInstance();
            throw e;
        } catch (Throwable t) {
            Log.w("ReaderPerf", "SR init failed: " + t.getMessage());
            destroyGpuInstance();
            return false;
        }
    }

    /**
     * Returns the upscaled bitmap, or null when the source is not ARGB_8888, the caller no longer
     * owns the engine, or neither HTP nor the native engine produces output. Any shrunken copy is
     * recycled, and src itself is never recycled here.
     */
    public static Bitmap upscaleBitmap(PartnerInfo partnerInfo, Context context, ModelInfo modelInfo, Bitmap src, SrTuning srTuning, ScaleLimits limits, int mask) {
        // initModel always receives the DEFAULT preset from this path.
        QualityPreset activePreset = QualityPreset.DEFAULT;
        // Bit 0x40 of the mask selects the default limits.
        if ((mask & 0x40) != 0) {
            limits = ScaleLimits.DEFAULT;
        }
        if (src.getConfig() != Bitmap.Config.ARGB_8888) {
            return null;
        }
        byte scale = modelInfo.scale;
        int longEdge = Math.max(src.getWidth(), src.getHeight());
        int maxEdge = limits.maxEdge;
        // A long edge of 4000 with maxEdge 2000 gives 0.5. A maxEdge of 0 or less disables this
        // limit.
        float edgeFactor = maxEdge > 0 && longEdge > maxEdge ? (float) maxEdge / longEdge : 1.0f;
        // Output bytes at 4 per pixel: 1000×1500 at scale 2 gives 2000×3000×4 = 24,000,000.
        long outBytes = src.getWidth() * scale * 4L * (src.getHeight() * scale);
        long maxBytes = limits.maxBytes;
        // Both sides shrink, so the byte limit uses a square root: 24,000,000 against 6,000,000
        // gives 0.5, a quarter of the pixels. The smaller of the two factors wins.
        float finalFactor = Math.min(edgeFactor, outBytes > maxBytes ? (float) Math.sqrt((double) maxBytes / outBytes) : 1.0f);
        // Factors within 0.1% of 1 reuse src, and each scaled side keeps at least 1 pixel.
        Bitmap input = finalFactor >= 0.999f ? src : Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * finalFactor)), Math.max(1, (int) (src.getHeight() * finalFactor)), true);
        // Read before the lock, so a change while waiting cancels this upscale.
        long startGen = generation.get();
        Bitmap result = null;
        try {
            synchronized (lock) {
                // If any check fails, result stays null and no native state is touched.
                if (!partnerInfo.released && owner.get() == partnerInfo && generation.get() == startGen) {
                    try {
                        String throttle = srTuning.throttle;
                        // Tile sleep is 0 for "high", 15 for "battery" and 5 otherwise; failures
                        // to set it are ignored.
                        SrNative.INSTANCE.nativeSetTileSleep(Intrinsics.areEqual(throttle, "high") ? 0 : Intrinsics.areEqual(throttle, "battery") ? 15 : 5);
                    } catch (Throwable ignored) {
                    }
                    long qnnStart = SystemClock.elapsedRealtime();
                    // HTP is tried first, and a null result falls back to initModel followed by
                    // processBitmap.
                    Bitmap qnnOut = HtpAccelerator.INSTANCE.upscale(context, modelInfo, input);
                    if (qnnOut != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(input.getWidth());
                        sb.append("\u00d7");
                        sb.append(input.getHeight());
                        sb.append(" \u2192 ");
                        sb.append(qnnOut.getWidth());
                        sb.append("\u00d7");
                        sb.append(qnnOut.getHeight());
                        sizeInfo = sb.toString();
                        backendName = "Qualcomm HTP";
                        initMs = HtpAccelerator.lastLoadMillis;
                        // Excludes the load time HtpAccelerator reports: 900 ms in total with a
                        // 300 ms load gives 600.
                        processMs = (SystemClock.elapsedRealtime() - qnnStart) - initMs;
                        result = qnnOut;
                    } else {
                        long initStart = SystemClock.elapsedRealtime();
                        if (initModel(context, modelInfo, activePreset, srTuning)) {
                            // Counted even when initModel takes its fast path and returns at once.
                            initMs = SystemClock.elapsedRealtime() - initStart;
                            long processStart = SystemClock.elapsedRealtime();
                            result = processBitmap(input);
                            // On failure, processMs keeps its previous value.
                            if (result != null) {
                                processMs = SystemClock.elapsedRealtime() - processStart;
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs even when an exception escapes, and recycles only the scaled copy.
            if (input != src) {
                input.recycle();
            }
        }
        return result;
    }

    /**
     * Runs one bitmap through the current engine. DEBUG_SHARP sharpens in software and doubles the
     * size; other models have the native handle write into a new ARGB_8888 bitmap at scale times
     * each side. Returns null when no engine is set or processing fails, and updates sizeInfo and
     * backendName only on success.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        // Read once, so a concurrent reset cannot change the model mid-call.
        ModelInfo current = model;
        if (current == null) {
            return null;
        }
        if (current == ModelInfo.DEBUG_SHARP) {
            if (!ready) {
                return null;
            }
            Bitmap result = null;
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                Bitmap sharpOut;
                if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    sharpOut = null;
                } else {
                    Object attempt;
                    // renderSharpened is tried first and sharpen is the fallback. Exceptions from
                    // either are wrapped as Result.Failure and treated as null.
                    try {
                        attempt = PageSharpener.renderSharpened(bitmap, bitmap.getWidth(), bitmap.getHeight());
                    } catch (Throwable t) {
                        attempt = new kotlin.Result.Failure(t);
                    }
                    sharpOut = (Bitmap) (attempt instanceof kotlin.Result.Failure ? null : attempt);
                    if (sharpOut == null) {
                        try {
                            attempt = PageSharpener.sharpen(bitmap);
                        } catch (Throwable t) {
                            attempt = new kotlin.Result.Failure(t);
                        }
                        sharpOut = (Bitmap) (attempt instanceof kotlin.Result.Failure ? null : attempt);
                    }
                }
                if (sharpOut != null) {
                    // Fixed 2× filtered upscale, so 800×1200 becomes 1600×2400. The intermediate
                    // is recycled unless createScaledBitmap returned it unchanged.
                    result = Bitmap.createScaledBitmap(sharpOut, sharpOut.getWidth() * 2, sharpOut.getHeight() * 2, true);
                    if (result != sharpOut) {
                        sharpOut.recycle();
                    }
                }
            }
            if (result != null) {
                sizeInfo = bitmap.getWidth() + "\u00d7" + bitmap.getHeight() + " \u2192 " + result.getWidth() + "\u00d7" + result.getHeight();
                backendName = "\u8f6f\u4ef6";
            }
            return result;
        }
        long handle = nativeHandle;
        if (handle == 0) {
            return null;
        }
        // Sized at scale times each side, so 500×700 at scale 4 gives 2000×2800. It is allocated
        // here so native code writes into it.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth() * current.scale, bitmap.getHeight() * current.scale, Bitmap.Config.ARGB_8888);
        int res = 1;
        try {
            res = SrNative.INSTANCE.nativeProcess(handle, bitmap, out);
        } catch (OutOfMemoryError e) {
            out.recycle();
            throw e;
        } catch (Throwable t) {
            Log.w("ReaderPerf", "SR process failed: " + t.getMessage());
            out.recycle();
            return null;
        }
        // A nonzero result means native failure. Every failure path recycles out, so only a
        // returned bitmap survives.
        if (res != 0) {
            out.recycle();
            return null;
        }
        sizeInfo = bitmap.getWidth() + "\u00d7" + bitmap.getHeight() + " \u2192 " + out.getWidth() + "\u00d7" + out.getHeight();
        // Backend 4 is reported as OpenGL ES and every other backend as NCNN Vulkan.
        backendName = current.backend == 4 ? "OpenGL ES" : "NCNN Vulkan";
        return out;
    }

    /**
     * True only when skipLongEdge is positive and the shorter side reaches it. With 1000, a
     * 1200×1600 bitmap is eligible but 900×1600 is not; 0 or less always gives false.
     */
    public static boolean isEligible(Bitmap src, SrTuning srTuning) {
        int skipLongEdge = srTuning.skipLongEdge;
        return skipLongEdge > 0 && Math.min(src.getWidth(), src.getHeight()) >= skipLongEdge;
    }
}
