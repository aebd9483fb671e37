package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;
import android.hardware.HardwareBuffer;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static helpers for the launcher icon alias, the task label, sharpening and API 33 platform
 * calls. The renderer and reader fields are shared by every caller and guarded by lock.
 */
public abstract class AppIconHelper {
    public static HardwareRenderer renderer;
    public static ImageReader imageReader;
    public static int surfaceWidth;
    public static int surfaceHeight;
    public static final Object lock = new Object();

    /**
     * Uses the alias's label rather than the app label, so the recents entry matches the chosen
     * icon. The Builder is used on API 33 and up, the plain constructor below that.
     */
    public static void applyTaskDescription(Activity activity) {
        String label = activity.getString(currentIconAlias(activity).labelResId);
        label.getClass();
        ActivityManager.TaskDescription description;
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            description = new ActivityManager.TaskDescription.Builder().setLabel(label).build();
        } else {
            description = new ActivityManager.TaskDescription(label);
        }
        description.getClass();
        activity.setTaskDescription(description);
    }

    /**
     * Shift 16, 8 or 0 gives red, green or blue of a packed ARGB int, each 0..255.
     */
    public static final int extractChannel(int i, int i2) {
        return (i >> i2) & 255;
    }

    /**
     * Integer luma with weights 0.299, 0.587 and 0.114 scaled by 1000. White gives 255; pure red
     * 0xFF0000 gives 255 * 299 / 1000 = 76.
     */
    public static final int luminance(int i) {
        return ((i & 255) * 114 + (((i >> 8) & 255) * 587 + ((i >> 16) & 255) * 299)) / 1000;
    }

    /**
     * GPU sharpening into a width x height software bitmap. Returns null below API 33, where
     * RuntimeShader is unavailable, for non-positive sizes, or when no frame comes back.
     */
    public static Bitmap renderSharpened(Bitmap bitmap, int width, int height) {
        if (Build.VERSION.SDK_INT < 33 || width <= 0 || height <= 0) {
            return null;
        }
        // Serialises use of the static renderer and reader, which are reused and swapped between
        // calls.
        synchronized (lock) {
            Image image = null;
            try {
                RuntimeShaderSupport.prepare();
                // Unsharp mask over an 8-tap average: cross taps at distance 2, diagonal taps at
                // 1. Strength scales with neighbour contrast and with 5x5 gradient sign agreement.
                // Alpha passes through unchanged.
                RuntimeShader shader = new RuntimeShader("\nuniform shader src;\nuniform float sharp;\n\nfloat luma(half4 c) { return dot(c.rgb, half3(0.299, 0.587, 0.114)); }\n\nhalf4 main(float2 fragCoord) {\n    half4 c = src.eval(fragCoord);\n    // USM \u57fa\u5e95\uff1aR7.3.9d \u8c03\u5b9a\u7684 8 tap\uff08\u5341\u5b57@\u00b12 + \u5bf9\u89d2@\u00b11\uff09\uff1a\u534a\u5f84 1 \u7684\u8fc7\u6e21\u5728\n    // \u9884\u89c8 2:1 \u7f29\u653e\u663e\u793a\u4e0b\u4f1a\u88ab\u5e73\u5747\u6389\uff0cv2 \u7ef4\u6301\u6b64\u6838\u5f62\u6001\u4e0d\u52a8\n    half4 n = src.eval(fragCoord + float2( 0.0, -2.0));\n    half4 s = src.eval(fragCoord + float2( 0.0,  2.0));\n    half4 e = src.eval(fragCoord + float2( 2.0,  0.0));\n    half4 w = src.eval(fragCoord + float2(-2.0,  0.0));\n    half4 ne = src.eval(fragCoord + float2( 1.0, -1.0));\n    half4 se = src.eval(fragCoord + float2( 1.0,  1.0));\n    half4 sw = src.eval(fragCoord + float2(-1.0,  1.0));\n    half4 nw = src.eval(fragCoord + float2(-1.0, -1.0));\n    half4 avg = (n + s + e + w + ne + se + sw + nw) * 0.125;\n\n    // \u4eae\u5ea6\u81ea\u9002\u5e94\uff1a\u9ad8\u5bf9\u6bd4\u533a\uff08\u7ebf\u6761\uff09\u5168\u5f3a\u5ea6\uff0c\u5e73\u5766\u533a\uff08\u7f51\u70b9/\u7559\u767d\uff09\u5f31\u5316\n    float contrast = max(max(luma(n), luma(s)), max(luma(e), luma(w)))\n                   - min(min(luma(n), luma(s)), min(luma(e), luma(w)));\n    float contrastFactor = clamp(contrast / 0.2, 0.4, 1.0);\n\n    // \u2500\u2500 R7.3.9k \u7f51\u70b9\u6291\u5236\uff1a5\u00d75 \u7a97\u53e3\u68af\u5ea6\u7b26\u53f7\u4e00\u81f4\u6027 \u2500\u2500\n    // \u7ebf\u6761=\u9636\u8dc3\uff08\u68af\u5ea6\u540c\u53f7\uff0c\u03a3g\u2248\u03a3|g|\uff09\u2192 coherence\u22481\uff1b\u7f51\u70b9/\u566a\u70b9=\u632f\u8361\uff08\u7b26\u53f7\u76f8\u6d88\uff0c\n    // \u03a3g\u22480\uff09\u2192 \u22480\u3002\u884c\u5411 gx\u3001\u5217\u5411 gy \u5404\u7b97\u4e00\u904d\u53d6 max\uff08\u7ebf\u6761\u6cbf\u67d0\u4e00\u8f74\u76f8\u5e72\uff09\u3002\n    float sumGx = 0.0; float sumAbsGx = 0.0;\n    float sumGy = 0.0; float sumAbsGy = 0.0;\n    for (int dy = -2; dy <= 2; dy++) {\n        float prev = luma(src.eval(fragCoord + float2(-2.0, float(dy))));\n        for (int dx = -1; dx <= 2; dx++) {\n            float cur = luma(src.eval(fragCoord + float2(float(dx), float(dy))));\n            float g = cur - prev;\n            sumGx += g; sumAbsGx += abs(g);\n            prev = cur;\n        }\n    }\n    for (int dx = -2; dx <= 2; dx++) {\n        float prev = luma(src.eval(fragCoord + float2(float(dx), -2.0)));\n        for (int dy = -1; dy <= 2; dy++) {\n            float cur = luma(src.eval(fragCoord + float2(float(dx), float(dy))));\n            float g = cur - prev;\n            sumGy += g; sumAbsGy += abs(g);\n            prev = cur;\n        }\n    }\n    float coherence = max(abs(sumGx) / (sumAbsGx + 1e-4), abs(sumGy) / (sumAbsGy + 1e-4));\n    // \u5e73\u65b9\u6620\u5c04\u538b\u4e2d\u6bb5\uff1acoherence 0.5 \u53ea\u62ff ~0.56 \u7684\u5f3a\u5ea6\uff0c\u5bf9\u4f30\u8ba1\u566a\u58f0\u66f4\u7a33\n    float coherenceFactor = 0.25 + (1.0 - 0.25) * coherence * coherence;\n\n    float amount = sharp * contrastFactor * coherenceFactor;\n    half4 outColor = c + (c - avg) * half(amount);\n    return half4(clamp(outColor.rgb, half3(0.0), half3(1.0)), c.a);\n}\n");
                // Base strength 1.0, the same factor sharpen applies.
                shader.setFloatUniform("sharp", 1.0F);
                RenderNode node = new RenderNode("srsharp");
                node.setPosition(0, 0, width, height);
                node.setRenderEffect(RenderEffect.createRuntimeShaderEffect(shader, "src"));
                RecordingCanvas canvas = node.beginRecording();
                // Clears to transparent so no previous frame shows through where the bitmap has
                // alpha.
                canvas.drawColor(0);
                // Scales the source to the target size with bilinear filtering before the effect
                // runs.
                canvas.drawBitmap(bitmap, null, new RectF(0.0F, 0.0F, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
                node.endRecording();
                ImageReader reader = imageReader;
                // The reader is rebuilt only when the size changes; the old one is closed first.
                if (reader == null || surfaceWidth != width || surfaceHeight != height) {
                    if (reader != null) {
                        reader.close();
                    }
                    // RGBA_8888, two images, usable as GPU sampled image and color output
                    ImageReader newReader = ImageReader.newInstance(width, height, 1, 2, 768L);
                    imageReader = newReader;
                    surfaceWidth = width;
                    surfaceHeight = height;
                    HardwareRenderer current = renderer;
                    // An existing renderer still points at the closed reader's surface, so it is
                    // moved to the new one.
                    if (current != null) {
                        current.setSurface(newReader.getSurface());
                    }
                }
                HardwareRenderer hardwareRenderer = renderer;
                if (hardwareRenderer == null) {
                    hardwareRenderer = new HardwareRenderer();
                    hardwareRenderer.setSurface(imageReader.getSurface());
                    renderer = hardwareRenderer;
                }
                hardwareRenderer.setContentRoot(node);
                // Waits until the frame is presented, so the acquire below sees this frame and not
                // an older one.
                hardwareRenderer.createRenderRequest().setWaitForPresent(true).syncAndDraw();
                image = imageReader.acquireLatestImage();
                if (image == null) {
                    return null;
                }
                HardwareBuffer hardwareBuffer = image.getHardwareBuffer();
                if (hardwareBuffer == null) {
                    return null;
                }
                // The wrapped bitmap shares the image's buffer, which the finally block closes.
                // The copy is a detached, immutable ARGB_8888 bitmap.
                Bitmap wrapped = Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
                return wrapped != null ? wrapped.copy(Bitmap.Config.ARGB_8888, false) : null;
            } finally {
                // Always releases the image slot; the reader holds only two.
                if (image != null) {
                    image.close();
                }
            }
        }
    }

    /** CPU variant of the sharpening shader: unsharp mask weighted by local contrast and gradient coherence. */
    public static Bitmap sharpen(Bitmap bitmap) {
        Bitmap source = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config argb = Bitmap.Config.ARGB_8888;
        // Pixels are read as ARGB_8888; other configs are converted into a temporary copy.
        if (bitmap.getConfig() != argb) {
            source = bitmap.copy(argb, false);
        }
        int count = width * height;
        int[] pixels = new int[count];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // Only the temporary copy is recycled, never the caller's bitmap.
        if (source != bitmap) {
            source.recycle();
        }
        // All reads come from pixels and all writes go to output, so sharpened values never feed
        // neighbouring pixels.
        int[] output = Arrays.copyOf(pixels, count);
        int[] lumas = new int[25];
        for (int y = 0; y < height; y++) {
            int rowOffset = y * width;
            for (int x = 0; x < width; x++) {
                int index = rowOffset + x;
                int color = pixels[index];

                // 5x5 luma neighbourhood with clamped edges
                int k = 0;
                for (int dy = -2; dy < 3; dy++) {
                    int row = MathUtils.clampInt(y + dy, 0, height - 1) * width;
                    for (int dx = -2; dx < 3; dx++) {
                        lumas[k] = luminance(pixels[MathUtils.clampInt(x + dx, 0, width - 1) + row]);
                        k++;
                    }
                }

                // Horizontal and vertical luma steps over the 5x5 window, 20 each. A straight edge
                // gives steps of one sign. Noise or halftone alternates, and the signs cancel.
                int sumGx = 0;
                int sumAbsGx = 0;
                for (int r = 0; r < 5; r++) {
                    int start = r * 5;
                    for (int c = 0; c < 4; c++) {
                        int cell = start + c;
                        int g = lumas[cell + 1] - lumas[cell];
                        sumGx += g;
                        sumAbsGx += Math.abs(g);
                    }
                }
                int sumGy = 0;
                int sumAbsGy = 0;
                for (int c = 0; c < 5; c++) {
                    for (int r = 0; r < 4; r++) {
                        int g = lumas[(r + 1) * 5 + c] - lumas[r * 5 + c];
                        sumGy += g;
                        sumAbsGy += Math.abs(g);
                    }
                }
                // Coherence runs 0..1. The epsilon keeps flat areas, where every step is 0, at 0
                // rather than dividing by zero.
                float coherence = Math.max(Math.abs(sumGx) / (sumAbsGx + 0.0001F), Math.abs(sumGy) / (sumAbsGy + 0.0001F));
                // Maps coherence 0, 0.5 and 1 to 0.25, 0.4375 and 1.0.
                float coherenceFactor = 0.75F * coherence * coherence + 0.25F;

                // cross taps at distance 2, diagonal taps at distance 1
                int left2 = Math.max(x - 2, 0);
                int right2 = Math.min(x + 2, width - 1);
                int up2 = Math.max(y - 2, 0);
                int down2 = Math.min(y + 2, height - 1);
                int left1 = Math.max(x - 1, 0);
                int right1 = Math.min(x + 1, width - 1);
                int up1 = Math.max(y - 1, 0);
                int down1 = Math.min(y + 1, height - 1);
                int[] neighbors = new int[8];
                neighbors[0] = pixels[rowOffset + left2];
                neighbors[1] = pixels[right2 + rowOffset];
                neighbors[2] = pixels[up2 * width + x];
                neighbors[3] = pixels[down2 * width + x];
                neighbors[4] = pixels[up1 * width + left1];
                neighbors[5] = pixels[up1 * width + right1];
                neighbors[6] = pixels[down1 * width + left1];
                neighbors[7] = pixels[down1 * width + right1];

                // Start values are the ends of the 0..255 luma range, so any neighbour replaces
                // them.
                int maxLuma = 0;
                int minLuma = 255;
                for (int n = 0; n < 8; n++) {
                    int luma = luminance(neighbors[n]);
                    if (luma > maxLuma) {
                        maxLuma = luma;
                    }
                    if (luma < minLuma) {
                        minLuma = luma;
                    }
                }
                // Contrast is normalised by 51, which is 0.2 of 255, as in the shader. A spread of
                // 102 clamps to 1.0 and a spread of 10 rises to 0.4. Amount ends between 0.1 and
                // 1.0.
                float amount = MathUtils.clampFloat((maxLuma - minLuma) / 51.0F, 0.4F, 1.0F) * 1.0F * coherenceFactor;

                int sumRed = 0;
                int sumGreen = 0;
                int sumBlue = 0;
                for (int n = 0; n < 8; n++) {
                    int neighbor = neighbors[n];
                    sumRed += extractChannel(neighbor, 16);
                    sumGreen += extractChannel(neighbor, 8);
                    sumBlue += extractChannel(neighbor, 0);
                }
                int red = extractChannel(color, 16);
                // Averages use integer division. With red 200, average 180 and amount 0.5, the
                // result is 200 + 20 * 0.5 = 210, clamped to 0..255.
                int newRed = MathUtils.clampInt((int) ((red - sumRed / 8) * amount + red), 0, 255);
                int green = extractChannel(color, 8);
                int newGreen = MathUtils.clampInt((int) ((green - sumGreen / 8) * amount + green), 0, 255);
                int blue = extractChannel(color, 0);
                int newBlue = MathUtils.clampInt((int) ((blue - sumBlue / 8) * amount + blue), 0, 255);
                // Alpha is copied from the source pixel untouched.
                output[index] = newRed << 16 | (color & 0xFF000000) | newGreen << 8 | newBlue;
            }
        }
        Bitmap result = Bitmap.createBitmap(output, width, height, Bitmap.Config.ARGB_8888);
        result.getClass();
        return result;
    }

    /**
     * The first alias whose component is explicitly enabled wins. A component left at its default
     * state does not count, so with none explicit the result falls back to "book", then VACATION.
     */
    public static AppIconAlias currentIconAlias(Context context) {
        AppIconAlias find = null;
        PackageManager packageManager = context.getPackageManager();
        IteratorSource iterator = new IteratorSource(AppIconAlias.ALL, (byte) 0);
        while (iterator.hasNext()) {
            AppIconAlias candidate = (AppIconAlias) iterator.next();
            Integer state;
            try {
                state = packageManager.getComponentEnabledSetting(candidate.componentName(context));
            } catch (Throwable e) {
                state = null;
            }
            if (state != null && state.intValue() == 1) {
                find = candidate;
                break;
            }
        }
        if (find == null) {
            find = AppIconAliasLookup.findByKeyOrNull("book");
            if (find == null) {
                find = AppIconAlias.VACATION;
            }
        }
        return find;
    }

    /**
     * Does nothing when the alias is already current, so no component state is touched.
     */
    public static void setAppIcon(Context context, AppIconAlias appIconAlias) {
        if (currentIconAlias(context) == appIconAlias) {
            return;
        }
        // The choice is saved before the component changes are made.
        new AppSettings(context).preferences.edit().putString("app_icon_alias", appIconAlias.alias).apply();
        PackageManager packageManager = context.getPackageManager();
        // The new alias is enabled before the others are disabled, so at no moment is every alias
        // disabled. Flag 1 keeps the app process alive.
        packageManager.setComponentEnabledSetting(appIconAlias.componentName(context), 1, 1);
        AliasArray aliasArray = AppIconAlias.ALL;
        aliasArray.getClass();
        ArrayList<AppIconAlias> arrayList = new ArrayList<>();
        IteratorSource it = new IteratorSource(aliasArray, (byte) 0);
        while (it.hasNext()) {
            Object next = it.next();
            if (((AppIconAlias) next) != appIconAlias) {
                arrayList.add((AppIconAlias) next);
            }
        }
        for (AppIconAlias appIconAlias2 : arrayList) {
            // State 2 disables every other alias, leaving the chosen one as the only explicitly
            // enabled entry.
            packageManager.setComponentEnabledSetting(appIconAlias2.componentName(context), 2, 1);
        }
    }

    /**
     * PackageInfoFlags needs API 33, so callers must check the version first.
     */
    public static PackageInfo getAppPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * This typed getParcelable overload exists only from API 33.
     */
    public static Object getParcelableCompat(String str, Bundle bundle) {
        return bundle.getParcelable(str, ParcelableData.class);
    }

    /**
     * Both accessibility calls are API 33 only.
     */
    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Both arguments must be non-null; the getClass calls throw early otherwise. Priority 0 is the
     * default priority.
     */
    public static void registerBackCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) obj2);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        onBackInvokedDispatcher.getClass();
        return onBackInvokedDispatcher;
    }

    /**
     * Must receive the same dispatcher and callback that were registered.
     */
    public static void unregisterBackCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
