/*
 * Downscales ARGB pixel arrays and computes the sizes and factors that feed them. Resampling is
 * separable: for each axis, a 1D kernel stores a fixed number of source indices and normalised
 * weights per output pixel. The shared resample pass first applies the horizontal kernel to every
 * source row, writing into a temporary buffer. It then applies the vertical kernel down that
 * buffer's columns. Each channel, alpha included, is filtered on its own and rounded and clamped
 * to 0..255 when packed. The sizing helpers keep no state and work only from the dimensions and
 * filter they are given.
 */
package unnamed;

import java.util.Arrays;

/**
 * 预览图像重采样器.
 *
 * <p>提供可分离的 Lanczos-3（sinc × sinc 窗）与盒式卷积重采样，
 * 以及预览目标尺寸、解码 sample 与 PDF 超采样倍率的计算.</p>
 */
public final class PreviewResampler {

    private PreviewResampler() {
    }

    public static final PreviewResampler INSTANCE = new PreviewResampler();

    public static final float AUTO_BILINEAR_MAX_RATIO = 1.15f;

    /** PDF 栅格化超采样倍率. */
    public static final float PDF_OVERSAMPLE = 2f;

    /** PDF 超采样后的像素数上限. */
    public static final long PDF_OVERSAMPLE_MAX_PIXELS = 16_000_000L;

    /** AUTO 模式下将 sample 减半时允许的像素数上限. */
    public static final long REFINE_MAX_PIXELS = 8_000_000L;

    /** 长图次轴相对主轴的最大倍数. */
    public static final float WEBTOON_PREVIEW_ASPECT_CAP = 8f;

    /** 长图预览像素上限. */
    public static final long WEBTOON_PREVIEW_MAX_PIXELS = 12_000_000L;

    /** 可分离重采样核：第 d 个目标像素的 taps 个源索引与权重从 start[d] 开始存放. */
    public static final class ResampleKernel {
        /**
         * Every output pixel owns exactly taps slots. Used slots are normalised by their sum.
         * Padding slots have weight 0 and repeat the last used index, so readers may skip zero
         * weights.
         */
        private final int taps;
        private final int[] start;
        private final int[] index;
        private final float[] weight;

        public ResampleKernel(int taps, int[] start, int[] index, float[] weight) {
            this.taps = taps;
            this.start = start;
            this.index = index;
            this.weight = weight;
        }

        public final int[] getIndex() {
            return index;
        }

        public final int[] getStart() {
            return start;
        }

        public final int getTaps() {
            return taps;
        }

        public final float[] getWeight() {
            return weight;
        }
    }

    /** 单轴 Lanczos-3 1D 核（a=3，权重归一化），kernel[dst*taps + t]. */
    private ResampleKernel lanczosKernel(int src, int dst) {
        final int A = 3;
        // A scale above 1 means downscaling. In that case filterScale widens the kernel by the
        // same factor so each output covers its whole source span. Upscaling keeps the plain
        // radius-3 kernel. For example, 300 to 100 gives scale 3, support 9 and taps ceil(18)+2 =
        // 20.
        final float scale = (float) src / dst;
        final float filterScale = Math.max(1f, scale);
        final float support = A * filterScale;
        final int taps = (int) (float) Math.ceil(2f * support) + 2;
        final int[] firsts = new int[dst];
        final int[] index = new int[dst * taps];
        final float[] weight = new float[dst * taps];
        for (int d = 0; d < dst; d++) {
            // Maps the output pixel centre into source coordinates. With scale 3, d=0 gives centre
            // 1.0 and candidates -8..10. Only -7..9 lie within radius 3 after dividing by 3, so 17
            // slots are used.
            final float center = (d + 0.5f) * scale - 0.5f;
            final int lo = (int) (float) Math.floor(center - support);
            final int hi = (int) (float) Math.ceil(center + support);
            final int left = d * taps;
            firsts[d] = left;
            float sum = 0f;
            int written = 0;
            // 写满 taps 个后不再收取
            for (int s = lo; s <= hi && written < taps; s++) {
                final float x = (s - center) / filterScale;
                final float ax = Math.abs(x);
                if (ax >= A) {
                    continue;
                }
                final float weightValue = sinc(x) * sinc(x / A);
                final int k = left + written++;
                // Sources past either edge are clamped to the first or last pixel, so edge pixels
                // gain extra weight instead of being read out of range.
                index[k] = ClampUtils.clampInt(s, 0, src - 1);
                weight[k] = weightValue;
                sum += weightValue;
            }
            // Windowed-sinc weights have negative lobes and do not sum to exactly 1. Dividing by
            // their sum keeps a flat colour unchanged.
            for (int t = 0; t < written; t++) {
                weight[left + t] /= sum;
            }
            // Unused slots are padded so every pixel has the same tap count.
            for (int t = written; t < taps; t++) {
                index[left + t] = index[left + written - 1];
                weight[left + t] = 0f;
            }
        }
        return new ResampleKernel(taps, firsts, index, weight);
    }

