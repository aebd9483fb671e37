/*
 * Singleton helpers for reader images. They check file-name extensions, compute power-of-two
 * decode sample sizes, decode AVIF through an optional decoder, and fit a bitmap into a preview
 * box. fitPreview reads the filter from DownscaleSettings. It uses the platform's bilinear scaling
 * for BILINEAR, or for AUTO at small ratios, and otherwise a box or Lanczos resample built on
 * PreviewResampler. It takes ownership of its input: whenever it returns a different bitmap it
 * recycles the source, so callers must use only the returned bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import kotlin.Result.Failure;

/** Decode and fit helpers for reader images.
Delegates pixel resampling to [PreviewResampler]. */
public final class ImageScaler {
    /**
     * Stored in lower case; both name checks lower-case the extension with Locale.ROOT before
     * comparing.
     */
    private static final Set<String> IMAGE_EXTENSIONS = ArrayOps.setOf(new String[]{"jpg", "jpeg", "png", "webp", "heif", "heic", "avif", "gif", "bmp"});

    public static final ImageScaler INSTANCE = new ImageScaler();

    private ImageScaler() {
    }

    /**
     * Separable box filter that reads one source row at a time instead of the whole image. For
     * each output row, it resamples each vertical tap's source row horizontally into tmp and adds
     * that row into acc, scaled by the tap's weight.
     */
    private final Bitmap boxDownscale(Bitmap srcBmp, int dstW, int dstH) {
        int srcW = srcBmp.getWidth();
        int srcH = srcBmp.getHeight();
        PreviewResampler.ResampleKernel kx = PreviewResampler.INSTANCE.boxKernel$long_vacation_reader_api_release(srcW, dstW);
        PreviewResampler.ResampleKernel ky = PreviewResampler.INSTANCE.boxKernel$long_vacation_reader_api_release(srcH, dstH);
        Bitmap bmp = Bitmap.createBitmap(dstW, dstH, Bitmap.Config.ARGB_8888);
        bmp.getClass();
        int[] row = new int[srcW];
        // Holds four floats per output pixel, matching the four values pack takes. acc is cleared
        // for each output row.
        float[] tmp = new float[dstW * 4];
        float[] acc = new float[dstW * 4];
        int[] outRow = new int[dstW];
        for (int y = 0; y < dstH; y++) {
            Arrays.fill(acc, 0.0f);
            // start[y] indexes into the kernel's flat weight and index arrays, where output row y
            // owns taps consecutive entries.
            int ys = ky.getStart()[y];
            int ykTaps = ky.getTaps();
            for (int ky0 = 0; ky0 < ykTaps; ky0++) {
                float yw = ky.getWeight()[ys + ky0];
                // Zero-weight taps are skipped, which saves a getPixels call and a horizontal
                // pass.
                if (yw != 0.0f) {
                    srcBmp.getPixels(row, 0, srcW, 0, ky.getIndex()[ys + ky0], srcW, 1);
                    PreviewResampler.INSTANCE.horizontalBoxInto$long_vacation_reader_api_release(row, kx, tmp);
                    for (int i = 0; i < tmp.length; i++) {
                        acc[i] += tmp[i] * yw;
                    }
                }
            }
            for (int x = 0; x < dstW; x++) {
                int i2 = x * 4;
                outRow[x] = PreviewResampler.INSTANCE.pack$long_vacation_reader_api_release(acc[i2], acc[i2 + 1], acc[i2 + 2], acc[i2 + 3]);
            }
            bmp.setPixels(outRow, 0, dstW, 0, y, dstW, 1);
        }
        return bmp;
    }

    private final Bitmap lanczosDownscale(Bitmap srcBmp, int dstW, int dstH) {
        int srcW = srcBmp.getWidth();
        int srcH = srcBmp.getHeight();
        // Copies the whole source into one int array, unlike the box path. A 4000x3000 image needs
        // 12,000,000 ints, about 48 MB. fitPreview catches OutOfMemoryError around this call and
        // falls back.
        int[] src = new int[srcW * srcH];
        srcBmp.getPixels(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = PreviewResampler.INSTANCE.resampleLanczos3(src, srcW, srcH, dstW, dstH);
        Bitmap bmp = Bitmap.createBitmap(dstW, dstH, Bitmap.Config.ARGB_8888);
        bmp.getClass();
        bmp.setPixels(dst, 0, dstW, 0, 0, dstW, dstH);
        return bmp;
    }

    /**
     * Returns a null bitmap with false when no AVIF decoder is available or the bytes are not
     * AVIF. Otherwise the flag is true, and the bitmap is the decoder's result, or null if the
     * decoder threw.
     */
    public final DecodeResult avifFallbackDecode(byte[] bytes, int maxWidth, int maxHeight) {
        bytes.getClass();
        kotlin.jvm.functions.Function3 decoder = AvifSupport.INSTANCE.getAvifDecoder();
        Object obj = null;
        Object result;
        if (decoder == null) {
            return new DecodeResult(null, false);
        }
        if (!MediaFormatSniffer.INSTANCE.isAvif(bytes)) {
            return new DecodeResult(null, false);
        }
        try {
            result = (Bitmap) decoder.invoke(bytes, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight));
        } catch (Throwable e) {
            // Any Throwable from the decoder, including a failed cast of its result, becomes a
            // Failure and is then mapped to null.
            result = new Failure(e);
        }
        if (!(result instanceof Failure)) {
            obj = result;
        }
        return new DecodeResult((Bitmap) obj, true);
    }

