package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several unrelated actions picked by kind; run() casts first, second and third to the
 * types that kind expects, so argument order must match the case that reads it.
 */
public final class DispatchTask4 implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 2, which configures a CameraSession and reports the outcome to the listener.
     */
    public DispatchTask4(CameraSession p1, SessionInput p2, Listener2 p3) {
        this.kind = (byte)2;
        java.util.Map empty = Collections.EMPTY_MAP;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }

    /**
     * Fixes kind 4, the CameraSessionBase counterpart of kind 2.
     */
    public DispatchTask4(CameraSessionBase p1, SessionInput p2, Listener2 p3) {
        this.kind = (byte)4;
        java.util.Map empty = Collections.EMPTY_MAP;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }

    /**
     * Nothing is checked here; slots that do not match the types the kind's case expects fail with
     * ClassCastException only when run() executes.
     */
    public DispatchTask4(Object p1, Object p2, Object p3, byte p4) {
        this.kind = p4;
        this.first = p1;
        this.second = p2;
        this.third = p3;
    }

    @Override
    public final void run() {
        byte b = this.kind;

        switch (b) {
        // The listener set and the executor map are updated together, so every registered callback
        // has an executor.
        case (byte)0:
            final CallbackRegistry callbacks = (CallbackRegistry)first;
            final Executor executor = (Executor)second;
            final CallbackListener callback = (CallbackListener)third;
            final CallbackStore store = callbacks.store;
            ((HashSet)store.listeners).add(callback);
            ((ArrayMap)store.executors).put(callback, executor);
            break;
        case (byte)1:
            ((SurfaceCallbacks)first).callbacks.onSurfacePrepared((CameraCaptureSession)second, (Surface)third);
            break;
        case (byte)2:
            CameraSession session = (CameraSession)first;
            SessionInput input = (SessionInput)second;
            Map map = Collections.EMPTY_MAP;
            Listener2 listener = (Listener2)third;
            // Only RuntimeException goes to fail(); Errors and other throwables propagate out of
            // run() and the listener is never told.
            try {
                session.session.configure(input);
                listener.complete(null);
            }
            catch (RuntimeException e) {
                listener.fail(e);
            }
            break;
        case (byte)3:
            CameraSession owner = (CameraSession)first;
            Runnable normalCompletion = (Runnable)second;
            Runnable exceptionalCompletion = (Runnable)third;
            // Exactly one of the two completions runs, chosen by whether the session is already
            // closed.
            if (owner.closed) {
                normalCompletion.run();
            } else {
                exceptionalCompletion.run();
            }
            break;
        case (byte)4:
            CameraSessionBase sessionBase = (CameraSessionBase)first;
            SessionInput input2 = (SessionInput)second;
            Map map2 = Collections.EMPTY_MAP;
            Listener2 listener2 = (Listener2)third;
            try {
                sessionBase.session.configure(input2);
                listener2.complete(null);
            }
            catch (RuntimeException e) {
                listener2.fail(e);
            }
            break;
        case (byte)5:
            CameraSessionBase base = (CameraSessionBase)first;
            Runnable normalCompletion2 = (Runnable)second;
            Runnable exceptionalCompletion2 = (Runnable)third;
            if (base.closed) {
                normalCompletion2.run();
            } else {
                exceptionalCompletion2.run();
            }
            break;
        case (byte)6:
            EmojiTypefaceProvider provider = (EmojiTypefaceProvider)first;
            ContentHost content = (ContentHost)second;
            ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor)third;
            // Every failure here, including a missing font config, is reported to content and
            // shuts down the executor so its threads are not left running.
            try {
                EmojiFontConfig emojiConfig = CollectionUtils.createEmojiConfig(provider.context);
                if (emojiConfig == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                FontHolder holder = (FontHolder)emojiConfig.loader;
                Object lock = holder.lock;
                // The executor is stored under the holder's lock before load() starts, so the
                // loader sees it when it runs.
                synchronized (lock) {
                    holder.executor = loadExecutor;
                }
                emojiConfig.loader.load(new FontCallback(content, loadExecutor));
            }
            catch (Throwable th) {
                content.onFailed(th);
                loadExecutor.shutdown();
            }
            break;
        case (byte)7:
            PointerInputEvent owner2 = (PointerInputEvent)first;
            PointerData oldData = (PointerData)second;
            PointerData newData = (PointerData)third;
            MainThreadLiveData liveData = (MainThreadLiveData)owner2.target;
            // Null means there is no earlier observer to detach before the new value is set.
            if (oldData != null) {
                liveData.removeObserver(oldData);
            }
            liveData.setValue(newData);
            break;
        case (byte)8:
            AssetManager assetManager = (AssetManager)first;
            String paperId = (String)second;
            Function1 callback2 = (Function1)third;
            Bitmap decoded;
            try {
                // For example, paperId "kraft" opens "paper/kraft.png".
                InputStream stream = assetManager.open("paper/" + paperId + ".png");
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    decoded = BitmapFactory.decodeStream(stream, null, options);
                }
                catch (Throwable fallible) {
                    try {
                        throw fallible;
                    }
                    catch (Throwable throwable) {
                        ComposeHelpersKt.closeQuietly(stream, fallible);
                        throw throwable;
                    }
                }
                ComposeHelpersKt.closeQuietly(stream, null);
            }
            catch (Exception ignored) {
                decoded = null;
            }
            Bitmap bitmap = null;
            // The decoder may ignore inPreferredConfig, so other configs are copied to ARGB_8888;
            // the source is recycled only when copy() returned a different object.
            if (decoded != null) {
                Bitmap.Config config = decoded.getConfig();
                Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
                if (config == argb8888) {
                    bitmap = decoded;
                } else {
                    bitmap = decoded.copy(argb8888, false);
                    if (bitmap != decoded) {
                        decoded.recycle();
                    }
                }
            }
            // Only non-null bitmaps are cached, but the callback is always posted to the handler,
            // with null on failure.
            if (bitmap != null) {
                AssetCache.cache.put(paperId, bitmap);
            }
            AssetCache.handler.post(new DispatchTask2(callback2, bitmap, (byte)21));
            break;
        case (byte)9:
            String fxId = (String)first;
            AssetManager assetManager2 = (AssetManager)second;
            TextureLoadCallback callback3 = (TextureLoadCallback)third;
            // png is tried before webp and the first successful decode wins, e.g. "shadow/fx1.png"
            // and then "shadow/fx1.webp"; if both fail the result is null.
            Iterator iterator = CollectionUtils.listOf(new String[]{"png", "webp"}).iterator();
            Bitmap shadowDecoded;
            // Try each extension until one decodes
            do {
                if (!iterator.hasNext()) {
                    shadowDecoded = null;
                    break;
                }
                String extension = (String)iterator.next();
                try {
                    InputStream stream = assetManager2.open("shadow/" + fxId + "." + extension);
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        shadowDecoded = BitmapFactory.decodeStream(stream, null, options);
                    }
                    catch (Throwable fallible) {
                        try {
                            throw fallible;
                        }
                        catch (Throwable throwable) {
                            ComposeHelpersKt.closeQuietly(stream, fallible);
                            throw throwable;
                        }
                    }
                    ComposeHelpersKt.closeQuietly(stream, null);
                }
                catch (Exception ignored) {
                    shadowDecoded = null;
                }
            } while (shadowDecoded == null);
            Bitmap shadow = null;
            if (shadowDecoded != null) {
                Bitmap.Config shadowConfig = shadowDecoded.getConfig();
                int mapping;
                if (shadowConfig == null) {
                    mapping = -1;
                } else {
                    // Mapping 1 keeps the decoded bitmap as is, 2 keeps only its alpha, and
                    // anything else, including a null config (-1), is copied to ARGB_8888.
                    mapping = ConfigWhenMappings.$SwitchMap$android$graphics$Bitmap$Config[shadowConfig.ordinal()];
                }
                if (mapping != 1) {
                    if (mapping != 2) {
                        shadow = shadowDecoded.copy(Bitmap.Config.ARGB_8888, false);
                        if (shadow != shadowDecoded) {
                            shadowDecoded.recycle();
                        }
                    } else {
                        // Keep only the alpha channel, drawn onto an ARGB_8888 bitmap
                        shadow = Bitmap.createBitmap(shadowDecoded.getWidth(), shadowDecoded.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Paint paint = new Paint();
                        // Every output row is zero except alpha, which takes the source alpha, so
                        // a pixel (R200, G10, B10, A128) becomes (0, 0, 0, 128).
                        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0F, 0.0F,
                                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                                0.0F, 0.0F, 0.0F, 1.0F, 0.0F})));
                        new Canvas(shadow).drawBitmap(shadowDecoded, 0.0F, 0.0F, paint);
                        // Only the redrawn copy is kept, so the source can be recycled once drawn.
                        shadowDecoded.recycle();
                    }
                } else {
                    shadow = shadowDecoded;
                }
            }
            if (shadow != null) {
                ShadowCache.cache.put(fxId, shadow);
            }
            ShadowCache.handler.post(new DispatchTask2(callback3, shadow, (byte)24));
            break;
        case (byte)10:
            RequestMonitor monitor = (RequestMonitor)first;
            RequestListener requestListener = (RequestListener)second;
            ListenerEntry entry = (ListenerEntry)third;
            Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + monitor);
            monitor.activeListeners.remove(entry);
            break;
        case (byte)11:
            ((EntryHandler)first).handleEntry((EntryOwner)second, (Map.Entry)third);
            break;
        default:
            // Any kind not matched above, not just one value, lands here.
            SurfaceViewHolder owner3 = (SurfaceViewHolder)first;
            PipelineResult result = (PipelineResult)second;
            SurfaceRequestCallback callback4 = (SurfaceRequestCallback)third;
            SurfaceState state = owner3.state;
            state.prepare();
            // A pending flag means this result is not attached: it is closed, its completer
            // finishes with null, and the flag is cleared.
            if (state.pending) {
                state.pending = false;
                result.close();
                result.completer.complete(null);
            } else {
                state.surface = result;
                state.callback = callback4;
                Size size = result.size;
                state.resolution = size;
                // If no Surface exists yet, a fixed size is requested so the next Surface is
                // created at the result's resolution.
                state.ready = false;
                if (!state.hasSurface()) {
                    AppUtils.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
                    state.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
            }
        }
    }

}