    private float sinc(float x) {
        // Near zero, sinc returns its limit of 1 rather than computing 0 divided by 0.
        if (Math.abs(x) < 1e-5f) {
            return 1f;
        }
        float px = x * (float) Math.PI;
        return (float) Math.sin(px) / px;
    }

    /** 源像素覆盖加权盒式卷积核（核宽 = ceil(scale) + 1 tap，按目标坐标边界对齐的连续重叠覆盖）. */
    public final ResampleKernel boxKernel$long_vacation_reader_api_release(int src, int dst) {
        // Output pixel d covers the source interval [d*scale, (d+1)*scale), and each source pixel
        // is weighted by its overlap. For example, 5 to 2 (scale 2.5, 4 taps) gives d=0 weights 1,
        // 1 and 0.5 over sources 0..2, normalised to 0.4, 0.4 and 0.2. It gives d=1 weights 0.5, 1
        // and 1 over sources 2..4.
        float scale = (float) src / dst;
        int maxTaps = (int) (float) Math.ceil(scale) + 1;
        if (maxTaps < 1) {
            maxTaps = 1;
        }
        int[] firsts = new int[dst];
        int[] index = new int[dst * maxTaps];
        float[] weight = new float[dst * maxTaps];
        for (int d = 0; d < dst; d++) {
            float left = d * scale;
            float right = (d + 1) * scale;
            int lo = (int) (float) Math.floor(left);
            // The epsilon stops an exact integer right edge from adding a source pixel with zero
            // overlap. hi is also capped at the last source index.
            int hi = (int) (float) Math.ceil(right - 1e-5f);
            if (hi > src - 1) {
                hi = src - 1;
            }
            int left2 = d * maxTaps;
            firsts[d] = left2;
            float sum = 0f;
            int written = 0;
            for (int s = lo; s <= hi; s++) {
                float overlap = Math.min(right, s + 1f) - Math.max(left, (float) s);
                if (overlap <= 0f) {
                    continue;
                }
                int k = left2 + written++;
                index[k] = ClampUtils.clampInt(s, 0, src - 1);
                weight[k] = overlap;
                sum += overlap;
            }
            for (int t = 0; t < written; t++) {
                weight[left2 + t] /= sum;
            }
            for (int t = written; t < maxTaps; t++) {
                index[left2 + t] = index[left2 + written - 1];
                weight[left2 + t] = 0f;
            }
        }
        return new ResampleKernel(maxTaps, firsts, index, weight);
    }

    private int[] resample(int[] src, int srcW, int srcH, int dstW, int dstH,
                           ResampleKernel kernelX, ResampleKernel kernelY) {
        // The first pass visits every source row, so the temporary buffer is dstW wide and srcH
        // tall. The second pass reads it column by column.
        int[] temp = new int[dstW * srcH];
        for (int y = 0; y < srcH; y++) {
            int srcRow = y * srcW;
            for (int ox = 0; ox < dstW; ox++) {
                int left = kernelX.getStart()[ox];
                int taps = kernelX.getTaps();
                float barycentricWeight = 0f;
                float r = 0f, g = 0f, rawAlpha = 0f;
                for (int t = 0; t < taps; t++) {
                    float weightValue = kernelX.getWeight()[left + t];
                    if (weightValue == 0f) {
                        continue;
                    }
                    int px = src[srcRow + kernelX.getIndex()[left + t]];
                    int a = (px >>> 24) & 0xFF, rr = (px >> 16) & 0xFF, gg = (px >> 8) & 0xFF,
                        bb = px & 0xFF;
                    rawAlpha += a * weightValue;
                    r += rr * weightValue;
                    g += gg * weightValue;
                    barycentricWeight += bb * weightValue;
                }
                // Row results are rounded and clamped to 0..255 before the vertical pass, so
                // overshoot is clipped between the two passes.
                temp[y * dstW + ox] = pack$long_vacation_reader_api_release(rawAlpha, r, g, barycentricWeight);
            }
        }
        int[] dst = new int[dstW * dstH];
        for (int oy = 0; oy < dstH; oy++) {
            int top = kernelY.getStart()[oy];
            for (int ox = 0; ox < dstW; ox++) {
                int taps = kernelY.getTaps();
                float a = 0f, r = 0f, g = 0f, b = 0f;
                for (int t = 0; t < taps; t++) {
                    float weightValue = kernelY.getWeight()[top + t];
                    if (weightValue == 0f) {
                        continue;
                    }
                    int px = temp[kernelY.getIndex()[top + t] * dstW + ox];
                    a += ((px >>> 24) & 0xFF) * weightValue;
                    r += ((px >> 16) & 0xFF) * weightValue;
                    g += ((px >> 8) & 0xFF) * weightValue;
                    b += (px & 0xFF) * weightValue;
                }
                dst[oy * dstW + ox] = pack$long_vacation_reader_api_release(a, r, g, b);
            }
        }
        return dst;
    }