    public final Bitmap fitPreview(Bitmap src, int previewW, int previewH) {
        src.getClass();
        DownscaleFilter mode = DownscaleSettings.INSTANCE.effectiveMode();
        // OFF, or any non-positive source or preview dimension, returns src untouched.
        if (mode != DownscaleFilter.OFF && src.getWidth() > 0 && src.getHeight() > 0 && previewW > 0 && previewH > 0) {
            int[] dims = PreviewResampler.INSTANCE.fitDims(src.getWidth(), src.getHeight(), previewW, previewH);
            int targetW = dims[0];
            int targetH = dims[1];
            // If fitDims shrinks neither side, the source is returned as is.
            if (targetW < src.getWidth() || targetH < src.getHeight()) {
                // Largest per-axis shrink factor. 2000x1000 into 1000x500 gives 2.0, which is
                // above 1.15, so AUTO takes the box path. 1100x1000 into 1000x909 gives about 1.1,
                // so AUTO stays bilinear.
                float maxRatio = Math.max((float) src.getWidth() / targetW, (float) src.getHeight() / targetH);
                long t0 = SystemClock.uptimeMillis();
                if (mode == DownscaleFilter.BILINEAR || (mode == DownscaleFilter.AUTO && maxRatio <= 1.15f)) {
                    Bitmap scaled = Bitmap.createScaledBitmap(src, targetW, targetH, true);
                    scaled.getClass();
                    // createScaledBitmap can return the same instance, so the source is recycled
                    // only when the result is a different bitmap.
                    if (scaled != src) {
                        src.recycle();
                    }
                    return scaled;
                }
                Bitmap out = null;
                try {
                    if (mode == DownscaleFilter.LANCZOS) {
                        out = lanczosDownscale(src, targetW, targetH);
                    } else {
                        out = boxDownscale(src, targetW, targetH);
                    }
                } catch (OutOfMemoryError e) {
                    Log.w("ReaderPerf", "DOWNSCALE oom mode=" + mode + " " + src.getWidth() + "x" + src.getHeight() + "->" + targetW + " x " + targetH + ", fallback bilinear");
                }
                // out is null only after an OutOfMemoryError, and then the bilinear attempt below
                // runs.
                if (out != null && out != src) {
                    long dt = SystemClock.uptimeMillis() - t0;
                    Log.i("ReaderPerf", "DOWNSCALE mode=" + mode + " " + src.getWidth() + "x" + src.getHeight() + "->" + targetW + " x " + targetH + " took " + dt + "ms");
                    src.recycle();
                    return out;
                }
                try {
                    Bitmap fallback = Bitmap.createScaledBitmap(src, targetW, targetH, true);
                    fallback.getClass();
                    if (fallback != src) {
                        src.recycle();
                    }
                    return fallback;
                } catch (OutOfMemoryError e2) {
                    return src;
                }
            }
        }
        return src;
    }

    public final Set<String> getIMAGE_EXTENSIONS() {
        return IMAGE_EXTENSIONS;
    }

    /**
     * Returns the largest power of two that still leaves both sides at least the target size. For
     * 4000x3000 to 1000x700 it tries 2 (2000x1500), then 4 (1000x750), and stops because 8 would
     * give a width of 500, so it returns 4. Any non-positive size gives 1.
     */
    public final int inSampleSizeFor(int srcW, int srcH, int dstW, int dstH) {
        if (srcW <= 0 || srcH <= 0 || dstW <= 0 || dstH <= 0) {
            return 1;
        }
        int sample = 1;
        while (srcW / (sample * 2) >= dstW && srcH / (sample * 2) >= dstH) {
            sample *= 2;
        }
        return sample;
    }

    public final boolean isGifFileName(String name) {
        name.getClass();
        // Strips the directory part before finding the last dot, so a dot in a folder name is not
        // read as an extension. A name without a dot yields an empty extension and false, while
        // Pic.GIF matches.
        String extLower = StringUtils.substringAfterLast(StringUtils.substringAfterLast(name, '/', name), '.', "").toLowerCase(Locale.ROOT);
        extLower.getClass();
        return extLower.equals("gif");
    }

    public final boolean isImageFileName(String name) {
        name.getClass();
        // Same extraction as above. For a.tar/photo, the part after the last slash is photo, which
        // has no dot, so the extension is empty and the name is rejected.
        String ext = StringUtils.substringAfterLast(StringUtils.substringAfterLast(name, '/', name), '.', "");
        Set<String> set = IMAGE_EXTENSIONS;
        String lowerCase = ext.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return set.contains(lowerCase);
    }

    public final int previewSample(int srcW, int srcH, int previewW, int previewH) {
        // Delegates to PreviewResampler, passing the currently effective downscale mode.
        return PreviewResampler.INSTANCE.previewSample(srcW, srcH, previewW, previewH, DownscaleSettings.INSTANCE.effectiveMode());
    }
}
