/*
 * Runs one of two file tasks as a coroutine body, chosen by kind: kind 0 decodes an image file at
 * reduced size and picks a representative colour, and kind 1 deletes the file. For the colour,
 * opaque pixels are sorted into hue and saturation buckets. The bucket with the largest saturation
 * sum supplies an averaged colour, and the average of all opaque pixels is the fallback. create
 * copies kind and file into a fresh instance and invoke runs that copy's invokeSuspend, so the
 * instance that was called acts only as a template.
 */
package unnamed;

import kotlin.ranges.IntRange;

import kotlin.collections.IntIterator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BitmapColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the task: 0 computes a colour, and any other value deletes the file.
     */
    public final byte kind;
    public final File file;

    public BitmapColorCoroutine(File file, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new BitmapColorCoroutine(this.file, continuation, (byte) 0);
            default:
                return new BitmapColorCoroutine(this.file, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Continuation continuation = (Continuation) obj2;
                BitmapColorCoroutine bitmapColorCoroutine = (BitmapColorCoroutine) create((CoroutineScope) obj, continuation);
                Unit unit = Unit.INSTANCE;
                return bitmapColorCoroutine.invokeSuspend(unit);
            default:
                Continuation continuation2 = (Continuation) obj2;
                BitmapColorCoroutine bitmapColorCoroutine2 = (BitmapColorCoroutine) create((CoroutineScope) obj, continuation2);
                Unit unit2 = Unit.INSTANCE;
                return bitmapColorCoroutine2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Neither branch suspends, so the result is returned directly; d72.T is called with the
        // resume value before any work.
        int kind = this.kind;
        File file = this.file;
        switch (kind) {
            case 0:
                d72.T(obj);
                String absolutePath = file.getAbsolutePath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the image dimensions without allocating pixels; a
                // width of zero or less means the file could not be read as an image.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(absolutePath, options);
                if (options.outWidth > 0) {
                    int sampleSize = 1;
                    // Largest power-of-two sample size that keeps the width at 56 px or more.
                    while (options.outWidth / (sampleSize * 2) >= 56) {
                        // For example, a width of 400 doubles to 2 (200 ≥ 56) and then 4 (100 ≥
                        // 56), and stops because 50 < 56, so it decodes at about 100 px wide.
                        sampleSize *= 2;
                    }
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = sampleSize;
                    Bitmap decodeFile = BitmapFactory.decodeFile(absolutePath, options2);
                    if (decodeFile != null) {
                        // Pixels are copied out and the bitmap is recycled at once, so only the
                        // int array is used afterwards.
                        int[] pixels = new int[decodeFile.getWidth() * decodeFile.getHeight()];
                        decodeFile.getPixels(pixels, 0, decodeFile.getWidth(), 0, 0, decodeFile.getWidth(), decodeFile.getHeight());
                        decodeFile.recycle();
                        // Returned when no bucket has a colour and no pixel is opaque.
                        long color = HslColorConverter.DefaultColor;
                        float sumRed = 0.0f;
                        float sumGreen = 0.0f;
                        float sumBlue = 0.0f;
                        int opaqueCount = 0;
                        // 18 hue buckets, each split into a low and a high saturation half.
                        float[] saturationSums = new float[36];
                        int[] bucketCounts = new int[36];
                        float[] redSums = new float[36];
                        float[] greenSums = new float[36];
                        float[] blueSums = new float[36];
                        for (int index = 0; index < pixels.length; index++) {
                            int pixel = pixels[index];
                            // Pixels with alpha below 128 are ignored entirely, including for the
                            // overall average.
                            int alpha = (pixel >>> 24) & 255;
                            if (alpha >= 128) {
                                float red = ((pixel >>> 16) & 255) / 255.0f;
                                float green = ((pixel >>> 8) & 255) / 255.0f;
                                float blue = (pixel & 255) / 255.0f;
                                sumRed += red;
                                sumGreen += green;
                                sumBlue += blue;
                                opaqueCount++;
                                float hueOf = HslColorConverter.hueOf(red, green, blue);
                                float max = Math.max(red, Math.max(green, blue));
                                float min = Math.min(red, Math.min(green, blue));
                                // Saturation is the channel range divided by the maximum channel,
                                // with black given zero to avoid dividing by zero; brightness is
                                // the maximum channel.
                                float saturation = max <= 0.0f ? 0.0f : (max - min) / max;
                                float brightness = Math.max(red, Math.max(green, blue));
                                // Skip greyish, very dark and pale near-white pixels.
                                if (saturation >= 0.12f && brightness >= 0.1f && (brightness <= 0.96f || saturation >= 0.25f)) {
                                    // For example, hue 200 gives 200/360*18 = 10 and so bucket 20,
                                    // and a saturation of 0.6 adds 1 to give bucket 21; the modulo
                                    // folds hue 360 back into the first bucket.
                                    int hueBucket = (((int) ((hueOf / 360.0f) * 18)) % 18) * 2;
                                    int highSaturation = saturation > 0.45f ? 1 : 0;
                                    int bucket = hueBucket + highSaturation;
                                    saturationSums[bucket] = saturationSums[bucket] + saturation;
                                    bucketCounts[bucket] = bucketCounts[bucket] + 1;
                                    redSums[bucket] = redSums[bucket] + red;
                                    greenSums[bucket] = greenSums[bucket] + green;
                                    blueSums[bucket] = blue + blueSums[bucket];
                                }
                            }
                        }
                        // Finds the bucket with the largest saturation sum; the strict comparison
                        // keeps the lowest index on ties.
                        IntIterator indices = new IntRange(0, 35).iterator();
                        Object best;
                        if (!indices.hasNext()) {
                            best = null;
                        } else {
                            best = indices.next();
                            if (indices.hasNext()) {
                                float bestSaturation = saturationSums[((Number) best).intValue()];
                                do {
                                    Object candidate = indices.next();
                                    float candidateSaturation = saturationSums[((Number) candidate).intValue()];
                                    if (Float.compare(bestSaturation, candidateSaturation) < 0) {
                                        best = candidate;
                                        bestSaturation = candidateSaturation;
                                    }
                                } while (indices.hasNext());
                            }
                        }
                        Integer bestBucket = (Integer) best;
                        if (bestBucket != null) {
                            int intValue = bestBucket;
                            // If every sum is zero, the chosen bucket is 0 with a zero sum, so
                            // this falls through to the overall average.
                            if (saturationSums[intValue] > 0.0f && bucketCounts[intValue] != 0) {
                                int count = bucketCounts[intValue];
                                // The winning bucket's mean red, green and blue values go to u12.f
                                // to produce the packed colour.
                                color = u12.f(redSums[intValue] / count, greenSums[intValue] / count, blueSums[intValue] / count, 0.0f, 24);
                            } else if (opaqueCount != 0) {
                                color = u12.f(sumRed / opaqueCount, sumGreen / opaqueCount, sumBlue / opaqueCount, 0.0f, 24);
                            }
                        }
                        // The colour is boxed because the coroutine result is an Object.
                        return Color2.box(color);
                    }
                }
                // Null covers both a failed size pass and a failed full decode.
                return null;
            default:
                d72.T(obj);
                // Returns whether the deletion succeeded instead of throwing.
                return Boolean.valueOf(file.delete());
        }
    }
}