    /**
     * Each channel is rounded and clamped before shifting, so negative or overshooting values
     * cannot spill into neighbouring bytes. For example, (255.4, -3, 128.6, 300) packs to
     * 0xFF0081FF.
     */
    public final int pack$long_vacation_reader_api_release(float a, float r, float g, float b) {
        return (ClampUtils.clampInt(FlagFactory.roundToInt(a), 0, 255) << 24)
            | (ClampUtils.clampInt(FlagFactory.roundToInt(r), 0, 255) << 16)
            | (ClampUtils.clampInt(FlagFactory.roundToInt(g), 0, 255) << 8)
            | ClampUtils.clampInt(FlagFactory.roundToInt(b), 0, 255);
    }

    /** 对单行像素做水平卷积，按 ARGB 四通道写入 strip[ox*4 .. ox*4+3]（未取整）. */
    public final void horizontalBoxInto$long_vacation_reader_api_release(int[] pixels, ResampleKernel k, float[] strip) {
        // The number of outputs is the kernel's destination size. strip needs at least four floats
        // per output, and pixels must cover every index in the kernel.
        int tiles = k.getStart().length;
        for (int ox = 0; ox < tiles; ox++) {
            int left = k.getStart()[ox];
            int taps = k.getTaps();
            float a = 0f;
            float r = 0f;
            float g = 0f;
            float b = 0f;
            for (int t = 0; t < taps; t++) {
                float weightValue = k.getWeight()[left + t];
                if (weightValue == 0f) {
                    continue;
                }
                int px = pixels[k.getIndex()[left + t]];
                a += ((px >>> 24) & 0xFF) * weightValue;
                r += ((px >> 16) & 0xFF) * weightValue;
                g += ((px >> 8) & 0xFF) * weightValue;
                b += (px & 0xFF) * weightValue;
            }
            int base = ox * 4;
            strip[base] = a;
            strip[base + 1] = r;
            strip[base + 2] = g;
            strip[base + 3] = b;
        }
    }

    /** 盒式重采样；尺寸不变时返回副本. */
    public final int[] resampleBox(int[] source, int sourceWidth, int sourceHeight,
                                   int dstWidth, int dstHeight) {
        // Reports a too-short array through ArgumentChecks. The null return is reached only if
        // that call returns.
        if (source.length < sourceWidth * sourceHeight) {
            ArgumentChecks.fail(StringConcat.concat("像素数组不足: ", " < ", source.length, "x", sourceWidth), sourceHeight);
            return null;
        }
        // A zero or negative target size yields an empty array rather than an error.
        if (dstWidth <= 0 || dstHeight <= 0) {
            return new int[0];
        }
        if (dstWidth == sourceWidth && dstHeight == sourceHeight) {
            return Arrays.copyOf(source, source.length);
        }
        ResampleKernel kernelX = boxKernel$long_vacation_reader_api_release(sourceWidth, dstWidth);
        ResampleKernel kernelY = boxKernel$long_vacation_reader_api_release(sourceHeight, dstHeight);
        return resample(source, sourceWidth, sourceHeight, dstWidth, dstHeight, kernelX, kernelY);
    }

    /** Lanczos-3 sinc×sinc 重采样；尺寸不变时返回副本. */
    public final int[] resampleLanczos3(int[] src, int srcW, int srcH, int dstW, int dstH) {
        if (src.length < srcW * srcH) {
            ArgumentChecks.fail(StringConcat.concat("像素数组不足: ", " < ", src.length, "x", srcW), srcH);
            return null;
        }
        if (dstW <= 0 || dstH <= 0) {
            return new int[0];
        }
        if (dstW == srcW && dstH == srcH) {
            return Arrays.copyOf(src, src.length);
        }
        ResampleKernel kx = lanczosKernel(srcW, dstW);
        ResampleKernel ky = lanczosKernel(srcH, dstH);
        return resample(src, srcW, srcH, dstW, dstH, kx, ky);
    }

