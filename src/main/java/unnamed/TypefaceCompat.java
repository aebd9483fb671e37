/*
 * Builds typefaces for font resources on Android and memoizes them. A FontFamilyEntry first tries
 * a named system font and then fetches through FontRequestWorker, either blocking on the caller or
 * asynchronously with shared requests. Any other family is created by the SDK-specific
 * implementation chosen in the static block. Results reach the optional FontCallback, mostly
 * through handlers on the main looper. Any non-null typeface is stored in fontCache under an id
 * from createCacheId, while an asynchronous fetch returns null and delivers its result later.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceCompat {
    public static BookCoverUi implementation;
    public static final TypefaceCache fontCache;

    /**
     * Joins the resource package name, str, i2, i and i3 with hyphens; package app, str f, i2 0, i
     * 5 and i3 1 give app-f-0-5-1.
     */
    public static String createCacheId(Resources resources, int i, String str, int i2, int i3) {
        return resources.getResourcePackageName(i) + "-" + str + "-" + i2 + "-" + i + "-" + i3;
    }

    public static Typeface createTypeface(Context context, FontFamilyInfo fontFamilyInfo, Resources resources, int i, String str, int i2, int i3, FontCallback fontCallback, boolean z) {
        Typeface tf;
        if (fontFamilyInfo instanceof FontFamilyEntry) {
            FontFamilyEntry fontFamilyEntry = (FontFamilyEntry) fontFamilyInfo;
            tf = null;

            Typeface typefaceCreate = null;

            String str2 = fontFamilyEntry.systemFontFamilyName;
            // A named system font counts only if Typeface.create gives something other than the
            // default typeface, because create falls back to the default for names it does not
            // know.
            if (str2 != null && !str2.isEmpty()) {
                typefaceCreate = Typeface.create(str2, 0);
                Typeface typefaceCreate2 = Typeface.create(Typeface.DEFAULT, 0);
                if (typefaceCreate != null && typefaceCreate.equals(typefaceCreate2)) {
                    typefaceCreate = null;
                }
            }
            if (typefaceCreate != null) {
                if (fontCallback != null) {
                    new Handler(Looper.getMainLooper()).post(new DispatchTask2(
                            fontCallback, typefaceCreate, (byte) 27));
                }
                return typefaceCreate;
            }
            // With z set, fetchStrategy 0 means blocking; without z, the fetch blocks only when
            // there is no callback. The timeout is the entry's own value with z, and -1 otherwise,
            // which selects the synchronous fetch below.
            boolean z2 = z ? fontFamilyEntry.fetchStrategy == 0 : fontCallback == null;
            int i4 = z ? fontFamilyEntry.timeout : -1;
            HandlerExecutor handlerExecutor = new HandlerExecutor(
                    new Handler(Looper.getMainLooper()));
            ImeControllerBase callbackWrapper =
                    new ImeControllerBase((byte) 28);
            callbackWrapper.target = fontCallback;

            List arrayList;

            FontFileEntry fontFileEntry = fontFamilyEntry.fallbackRequest;
            // The request list holds the main request and, when present, the fallback;
            // requireNonNull rejects a null main request with NullPointerException.
            if (fontFileEntry != null) {
                Object[] objArr = new Object[2];
                objArr[0] = fontFamilyEntry.request;
                objArr[1] = fontFileEntry;
                ArrayList arrayList2 = new ArrayList(2);
                for (int i5 = 0; i5 < 2; i5++) {
                    Objects.requireNonNull(objArr[i5]);
                    arrayList2.add(objArr[i5]);
                }
                arrayList = Collections.unmodifiableList(arrayList2);
            } else {
                Object[] objArr2 = new Object[1];
                objArr2[0] = fontFamilyEntry.request;
                ArrayList arrayList3 = new ArrayList(1);
                Objects.requireNonNull(objArr2[0]);
                arrayList3.add(objArr2[0]);
                arrayList = Collections.unmodifiableList(arrayList3);
            }
            ResultDispatcher dispatcher = new ResultDispatcher(
                    callbackWrapper, handlerExecutor, (byte) 11);

            if (z2) {
                // A blocking fetch accepts only a single request, so an entry that has a fallback
                // fails here.
                if (arrayList.size() > 1) {
                    Preconditions.fail("Fallbacks with blocking fetches are not supported for performance reasons");
                    return null;
                }
                FontFileEntry request = (FontFileEntry) arrayList.get(0);
                List<FontFileEntry> singletonList = Collections.singletonList(request);
                String cacheId = FontRequestWorker.createRequestCacheId(singletonList, i3);
                // A cached typeface still reaches the callback through the main-looper executor.
                tf = (Typeface) FontRequestWorker.typefaceCache.get(cacheId);
                if (tf != null) {
                    handlerExecutor.execute(new CallbackTask(
                            callbackWrapper, tf, (byte) 6));
                } else if (i4 == -1) {
                    List<FontFileEntry> singletonList2 = Collections.singletonList(request);
                    FontLoadResult result = FontRequestWorker.getFontSync(cacheId, context, singletonList2, i3);
                    dispatcher.onResult(result);
                    tf = result.typeface;
                } else {
                    // With a timeout, the load runs on FontRequestWorker's executor and the caller
                    // waits up to i4 ms. A timeout is turned into InterruptedException, so it
                    // takes the same path as a real interrupt: code -3 is reported through the
                    // dispatcher's executor and tf stays null. An ExecutionException is rethrown
                    // wrapped in RuntimeException.
                    try {
                        Future future = FontRequestWorker.executor.submit(
                                new FontLoadCallable(cacheId, context, request, i3, (byte) 0));
                        Object loaded;
                        try {
                            loaded = future.get(i4, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                        FontLoadResult result = (FontLoadResult) loaded;
                        dispatcher.onResult(result);
                        tf = result.typeface;
                    } catch (InterruptedException e) {
                        ((HandlerExecutor) dispatcher.executor).execute(new ErrorTask(
                                (ImeControllerBase) dispatcher.callback, -3));
                    }
                }
            } else {
                String cacheId = FontRequestWorker.createRequestCacheId(arrayList, i3);
                Typeface cachedTypeface = (Typeface) FontRequestWorker.typefaceCache.get(cacheId);
                if (cachedTypeface != null) {
                    handlerExecutor.execute(new CallbackTask(callbackWrapper,
                            cachedTypeface, (byte) 6));
                    tf = cachedTypeface;
                } else {
                    // Asynchronous requests with the same cache id share one fetch. Under the
                    // lock, the first caller creates the waiting list and starts the load, and
                    // later callers only append their PendingRequest.
                    PendingRequest pendingRequest = new PendingRequest(dispatcher, (byte) 1);
                    boolean startFetch;
                    synchronized (FontRequestWorker.lock) {
                        PendingRequestMap pendingMap = FontRequestWorker.pendingReplies;
                        ArrayList existing = (ArrayList) pendingMap.get(cacheId);
                        if (existing != null) {
                            // A fetch for this request is already running.
                            existing.add(pendingRequest);
                            startFetch = false;
                        } else {
                            ArrayList waiting = new ArrayList<>();
                            waiting.add(pendingRequest);
                            pendingMap.put(cacheId, waiting);
                            startFetch = true;
                        }
                    }
                    if (startFetch) {
                        FontLoadCallable loadCallable = new FontLoadCallable(cacheId, context, arrayList, i3, (byte) 1);
                        ThreadPoolExecutor threadPoolExecutor = FontRequestWorker.executor;
                        PendingRequest completion = new PendingRequest(cacheId, (byte) 2);
                        // Completion is delivered on the calling thread's looper when it has one,
                        // and on the main looper otherwise.
                        Handler handler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        DispatchTask3 task = new DispatchTask3();
                        task.callable = loadCallable;
                        task.consumer = completion;
                        task.handler = handler;
                        threadPoolExecutor.execute(task);
                    }
                }
            }
        } else {
            // A non-provider family goes to the SDK-specific implementation. The callback gets a
            // posted success, or an immediate onFailure(-3) on the calling thread.
            Typeface tfY = implementation.createFromResourceFamily(context, (FontResourceFamily) fontFamilyInfo, resources, i3);
            if (fontCallback != null) {
                if (tfY != null) {
                    new Handler(Looper.getMainLooper()).post(new DispatchTask2(
                            fontCallback, tfY, (byte) 27));
                } else {
                    fontCallback.onFailure(-3);
                }
            }
            tf = tfY;

        }
        if (tf != null) {
            // Only non-null results are cached, keyed by every argument of createCacheId, so the
            // same family with different i2 or i3 gets its own entry.
            fontCache.put(createCacheId(resources, i, str, i2, i3), tf);
        }
        return tf;
    }

    static {
        Trace.beginSection(ResultKt.traceName("TypefaceCompat static init"));
        int sdk_int = Build.VERSION.SDK_INT;
        // The implementation is chosen once per class load by API level: one for 29 and above, one
        // for 28, and one for older levels.
        implementation = sdk_int >= 29 ? new Api29TypefaceFactory() : sdk_int >= 28 ? new FamilyTypefaceFactory() : new BaseTypefaceFactory();
        fontCache = new TypefaceCache(16);
        Trace.endSection();
    }

}
