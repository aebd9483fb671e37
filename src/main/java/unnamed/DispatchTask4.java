/*
 * Runs one of two background image jobs chosen by the kind byte, reading its inputs from three
 * untyped fields. Kind 8 decodes a paper image from assets. Kind 9 decodes a shadow image, trying
 * a PNG file and then a WebP file. Each job normalizes the result toward an ARGB_8888 bitmap,
 * stores a non-null result in a shared cache under its id, then posts the callback with the
 * bitmap, or null on failure, through that cache's handler. Callers must pass the objects in the
 * order the chosen kind casts them, or run throws ClassCastException.
 */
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

public final class DispatchTask4 implements Runnable {
    /**
     * Selects the branch run takes, and so decides how first, second and third are cast.
     */
    public final byte kind;
    /**
     * Kind 8: the AssetManager; kind 9: the shadow id string.
     */
    public final Object first;
    /**
     * Kind 8: the paper id; kind 9: the AssetManager.
     */
    public final Object second;
    /**
     * Kind 8: a Function1 callback; kind 9: a TextureLoadCallback; either one receives the bitmap
     * or null.
     */
    public final Object third;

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
        // Kinds 0-7, 10 and the default were library copies, moved unchanged out to
        // CameraXDispatchKinds4.java (camera), EmojiCompatLoaderCopy.java (emoji2, kind 6) and
        // LiveDataSwapCopy.java (kind 7); kind 11 (camera-core) is the copy DispatchTask4OtherKinds.java.
        case (byte)8:
            AssetManager assetManager = (AssetManager)first;
            String paperId = (String)second;
            Function1 callback2 = (Function1)third;
            Bitmap decoded;
            try {
                // A missing asset makes open throw, and the outer catch turns that into a null
                // result.
                InputStream stream = assetManager.open("paper/" + paperId + ".png");
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The preferred config is only a hint to the decoder, which is why the decoded
                    // config is checked again below.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // decodeStream returns null for data it cannot decode, and that null flows
                    // through as a failed load.
                    decoded = BitmapFactory.decodeStream(stream, null, options);
                }
                catch (Throwable fallible) {
                    try {
                        // Rethrowing inside a nested try hands the stream to closeQuietly together
                        // with the original failure before the failure reaches the outer catch.
                        throw fallible;
                    }
                    catch (Throwable throwable) {
                        ComposeHelpersKt.closeQuietly(stream, fallible);
                        throw throwable;
                    }
                }
                // On the success path the stream is closed with no pending failure.
                ComposeHelpersKt.closeQuietly(stream, null);
            }
            catch (Exception ignored) {
                // Any Exception from open, decode or close leaves the result null; a Throwable
                // that is not an Exception still propagates out of run.
                decoded = null;
            }
            Bitmap bitmap = null;
            if (decoded != null) {
                Bitmap.Config config = decoded.getConfig();
                Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
                if (config == argb8888) {
                    bitmap = decoded;
                } else {
                    // copy returns null when the conversion is unsupported; the original is still
                    // recycled in that case, so nothing is cached and null is posted.
                    bitmap = decoded.copy(argb8888, false);
                    if (bitmap != decoded) {
                        decoded.recycle();
                    }
                }
            }
            if (bitmap != null) {
                // Only non-null bitmaps go into the cache, keyed by the paper id.
                AssetCache.cache.put(paperId, bitmap);
            }
            // The post happens on every path, null included, so the callback learns of failures
            // too, and it runs on the handler's thread rather than this one.
            AssetCache.handler.post(new DispatchTask2(callback2, bitmap, (byte)21));
            break;
        case (byte)9:
            String fxId = (String)first;
            AssetManager assetManager2 = (AssetManager)second;
            TextureLoadCallback callback3 = (TextureLoadCallback)third;
            // png is tried first; webp is tried only when png is missing or fails to decode.
            Iterator iterator = CollectionUtils.listOf(new String[]{"png", "webp"}).iterator();
            Bitmap shadowDecoded;
            // Try each extension until one decodes
            do {
                // Running out of extensions leaves shadowDecoded null, which also ends the loop.
                if (!iterator.hasNext()) {
                    shadowDecoded = null;
                    break;
                }
                String extension = (String)iterator.next();
                try {
                    // For an id x this opens shadow/x.png, then shadow/x.webp; an exception or a
                    // null decode moves on to the next extension.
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
                    // The switch map turns the config into a case number; a null config gets -1
                    // and, like every case other than 1 or 2, is copied to ARGB_8888.
                    mapping = ConfigWhenMappings.$SwitchMap$android$graphics$Bitmap$Config[shadowConfig.ordinal()];
                }
                // Case 1 keeps the decoded bitmap as it is, case 2 is redrawn alpha-only, and all
                // other cases are copied.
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
                        // In this 4x5 color matrix every entry is zero except the alpha row's
                        // alpha coefficient, so red, green and blue become 0 and alpha passes
                        // through unchanged.
                        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0F, 0.0F,
                                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                                0.0F, 0.0F, 0.0F, 1.0F, 0.0F})));
                        new Canvas(shadow).drawBitmap(shadowDecoded, 0.0F, 0.0F, paint);
                        // The source is recycled only after drawing, because the canvas reads from
                        // it.
                        shadowDecoded.recycle();
                    }
                } else {
                    shadow = shadowDecoded;
                }
            }
            if (shadow != null) {
                // Keyed by the shadow id; a null shadow is not cached.
                ShadowCache.cache.put(fxId, shadow);
            }
            // As in kind 8, the result or null is posted, here through the shadow cache's handler.
            ShadowCache.handler.post(new DispatchTask2(callback3, shadow, (byte)24));
            break;
        }
    }

}
