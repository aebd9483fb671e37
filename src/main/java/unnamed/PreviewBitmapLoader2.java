/*
 * Coroutine body that decodes a downscaled preview bitmap for one page, with kind choosing a
 * ContentResolver-backed ImagePageSource (0) or a ZipPageSource (any other value). create clones
 * the lambda and invoke runs the clone's invokeSuspend, which has no suspension points and returns
 * the bitmap itself. Each path measures the bounds, decodes at ImageScaler.previewSample's sample
 * size, records a PageInfo in the source's map and scales with fitPreview. When the platform
 * decoder yields nothing it tries ImageScaler's AVIF fallback and throws a descriptive error if
 * that also fails.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PreviewBitmapLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to its first argument, which invokeSuspend casts to CoroutineScope.
     */
    public Object result;
    /**
     * 0 selects the ImagePageSource body; every other value selects the ZipPageSource body, in
     * create and in invokeSuspend alike.
     */
    public final byte kind;
    /**
     * Cast to ImagePageSource or ZipPageSource according to kind, so a mismatched pair fails with
     * ClassCastException.
     */
    public final PageSource source;
    /**
     * Indexes both the source's entry list and its PageInfo map.
     */
    public final int index;
    /**
     * The preview bounds go to previewSample, the AVIF fallback and fitPreview alike.
     */
    public final int maxWidthPx;
    public final int maxHeightPx;

    public PreviewBitmapLoader2(PageSource source, int index, int maxWidthPx, int maxHeightPx, Continuation completion, byte kind) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.source = source;
        this.index = index;
        this.maxWidthPx = maxWidthPx;
        this.maxHeightPx = maxHeightPx;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Both branches build a copy with the same fields and kind and bind it to the new
        // continuation, so one instance can be started more than once.
        switch (this.kind) {
            case 0: {
                ImagePageSource this$0 = (ImagePageSource) this.source;
                PreviewBitmapLoader2 anon = new PreviewBitmapLoader2(this$0, this.index, this.maxWidthPx, this.maxHeightPx, completion, (byte) 0);
                anon.result = obj;
                return anon;
            }
            default: {
                ZipPageSource this$0 = (ZipPageSource) this.source;
                PreviewBitmapLoader2 anon = new PreviewBitmapLoader2(this$0, this.index, this.maxWidthPx, this.maxHeightPx, completion, (byte) 1);
                anon.result = obj;
                return anon;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (this.kind) {
            case 0: {
                // Each call runs on a fresh copy from create, and the copy keeps its own result
                // field.
                return ((PreviewBitmapLoader2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((PreviewBitmapLoader2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable, checked I/O errors from the resolver or zip reads included, is rethrown
        // unchanged by sneakyThrow rather than wrapped.
        try {
            byte kind = this.kind;
            int index = this.index;
            PageSource source = this.source;
            int maxWidthPx = this.maxWidthPx;
            int maxHeightPx = this.maxHeightPx;
            switch (kind) {
                case 0: {
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.result;
                    // Rethrows if the resume value carries a failure, before any decoding starts.
                    ResultKt.throwOnFailure(result);

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // The first pass decodes only the header, filling outWidth, outHeight and
                    // outMimeType without allocating pixels.
                    opts.inJustDecodeBounds = true;
                    ImagePageSource this$0 = (ImagePageSource) source;
                    ConcurrentHashMap cache = (ConcurrentHashMap) this$0.pages;
                    ContentResolver resolver = (ContentResolver) this$0.resolver;
                    List entries = (ArrayList) this$0.entries;
                    // A null stream skips the bounds pass, and opts keeps its default sizes for
                    // previewSample.
                    InputStream stream = resolver.openInputStream((Uri) entries.get(index));
                    if (stream != null) {
                        try {
                            BitmapFactory.decodeStream(stream, null, opts);
                        } catch (Throwable boundsError) {
                            try {
                                throw boundsError;
                            } finally {
                                // On an exception the stream is closed quietly with that exception
                                // attached and the exception is rethrown; on success it is closed
                                // normally just below.
                                ComposeHelpersKt.closeQuietly(stream, boundsError);
                            }
                        }

                        stream.close();
                    }

                    ImageScaler scaler = ImageScaler.INSTANCE;
                    // The sampled decode needs a newly opened stream because the bounds stream was
                    // consumed and closed.
                    int sampleSize = scaler.previewSample(opts.outWidth, opts.outHeight, maxWidthPx, maxHeightPx);
                    BitmapFactory.Options sampled = new BitmapFactory.Options();
                    sampled.inSampleSize = sampleSize;
                    // Forces a 32-bit ARGB bitmap whatever the source format.
                    sampled.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    InputStream sampledStream = resolver.openInputStream((Uri) entries.get(index));
                    if (sampledStream != null) {
                        Bitmap sampledBitmap = null;

                        try {
                            sampledBitmap = BitmapFactory.decodeStream(sampledStream, null, sampled);
                        } catch (Throwable decodeError) {
                            try {
                                throw decodeError;
                            } finally {
                                ComposeHelpersKt.closeQuietly(sampledStream, decodeError);
                            }
                        }

                        sampledStream.close();
                        if (sampledBitmap != null) {
                            // Only the first successful load for an index records PageInfo, and
                            // only with a positive measured size; an entry already present for
                            // that index is kept.
                            if (!cache.containsKey(index) && opts.outWidth > 0 && opts.outHeight > 0) {
                                cache.put(index, new PageInfo(index, opts.outWidth, opts.outHeight, sampled.outMimeType));
                            }

                            return scaler.fitPreview(sampledBitmap, maxWidthPx, maxHeightPx);
                        }
                    }

                    // Read the raw bytes for the AVIF fallback; any failure becomes a failure result.
                    Object bytesResult;
                    // Reached when a stream was null or the sampled decode returned null. The
                    // whole file is read so the fallback can decode from bytes, and a read failure
                    // ends up as null data just like a null stream.
                    try {
                        InputStream bytesStream = resolver.openInputStream((Uri) entries.get(index));
                        if (bytesStream == null) {
                            bytesResult = null;
                        } else {
                            try {
                                bytesResult = StreamsKt.readBytes(bytesStream);
                            } catch (Throwable readError) {
                                try {
                                    throw readError;
                                } finally {
                                    ComposeHelpersKt.closeQuietly(bytesStream, readError);
                                }
                            }
                            bytesStream.close();
                        }
                    } catch (Throwable bytesErr) {
                        bytesResult = new kotlin.Result.Failure(bytesErr);
                    }

                    byte[] data = (byte[]) (bytesResult instanceof kotlin.Result.Failure ? null : bytesResult);
                    DecodeResult avif;
                    if (data != null) {
                        avif = ImageScaler.INSTANCE.avifFallbackDecode(data, maxWidthPx, maxHeightPx);
                    } else {
                        // With no bytes, a result with no bitmap and no attempt is used, so the
                        // error message below leaves out the AVIF note.
                        avif = new DecodeResult(null, false);
                    }
                    Bitmap avifBitmap = avif.getBitmap();
                    if (avifBitmap == null) {
                        Object trigger = entries.get(index);
                        // The extra line is added only when the fallback decoder actually ran.
                        String verdict = avif.getAttempted() ? "\n（AVIF 软件解码兜底已尝试并失败）" : "";
                        throw new IllegalStateException("预览解码失败: " + trigger + verdict);
                    }
                    // The fallback bitmap's own width and height are stored with image/avif as the
                    // type, again only if no entry exists yet.
                    if (!cache.containsKey(index)) {
                        cache.put(index, new PageInfo(index, avifBitmap.getWidth(), avifBitmap.getHeight(), "image/avif"));
                    }

                    return ImageScaler.INSTANCE.fitPreview(avifBitmap, maxWidthPx, maxHeightPx);
                }
                default: {
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.result;
                    ResultKt.throwOnFailure(result);

                    ZipPageSource this$0 = (ZipPageSource) source;
                    // Unlike the image path, this branch overwrites any existing PageInfo for the
                    // index whenever the bounds are positive.
                    ConcurrentHashMap cache = this$0.loadingMap;
                    ZipEntry zipEntry = this$0.zipEntries.get(index);
                    // A non-null array means every decode works on these bytes; null sends the
                    // work to new streams from openRawStream.
                    byte[] raw = this$0.readCachedBytes(zipEntry);
                    Bitmap bitmap;
                    if (raw != null) {
                        BitmapFactory.Options measure = new BitmapFactory.Options();
                        measure.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(raw, 0, raw.length, measure);
                        // BitmapFactory reports -1 for both sizes when it cannot read the header,
                        // so non-positive sizes go straight to the AVIF fallback with no sampled
                        // decode.
                        if (measure.outWidth > 0 && measure.outHeight > 0) {
                            cache.put(index, new PageInfo(index, measure.outWidth, measure.outHeight, measure.outMimeType));
                            ImageScaler scaler = ImageScaler.INSTANCE;
                            int sampleSize = scaler.previewSample(measure.outWidth, measure.outHeight, maxWidthPx, maxHeightPx);
                            BitmapFactory.Options decode = new BitmapFactory.Options();
                            decode.inSampleSize = sampleSize;
                            decode.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap decoded = BitmapFactory.decodeByteArray(raw, 0, raw.length, decode);
                            // A null from the sampled decode despite valid bounds sends the same
                            // bytes to the fallback.
                            if (decoded == null) {
                                DecodeResult avif = scaler.avifFallbackDecode(raw, maxWidthPx, maxHeightPx);
                                Bitmap avifBmp = avif.getBitmap();
                                if (avifBmp == null) {
                                    LoadErrorKind errorKind = LoadErrorKind.INSTANCE;
                                    // The message joins the source's failure description, a
                                    // description of the file header, the sample size, the target
                                    // width and height, and the fallback note.
                                    String failure = this$0.describeDecodeFailure(zipEntry, raw, measure);
                                    String header = this$0.describeFileHeader(zipEntry, raw);
                                    String verdict = avif.getAttempted() ? "\n（AVIF 软件解码兜底已尝试并失败——dav1d 亦拒解，文件疑似损坏或超出软解能力）" : "";
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(failure);
                                    builder.append(header);
                                    builder.append("\n采样解码返回 null（inSampleSize=");
                                    builder.append(sampleSize);
                                    builder.append("，目标 ");
                                    StringBuilderHelpers.appendPair(builder, maxWidthPx, "×", maxHeightPx, "）");
                                    String message = builder.append(verdict).toString();
                                    throw new ReaderException(errorKind, message, null, 4, null);
                                }
                                bitmap = scaler.fitPreview(avifBmp, maxWidthPx, maxHeightPx);
                            } else {
                                bitmap = scaler.fitPreview(decoded, maxWidthPx, maxHeightPx);
                            }
                        } else {
                            ImageScaler scaler = ImageScaler.INSTANCE;
                            // Without a readable header no sample size is chosen, so only the
                            // fallback runs and the message has no sampling line.
                            DecodeResult avif = scaler.avifFallbackDecode(raw, maxWidthPx, maxHeightPx);
                            Bitmap avifBmp = avif.getBitmap();
                            if (avifBmp == null) {
                                LoadErrorKind errorKind = LoadErrorKind.INSTANCE;
                                String message = StringBuilderHelpers.concat(this$0.describeDecodeFailure(zipEntry, raw, measure), this$0.describeFileHeader(zipEntry, raw),
                                        avif.getAttempted()
                                        ? "\n（AVIF 软件解码兜底已尝试并失败——dav1d 亦拒解，文件疑似损坏或超出软解能力）"
                                        : "");
                                throw new ReaderException(errorKind, message, null, 4, null);
                            }
                            bitmap = scaler.fitPreview(avifBmp, maxWidthPx, maxHeightPx);
                        }
                    } else {
                        // Mirrors the byte path but needs two streams, one for bounds and one for
                        // the sampled decode, since each decode consumes its stream.
                        BitmapFactory.Options measure = new BitmapFactory.Options();
                        measure.inJustDecodeBounds = true;
                        InputStream stream = this$0.openRawStream(zipEntry);

                        try {
                            BitmapFactory.decodeStream(stream, null, measure);
                        } catch (Throwable boundsError) {
                            try {
                                throw boundsError;
                            } finally {
                                ComposeHelpersKt.closeQuietly(stream, boundsError);
                            }
                        }

                        stream.close();
                        if (measure.outWidth > 0 && measure.outHeight > 0) {
                            cache.put(index, new PageInfo(index, measure.outWidth, measure.outHeight, measure.outMimeType));
                            ImageScaler scaler = ImageScaler.INSTANCE;
                            int sampleSize2 = scaler.previewSample(measure.outWidth, measure.outHeight, maxWidthPx, maxHeightPx);
                            BitmapFactory.Options decode = new BitmapFactory.Options();
                            decode.inSampleSize = sampleSize2;
                            decode.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            InputStream secondary = this$0.openRawStream(zipEntry);

                            Bitmap decoded;
                            try {
                                decoded = BitmapFactory.decodeStream(secondary, null, decode);
                            } catch (Throwable decodeError) {
                                try {
                                    throw decodeError;
                                } finally {
                                    ComposeHelpersKt.closeQuietly(secondary, decodeError);
                                }
                            }

                            secondary.close();
                            if (decoded == null) {
                                // The fallback is asked of the source with the entry rather than
                                // bytes, since none are held in memory here.
                                DecodeResult avif = this$0.decodeAvif(zipEntry, maxWidthPx, maxHeightPx);
                                Bitmap avifBmp = avif.getBitmap();
                                if (avifBmp == null) {
                                    LoadErrorKind errorKind = LoadErrorKind.INSTANCE;
                                    // describeStreamFailure replaces the two byte-based
                                    // descriptions, as no header array is available to inspect.
                                    String message = this$0.describeStreamFailure(zipEntry, measure)
                                            + "\n采样解码返回 null（inSampleSize="
                                            + sampleSize2 + "，目标 " + maxWidthPx + "×" + maxHeightPx + "）"
                                            + (avif.getAttempted()
                                            ? "\n（AVIF 软件解码兜底已尝试并失败——dav1d 亦拒解，文件疑似损坏或超出软解能力）"
                                            : "");
                                    throw new ReaderException(errorKind, message, null, 4, null);
                                }
                                bitmap = scaler.fitPreview(avifBmp, maxWidthPx, maxHeightPx);
                            } else {
                                bitmap = scaler.fitPreview(decoded, maxWidthPx, maxHeightPx);
                            }
                        } else {
                            DecodeResult avif = this$0.decodeAvif(zipEntry, maxWidthPx, maxHeightPx);
                            Bitmap avifBmp = avif.getBitmap();
                            if (avifBmp == null) {
                                LoadErrorKind errorKind = LoadErrorKind.INSTANCE;
                                String message = StringHelpers.plus(this$0.describeStreamFailure(zipEntry, measure),
                                        avif.getAttempted()
                                        ? "\n（AVIF 软件解码兜底已尝试并失败——dav1d 亦拒解，文件疑似损坏或超出软解能力）"
                                        : "");
                                throw new ReaderException(errorKind, message, null, 4, null);
                            }
                            bitmap = ImageScaler.INSTANCE.fitPreview(avifBmp, maxWidthPx, maxHeightPx);
                        }
                    }

                    // Every zip branch either assigns bitmap from fitPreview or throws, so bitmap
                    // is set here.
                    return bitmap;
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
