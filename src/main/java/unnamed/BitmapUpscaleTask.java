/*
 * Runs one image job as a Kotlin coroutine body, in one of two modes fixed by classId when the
 * task is constructed. Mode 0 upscales a bitmap in one of two ways: through an NPU test model when
 * $tab holds a model id, otherwise through SuperResolutionManager, which has a skip case and a
 * software 2x fallback. Mode 1 colorizes the bitmap through ColorizeEngine. Both modes time the
 * work and store a successful result with its timings in the shared map under $label. They also
 * push the shown bitmap and status values into the Compose MutableState fields, and most of those
 * fields are read or written with a different meaning in each mode.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.Result.Failure;

/**
 * As a SuspendLambda of arity 2, it is started by calling create with a scope and continuation and
 * then invokeSuspend; invoke does both directly.
 */
public final class BitmapUpscaleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the CoroutineScope handed to create before invokeSuspend runs.
     */
    public Object L$0;
    /**
     * 0 selects the upscale branch and any other value the colorize branch, in create, invoke and
     * invokeSuspend; the constructor used sets it to 0 or 1.
     */
    public final byte classId;
    /**
     * Result cache keyed by $label; each success stores a Triple of result bitmap, total elapsed
     * ms and preparation ms, replacing any entry under the same key.
     */
    public final LinkedHashMap $tgtMap;
    public final String $label;
    public final Bitmap $originalBitmap;
    public final Context $context;
    /**
     * Holds a PartnerInfo in mode 0 and a CoroutineScopeHolder in mode 1; each branch casts it to
     * the type its constructor took.
     */
    public final Object $local;
    /**
     * Mode 0 reads it as the NPU model id, where null selects SuperResolutionManager; mode 1 reads
     * it as the Boolean NPU flag.
     */
    public final MutableState $tab;
    /**
     * Mode 0 stores the elapsed milliseconds here as a Long, or null after an NPU failure; mode 1
     * reads the colorize strength from it as a Number.
     */
    public final MutableState $cancelState;
    /**
     * Mode 0 writes the bitmap to show here; mode 1 reads the style name from it.
     */
    public final MutableState $loadingMsg;
    /**
     * Mode 0 writes the status label here; mode 1 writes the elapsed milliseconds.
     */
    public final MutableState $log;
    /**
     * Mode 0 writes the size text here; mode 1 writes the capped preparation milliseconds.
     */
    public final MutableState $loadingProg;
    /**
     * Mode 0 reads the model name passed to ModelInfo.fromId; mode 1 writes the bitmap to show.
     */
    public final MutableState $show;
    /**
     * Mode 0 reads the SrTuning used by SuperResolutionManager; mode 1 writes the size label or
     * the failure message.
     */
    public final MutableState $engineScope;
    /**
     * Mode 0 writes the capped preparation milliseconds here; mode 1 writes the precision label.
     */
    public final MutableState $sizeState;

    /**
     * Builds a mode 1 (colorize) task; its parameter order differs from the mode 0 constructor, so
     * create must pass the arguments in the order that fits each mode.
     */
    public BitmapUpscaleTask(LinkedHashMap cacheStore, String str, Bitmap bitmap, Context context, CoroutineScopeHolder dispatcherFactory, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.$tgtMap = cacheStore;
        this.$label = str;
        this.$originalBitmap = bitmap;
        this.$context = context;
        this.$local = dispatcherFactory;
        this.$tab = mutableState;
        this.$cancelState = mutableState2;
        this.$loadingMsg = mutableState3;
        this.$log = mutableState4;
        this.$loadingProg = mutableState5;
        this.$show = mutableState6;
        this.$engineScope = mutableState7;
        this.$sizeState = mutableState8;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte classId = this.classId;
        Object local = this.$local;
        LinkedHashMap tgtMap = this.$tgtMap;
        switch (classId) {
            case 0:
                {
                    LinkedHashMap cacheStore = tgtMap;
                    PartnerInfo engine = (PartnerInfo) local;
                    MutableState engineScope = this.$engineScope;
                    MutableState sizeState = this.$sizeState;
                    // Argument order follows the mode 0 constructor: $tab comes before the context
                    // and the PartnerInfo sits near the end.
                    BitmapUpscaleTask bitmapUpscaleTask = new BitmapUpscaleTask(cacheStore, this.$label, this.$originalBitmap, this.$tab, this.$context, this.$cancelState, this.$loadingMsg, this.$log, this.$loadingProg, this.$show, engine, engineScope, sizeState, continuation);
                    bitmapUpscaleTask.L$0 = obj;
                    return bitmapUpscaleTask;
                }
            default:
                {
                    LinkedHashMap cacheStore = tgtMap;
                    CoroutineScopeHolder dispatcherFactory = (CoroutineScopeHolder) local;
                    MutableState engineScope = this.$engineScope;
                    MutableState sizeState = this.$sizeState;
                    BitmapUpscaleTask bitmapUpscaleTask = new BitmapUpscaleTask(cacheStore, this.$label, this.$originalBitmap, this.$context, dispatcherFactory, this.$tab, this.$cancelState, this.$loadingMsg, this.$log, this.$loadingProg, this.$show, engineScope, sizeState, continuation);
                    bitmapUpscaleTask.L$0 = obj;
                    return bitmapUpscaleTask;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (classId) {
            case 0:
                {
                    ((BitmapUpscaleTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((BitmapUpscaleTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte classId = this.classId;
        switch (classId) {
            case 0:
                {
                    Unit unit = Unit.INSTANCE;
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    // Rethrows if the coroutine was resumed with a failure, before any work
                    // starts.
                    ResultKt.throwOnFailure(obj);
                    State tab = this.$tab;
                    AtomicInteger atomicInteger = PageBoundaryRenderer.instanceCounter;
                    String modelId = (String) tab.getValue();
                    int skipped = 0;
                    // A non-null model id selects the NPU path; null falls through to the
                    // SuperResolutionManager path below.
                    if (modelId != null) {
                        HtpAccelerator htpAccelerator = HtpAccelerator.INSTANCE;
                        String requestedId = (String) this.$tab.getValue();
                        // Linear search of ALL_TEST_MODELS for the first entry whose id equals the
                        // requested id; when none matches, the entry is null and is handled like a
                        // failed upscale.
                        ListIterator iterator = HtpAccelerator.ALL_TEST_MODELS.listIterator(0);
                        Object candidate;
                        do {
                            ListIterator modelIterator = iterator;
                            if (!modelIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = modelIterator.next();
                        } while (!((ModelEntry) candidate).id.equals(requestedId));
                        ModelEntry entry = (ModelEntry) candidate;
                        // Timing starts after the lookup, so the elapsed value covers only the
                        // upscale call, or almost nothing when no entry was found.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Bitmap bitmap;
                        if (entry != null) {
                            Context context = this.$context;
                            Bitmap original = this.$originalBitmap;
                            Object upscaled;
                            try {
                                upscaled = HtpAccelerator.INSTANCE.upscaleTest(context, entry, original);
                            } catch (Throwable th) {
                                // Wrapping the Throwable in a Failure lets the next line map every
                                // exception to a null bitmap.
                                upscaled = new Failure(th);
                            }
                            bitmap = (Bitmap) (upscaled instanceof Failure ? null : upscaled);
                        } else {
                            bitmap = null;
                        }
                        MutableState elapsedState = this.$cancelState;
                        long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                        // Elapsed time is published before the success check, so the failure path
                        // below overwrites it with null.
                        elapsedState.setValue(new Long(elapsed));
                        if (bitmap != null) {
                            HashMap cache = this.$tgtMap;
                            String key = this.$label;
                            Long elapsedValue = (Long) this.$cancelState.getValue();
                            long elapsedMs = elapsedValue != null ? elapsedValue.longValue() : 0L;
                            Long elapsedBoxed = new Long(elapsedMs);
                            Long prepareBoxed = new Long(0L);
                            // NPU results are cached with a preparation time of 0; the elapsed
                            // value is read back from the state, with 0 used if it is null.
                            cache.put(key, new Triple(bitmap, elapsedBoxed, prepareBoxed));
                            this.$loadingMsg.setValue(bitmap);
                            MutableState labelState = this.$log;
                            labelState.setValue("NPU \u00b7 ".concat(entry.label));
                            // Size text built from source and result dimensions, for example 400
                            // by 600 in and 800 by 1200 out.
                            this.$loadingProg.setValue(this.$originalBitmap.getWidth() + "\u00d7" + this.$originalBitmap.getHeight() + " \u2192 "
                                    + bitmap.getWidth() + "\u00d7" + bitmap.getHeight());
                            return unit;
                        }
                        // On NPU failure the original bitmap is shown with a fixed message and the
                        // elapsed value is cleared.
                        this.$loadingMsg.setValue(this.$originalBitmap);
                        this.$log.setValue("NPU \u5931\u8d25 \u00b7 logcat sr-jni");
                        this.$cancelState.setValue(null);
                        return unit;
                    }
                    ModelInfo.Companion archiveLevels = ModelInfo.Companion;
                    String modelName = (String) this.$show.getValue();
                    // Non-NPU path: the model comes from the name held in $show.
                    ModelInfo modelInfo = ModelInfo.fromId(modelName);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Bitmap original = this.$originalBitmap;
                    PartnerInfo engine = (PartnerInfo) this.$local;
                    Context context = this.$context;
                    State params = this.$engineScope;
                    Object upscaled;
                    try {
                        ModelInfo currentModel = SuperResolutionManager.model;
                        // When isEligible returns true for this bitmap and tuning, no upscale runs
                        // and skipped marks the case, so the skip branch is taken instead of the
                        // software fallback.
                        if (SuperResolutionManager.isEligible(original, (SrTuning) params.getValue())) {
                            upscaled = null;
                            skipped = 1;
                        } else {
                            // The null and 80 arguments are handed to upscaleBitmap as they are.
                            upscaled = SuperResolutionManager.upscaleBitmap(engine, context, modelInfo, original, (SrTuning) params.getValue(), null, 80);
                        }
                    } catch (Throwable th) {
                        upscaled = new Failure(th);
                    }
                    // A Failure and the null left by the skip case both give a null bitmap;
                    // skipped tells them apart below.
                    Bitmap bitmap = (Bitmap) (!(upscaled instanceof Failure) ? upscaled : null);
                    MutableState elapsedState = this.$cancelState;
                    long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                    elapsedState.setValue(new Long(elapsed));
                    if (bitmap != null) {
                        ModelInfo currentModel = SuperResolutionManager.model;
                        long prepareMs = SuperResolutionManager.initMs;
                        Long elapsedValue = (Long) this.$cancelState.getValue();
                        long totalMs;
                        if (elapsedValue != null) {
                            totalMs = elapsedValue;
                        } else {
                            totalMs = 0L;
                        }
                        // Preparation time is capped at the total so it never exceeds the whole
                        // run: initMs 500 with 320 ms elapsed stores 320.
                        if (prepareMs > totalMs) {
                            prepareMs = totalMs;
                        }
                        this.$sizeState.setValue(new Long(prepareMs));
                        HashMap cache = this.$tgtMap;
                        String key = this.$label;
                        Long elapsedValue2 = (Long) this.$cancelState.getValue();
                        long elapsedMs = elapsedValue2 != null ? elapsedValue2.longValue() : 0L;
                        Long elapsedBoxed = new Long(elapsedMs);
                        Long prepareBoxed = new Long(prepareMs);
                        cache.put(key, new Triple(bitmap, elapsedBoxed, prepareBoxed));
                        this.$loadingMsg.setValue(bitmap);
                        MutableState labelState = this.$log;
                        String modelLabel = modelInfo.label;
                        String backendName = SuperResolutionManager.backendName;
                        // Label is the model label plus the backend name, with a fixed text when
                        // backendName is null.
                        labelState.setValue(modelLabel + " \u00b7 " + (backendName == null ? "\u672a\u77e5\u540e\u7aef" : backendName));
                        this.$loadingProg.setValue(SuperResolutionManager.sizeInfo);
                    } else if (skipped != 0) {
                        // Skip case: elapsed is set to 0 and the original is shown, with a message
                        // carrying its width and height.
                        this.$cancelState.setValue(new Long(0L));
                        this.$loadingMsg.setValue(this.$originalBitmap);
                        this.$log.setValue(StringHelpers.join("\u539f\u56fe\u5df2\u591f\u5927 \u00b7 ", "\u00d7", this.$originalBitmap.getWidth(),
                                " \u00b7 \u8df3\u8fc7", this.$originalBitmap.getHeight()));
                    } else {
                        // Fallback: 2x bilinear upscale with a mild contrast and saturation boost.
                        MutableState resultState = this.$loadingMsg;
                        Bitmap source = this.$originalBitmap;
                        // Bilinear filtering is on (last argument true) and each dimension
                        // doubles, so 500 by 700 becomes 1000 by 1400.
                        Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth() * 2, source.getHeight() * 2, true);
                        Bitmap enhanced = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(enhanced);
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(1.06F);
                        // Applied after the 1.06 saturation, this scales each colour channel by
                        // 1.08 and shifts it by -10.24, leaving alpha as is: 128 stays 128.0, 200
                        // becomes 205.76, 255 gives 265.16 and is clamped to 255, and 0 is clamped
                        // to 0.
                        matrix.postConcat(new ColorMatrix(new float[]{1.08F, 0.0F, 0.0F, 0.0F, -10.2400055F, 0.0F,
                                1.08F, 0.0F, 0.0F, -10.2400055F, 0.0F, 0.0F, 1.08F, 0.0F, -10.2400055F, 0.0F, 0.0F,
                                0.0F, 1.0F, 0.0F}));
                        // Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG.
                        Paint paint = new Paint(3);
                        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                        canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
                        // The fallback result is shown but not cached, and the elapsed state keeps
                        // the measured time.
                        resultState.setValue(enhanced);
                        this.$log.setValue("\u8f6f\u4ef6\u589e\u5f3a");
                    }
                    return unit;
                }
            default:
                {
                    // Colorize branch: times the ColorizeEngine call and caches a successful
                    // result.
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    CoroutineScopeHolder dispatcherFactory = (CoroutineScopeHolder) this.$local;
                    Context context = this.$context;
                    Bitmap bitmap = this.$originalBitmap;
                    State useNpu = this.$tab;
                    State strength = this.$cancelState;
                    State style = this.$loadingMsg;
                    Object colorize;
                    try {
                        Object lock = ColorizeEngine.lock;
                        AtomicInteger atomicInteger = PageBoundaryRenderer.instanceCounter;
                        // The unboxing and casts run inside the try, so a null flag or strength
                        // ends as a Failure rather than an exception from invokeSuspend.
                        boolean booleanValue = (Boolean) useNpu.getValue();
                        float floatValue = ((Number) strength.getValue()).floatValue();
                        List list = ComicStyle.styles;
                        // The style name held in $loadingMsg is turned into an index with
                        // ComicStyle.indexOfStyle before the call.
                        colorize = ColorizeEngine.colorize(dispatcherFactory, context, bitmap, booleanValue, floatValue, ComicStyle.indexOfStyle((String) style.getValue()));
                    } catch (Throwable th) {
                        colorize = new Failure(th);
                    }
                    Bitmap bitmap2 = (Bitmap) (!(colorize instanceof Failure) ? colorize : null);
                    MutableState elapsedState = this.$log;
                    long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                    Long elapsedBoxed = new Long(elapsed);
                    AtomicInteger atomicInteger = PageBoundaryRenderer.instanceCounter;
                    // Mode 1 keeps its elapsed milliseconds in $log.
                    elapsedState.setValue(elapsedBoxed);
                    if (bitmap2 != null) {
                        Object lock = ColorizeEngine.lock;
                        long prepareMs = ColorizeEngine.prepareMs;
                        Long elapsedValue = (Long) this.$log.getValue();
                        long totalMs;
                        if (elapsedValue != null) {
                            totalMs = elapsedValue;
                        } else {
                            totalMs = 0L;
                        }
                        // Same cap as the upscale branch: the stored preparation time never
                        // exceeds the measured total.
                        if (prepareMs > totalMs) {
                            prepareMs = totalMs;
                        }
                        this.$loadingProg.setValue(new Long(prepareMs));
                        HashMap cache = this.$tgtMap;
                        String key = this.$label;
                        Long elapsedValue2 = (Long) this.$log.getValue();
                        long elapsedMs = elapsedValue2 != null ? elapsedValue2.longValue() : 0L;
                        Long elapsedMsBoxed = new Long(elapsedMs);
                        Long prepareBoxed = new Long(prepareMs);
                        // Cached as bitmap, total ms and capped preparation ms under $label.
                        cache.put(key, new Triple(bitmap2, elapsedMsBoxed, prepareBoxed));
                        this.$show.setValue(bitmap2);
                        this.$engineScope.setValue(ColorizeEngine.sizeLabel);
                        this.$sizeState.setValue(ColorizeEngine.precisionLabel);
                    } else {
                        this.$show.setValue(this.$originalBitmap);
                        // On failure the original bitmap is shown, and the message depends on
                        // whether isNpuEnabled returns true for this context.
                        this.$engineScope.setValue(!HtpAccelerator.isNpuEnabled(this.$context)
                                ? "\u6a21\u578b\u672a\u5bfc\u5165\u2014\u2014\u8bbe\u7f6e \u00b7 \u9605\u8bfb\u8bbe\u7f6e \u00b7 AI \u5bfc\u5165"
                                : "\u4e0a\u8272\u5931\u8d25\uff08\u89c1 logcat ReaderPerf\uff09");
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds a mode 0 (upscale) task; here $tab comes before the context and the PartnerInfo comes
     * near the end.
     */
    public BitmapUpscaleTask(LinkedHashMap cacheStore, String str, Bitmap bitmap, MutableState mutableState, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, PartnerInfo engine, MutableState mutableState7, MutableState mutableState8, Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.$tgtMap = cacheStore;
        this.$label = str;
        this.$originalBitmap = bitmap;
        this.$tab = mutableState;
        this.$context = context;
        this.$cancelState = mutableState2;
        this.$loadingMsg = mutableState3;
        this.$log = mutableState4;
        this.$loadingProg = mutableState5;
        this.$show = mutableState6;
        this.$local = engine;
        this.$engineScope = mutableState7;
        this.$sizeState = mutableState8;
    }
}