    /** 适配高度的预览目标尺寸：高度不变，宽度取 max(原宽, min(高×8, 像素上限/高)). */
    public final int[] fitHeightPreviewTarget(int viewWidth, int viewHeight) {
        if (viewWidth <= 0 || viewHeight <= 0) {
            // Non-positive sizes are returned unchanged, which also keeps zero away from the
            // division in cappedSecondaryAxis.
            return new int[] {viewWidth, viewHeight};
        }
        int dstH = viewHeight;
        int dstW = cappedSecondaryAxis(dstH, viewWidth);
        return new int[] {dstW, dstH};
    }

    /** 将图像尺寸等比缩入 viewW×viewH（不放大），返回结果尺寸. */
    public final int[] fitDims(int imageW, int imageH, int viewW, int viewH) {
        if (imageW <= 0 || imageH <= 0 || viewW <= 0 || viewH <= 0) {
            return new int[] {imageW, imageH};
        }
        // The factor never exceeds 1, so small images keep their size. For example, 4000×3000 into
        // a 1000×1000 view uses 0.25 and gives 1000×750. The clamp keeps each side between 1 and
        // the view size.
        float x = (float) viewW / imageW;
        float y = (float) viewH / imageH;
        float fitScale = Math.min(1f, Math.min(x, y));
        int dstW = ClampUtils.clampInt(FlagFactory.roundToInt((float) imageW * fitScale), 1, viewW);
        int dstH = ClampUtils.clampInt(FlagFactory.roundToInt((float) imageH * fitScale), 1, viewH);
        return new int[] {dstW, dstH};
    }

    /** 长图预览目标尺寸：宽度不变，高度取 max(原高, min(宽×8, 像素上限/宽)). */
    public final int[] webtoonPreviewTarget(int x, int y) {
        if (x <= 0 || y <= 0) {
            return new int[] {x, y};
        }
        // For example, 1080 by 2000 gives min(8640, 11111) = 8640, which exceeds 2000, so the
        // result is 1080 by 8640.
        int requestedPreviewY = cappedSecondaryAxis(x, y);
        return new int[] {x, requestedPreviewY};
    }

    private int cappedSecondaryAxis(int primaryLength, int secondaryViewLength) {
        // Whichever limit is smaller wins, and the result never falls below the view length. For
        // example, a primary length of 5000 gives min(40000, 2400) = 2400.
        return Math.max(secondaryViewLength, Math.min((int) (primaryLength * WEBTOON_PREVIEW_ASPECT_CAP),
            (int) (WEBTOON_PREVIEW_MAX_PIXELS / primaryLength)));
    }

    /** PDF 渲染超采样倍率；OFF 或尺寸无效时为 1. */
    public final float pdfOversample(int renderW, int renderH, DownscaleFilter filter) {
        if (filter == DownscaleFilter.OFF) {
            return 1f;
        }
        if (renderW <= 0 || renderH <= 0) {
            return 1f;
        }
        // 满倍率（面积 ×4）不超上限时直接用满，否则按面积比开方缩小.
        long px = (long) renderW * renderH;
        if (4L * px <= PDF_OVERSAMPLE_MAX_PIXELS) {
            return PDF_OVERSAMPLE;
        }
        // Pages already above 16M pixels get a factor of 1 from the lower clamp rather than less.
        return ClampUtils.clampFloat((float) Math.sqrt(PDF_OVERSAMPLE_MAX_PIXELS / (double) px), 1f, PDF_OVERSAMPLE);
    }

    /** 预览解码 sample；AUTO 模式下若减半后的像素数不超过 {@link #REFINE_MAX_PIXELS} 则用减半的 sample. */
    public final int previewSample(int dw, int dh, int maxW, int maxH, DownscaleFilter filter) {
        int sample = ImageScaler.INSTANCE.inSampleSizeFor(dw, dh, maxW, maxH);
        // Halving is tried only in AUTO mode with a sample of 2 or more. For example, 6000×4000 at
        // sample 4 halves to 2. That gives 3000×2000 = 6M pixels, within 8M, so 2 is returned.
        if (filter == DownscaleFilter.AUTO && sample >= 2) {
            int half = sample / 2;
            long halfLong = half;
            // Long arithmetic keeps the pixel product from overflowing int for very large images.
            long width = dw / halfLong;
            if (dh / halfLong * width <= REFINE_MAX_PIXELS) {
                return half;
            }
        }
        return sample;
    }
}
