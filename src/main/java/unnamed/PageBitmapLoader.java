/*
 * Coroutine bodies that produce page bitmaps for a reader. Variants 0 and 1 run the same colorize
 * path. They call ColorizeEngine.colorize with the page bitmap and the reader settings, write the
 * engine's processing time as an "Nms" string into a shared Ref, and put any non-null result into
 * the shared cache under the page index. Variant 2 raises a loading flag, picks either the whole
 * current bitmap or a cropped panel region, hands the trimmed text and that bitmap to a callback,
 * clears the flag and then runs a completion action. create copies the captured fields into a
 * fresh instance for each run, and invoke chains create with invokeSuspend.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.State;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * One class serves three coroutine bodies chosen by variant. Variants 0 and 1 use the fields by
 * their names. Variant 2 reuses them for other values: context0 holds the Function2 callback, context
 * the Function0 action, and page, options, key and cache hold MutableState states.
 */
public final class PageBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects which body create, invoke and invokeSuspend run. The first constructor always sets
     * 2, and create passes 0 or 1 to the second constructor.
     */
    public final byte variant;
    /**
     * For variants 0 and 1, this is the cache key for the colorized bitmap. For variant 2 it is
     * the panel step: negative sends no bitmap, 0 sends the whole page, and n greater than 0
     * selects the panel at list index n-1.
     */
    public final int pageIndex;
    /**
     * For variants 0 and 1, create stores the coroutine scope argument here. Variant 2 keeps the
     * (width, height) Pair here and carries it into each new instance.
     */
    public Object payload;
    public final Object context0;
    public final Object context;
    public final Object page;
    public final Object options;
    public final Object key;
    public final Object cache;

    /**
     * Builds the variant 2 body. The Pair's first and second values are later read as the
     * reference width and height that panel coordinates are measured in.
     */
    public PageBitmapLoader(int i, Pair pair, Function2 function2, Function0 noArgAction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.variant = 2;
        this.pageIndex = i;
        this.payload = pair;
        this.context0 = function2;
        this.context = noArgAction;
        this.page = mutableState;
        this.options = mutableState2;
        this.key = mutableState3;
        this.cache = mutableState4;
    }

    /**
     * Every launch gets a new instance with the same captured values. Variants 0 and 1 also keep
     * obj, the scope, in payload, while variant 2 ignores obj.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PageBitmapLoader pageBitmapLoader;
        PageBitmapLoader pageBitmapLoader2;
        PageBitmapLoader pageBitmapLoader3;
        switch (this.variant) {
            case 0:
                pageBitmapLoader = new PageBitmapLoader((CoroutineScopeHolder) this.context0, (Context) this.context, (Bitmap) this.page, (EffectiveReaderSettings) this.options, (Ref.ObjectRef) this.key, (BitmapCache2) this.cache, this.pageIndex, continuation, (byte) 0);
                pageBitmapLoader.payload = obj;
                return pageBitmapLoader;
            case 1:
                pageBitmapLoader2 = new PageBitmapLoader((CoroutineScopeHolder) this.context0, (Context) this.context, (Bitmap) this.page, (EffectiveReaderSettings) this.options, (Ref.ObjectRef) this.key, (BitmapCache2) this.cache, this.pageIndex, continuation, (byte) 1);
                pageBitmapLoader2.payload = obj;
                return pageBitmapLoader2;
            default:
                pageBitmapLoader3 = new PageBitmapLoader(this.pageIndex, (Pair) this.payload, (Function2) this.context0, (Function0) this.context, (MutableState) this.page, (MutableState) this.options, (MutableState) this.key, (MutableState) this.cache, continuation);
                return pageBitmapLoader3;
        }
    }

    /**
     * Variants 0 and 1 return the bitmap, or null, that invokeSuspend produces. Variant 2 runs its
     * body for the side effects and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object drawEntries;
        switch (this.variant) {
            case 0:
                drawEntries = ((PageBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return drawEntries;
            case 1:
                drawEntries = ((PageBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return drawEntries;
            default:
                drawEntries = ((PageBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object drawEntries;
        Object bitmapList;
        Object drawEntries2;
        Object result;
        Object obj2 = null;
        switch (this.variant) {
            case 0:
                CoroutineScope CoroutineScope = (CoroutineScope) this.payload;
                d72.T(obj);
                CoroutineScopeHolder holder = (CoroutineScopeHolder) this.context0;
                Context context = (Context) this.context;
                Bitmap page = (Bitmap) this.page;
                EffectiveReaderSettings effectiveReaderSettings = (EffectiveReaderSettings) this.options;
                Ref.ObjectRef bookEntity = (Ref.ObjectRef) this.key;
                // Any Throwable from colorize or from the timing write becomes a Result.Failure.
                // The failure is then turned into a null bitmap, so the error does not propagate.
                try {
                    Object obj3 = ColorizeEngine.lock;
                    boolean bitmapList4 = effectiveReaderSettings.aiColorizePost;
                    float float2 = effectiveReaderSettings.aiColorizeSat;
                    List styleCombos = ComicStyle.styles;
                    // indexOfStyle turns the configured style into the index that colorize takes,
                    // next to the post-processing flag and the saturation.
                    drawEntries2 = ColorizeEngine.colorize(holder, context, page, bitmapList4, float2, ComicStyle.indexOfStyle(effectiveReaderSettings.aiColorizeStyle));
                    if (drawEntries2 != null) {
                        long j = ColorizeEngine.processMs;
                        // A negative processMs is clamped, so -5 is reported as "0ms" and 120 as
                        // "120ms". The string is written only when colorize returned a bitmap.
                        if (j < 0) {
                            j = 0;
                        }
                        bookEntity.element = j + "ms";
                    }
                    drawEntries = drawEntries2;
                } catch (Throwable e) {
                    drawEntries = new kotlin.Result.Failure(e);
                }
                // obj2 starts as null, so a failure or a null result leaves the bitmap null. In
                // that case nothing is cached, and the caller gets null.
                if (!(drawEntries instanceof kotlin.Result.Failure)) {
                    obj2 = drawEntries;
                }
                Bitmap bitmap = (Bitmap) obj2;
                if (bitmap != null) {
                    BitmapCache2 bitmapCache = (BitmapCache2) this.cache;
                    int i2 = this.pageIndex;
                    // The lock is the cache instance itself, so it keeps out only other code that
                    // synchronizes on the same object.
                    synchronized (bitmapCache) {
                        bitmapCache.put(new Integer(i2), bitmap);
                    }
                }
                return bitmap;
            // Same steps as variant 0: colorize, record the time, and cache a non-null result
            // under pageIndex.
            case 1:
                CoroutineScope CoroutineScope2 = (CoroutineScope) this.payload;
                d72.T(obj);
                CoroutineScopeHolder holder2 = (CoroutineScopeHolder) this.context0;
                Context context2 = (Context) this.context;
                Bitmap page2 = (Bitmap) this.page;
                EffectiveReaderSettings effectiveReaderSettings2 = (EffectiveReaderSettings) this.options;
                Ref.ObjectRef bookEntity2 = (Ref.ObjectRef) this.key;
                try {
                    Object obj4 = ColorizeEngine.lock;
                    boolean bitmapList5 = effectiveReaderSettings2.aiColorizePost;
                    float float22 = effectiveReaderSettings2.aiColorizeSat;
                    List styleCombos2 = ComicStyle.styles;
                    result = ColorizeEngine.colorize(holder2, context2, page2, bitmapList5, float22, ComicStyle.indexOfStyle(effectiveReaderSettings2.aiColorizeStyle));
                    if (result != null) {
                        long j2 = ColorizeEngine.processMs;
                        if (j2 < 0) {
                            j2 = 0;
                        }
                        bookEntity2.element = j2 + "ms";
                    }
                    bitmapList = result;
                } catch (Throwable e2) {
                    bitmapList = new kotlin.Result.Failure(e2);
                }
                // A Failure is mapped to null here, exactly as in variant 0.
                if (!(bitmapList instanceof kotlin.Result.Failure)) {
                    obj2 = bitmapList;
                }
                Bitmap bitmap2 = (Bitmap) obj2;
                if (bitmap2 != null) {
                    BitmapCache2 bitmapCache2 = (BitmapCache2) this.cache;
                    int i3 = this.pageIndex;
                    synchronized (bitmapCache2) {
                        bitmapCache2.put(new Integer(i3), bitmap2);
                    }
                }
                return bitmap2;
            // In this body, page holds the loading flag, options the current bitmap, key the
            // PanelStep list, cache the text, context0 the callback and context the completion
            // action.
            default:
                State bitmapState = (MutableState) this.options;
                d72.T(obj);
                MutableState loadingState = (MutableState) this.page;
                // The flag turns true before any bitmap work and is set back to false only after
                // the callback has run.
                loadingState.setValue(Boolean.TRUE);
                int i4 = this.pageIndex;
                if (i4 < 0) {
                    result = null;
                } else if (i4 != 0) {
                    Pair pair = (Pair) this.payload;
                    Integer num = pair != null ? (Integer) pair.getFirst() : null;
                    Integer num2 = pair != null ? (Integer) pair.getSecond() : null;
                    // If the Pair or either of its values is missing, the whole bitmap is sent
                    // (the else branch below). If both are present, result starts as null, so a
                    // missing bitmap, a missing panel or a bad size sends null.
                    if (num != null && num2 != null) {
                        result = null;
                        Bitmap bitmap3 = (Bitmap) bitmapState.getValue();
                        // getOrNull returns null when step-1 is out of range. For example, step 3
                        // with two panels yields null, and the callback gets a null bitmap.
                        PanelStep panelStep = (PanelStep) CollectionsKt.getOrNull((List) ((MutableState) this.key).getValue(), i4 - 1);
                        if (bitmap3 != null && panelStep != null) {
                            float f = panelStep.top;
                            float f2 = panelStep.left;
                            float f3 = panelStep.right;
                            float f4 = panelStep.bottom;
                            // Positive reference sizes prevent division by zero, and a positive
                            // width keeps the clamp ranges below non-empty.
                            if (num.intValue() > 0 && num2.intValue() > 0 && bitmap3.getWidth() > 0) {
                                // The scale factors map panel coordinates from the Pair's units to
                                // bitmap pixels. Example: a 1000x1500 reference and a 500x750
                                // bitmap give 0.5 on both axes. A panel with left 200, top 300,
                                // right 600 and bottom 900 then becomes x 100, y 150, width 200
                                // and height 300.
                                float width = (float) bitmap3.getWidth() / num.intValue();
                                float height = (float) bitmap3.getHeight() / num2.intValue();
                                // The origin is kept inside the bitmap, and each extent is held
                                // between 1 and the pixels remaining past the origin. This keeps
                                // x+w at most the width and y+h at most the height, as
                                // createBitmap requires. Example: with width 500, x 480 and a raw
                                // width of 200, the crop width becomes 20.
                                int iClamp = RangesKt.coerceIn((int) (f2 * width), 0, bitmap3.getWidth() - 1);
                                int iClamp2 = RangesKt.coerceIn((int) (f * height), 0, bitmap3.getHeight() - 1);
                                int iClamp3 = RangesKt.coerceIn((int) ((f3 - f2) * width), 1, bitmap3.getWidth() - iClamp);
                                int bitmapList6 = iClamp2;
                                int bitmapList7 = iClamp3;
                                int iClamp4 = RangesKt.coerceIn((int) ((f4 - f) * height), 1, bitmap3.getHeight() - bitmapList6);
                                Object bitmapCreateBitmap;
                                // Any Throwable from createBitmap becomes a Failure, and result
                                // then stays null.
                                try {
                                    bitmapCreateBitmap = Bitmap.createBitmap(bitmap3, iClamp, bitmapList6, bitmapList7, iClamp4);
                                } catch (Throwable e3) {
                                    bitmapCreateBitmap = new kotlin.Result.Failure(e3);
                                }
                                if (!(bitmapCreateBitmap instanceof kotlin.Result.Failure)) {
                                    result = bitmapCreateBitmap;
                                }
                                result = (Bitmap) result;
                            }
                        }
                    } else {
                        result = (Bitmap) bitmapState.getValue();
                    }
                } else {
                    result = (Bitmap) bitmapState.getValue();
                }
                ((Function2) this.context0).invoke(StringsKt.trim((String) ((MutableState) this.cache).getValue()).toString(), result);
                loadingState.setValue(Boolean.FALSE);
                ((Function0) this.context).invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a colorize body. bitmap is the page to colorize, bookEntity is the Ref that receives
     * the timing string, and b is stored as the variant.
     */
    public PageBitmapLoader(CoroutineScopeHolder coroutineScopeHolder, Context context, Bitmap bitmap, EffectiveReaderSettings effectiveReaderSettings, Ref.ObjectRef bookEntity, BitmapCache2 bitmapCache, int i, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.context0 = coroutineScopeHolder;
        this.context = context;
        this.page = bitmap;
        this.options = effectiveReaderSettings;
        this.key = bookEntity;
        this.cache = bitmapCache;
        this.pageIndex = i;
    }
}
