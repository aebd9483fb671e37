/*
 * Coroutine body that decodes one page image into a preview bitmap fitted to a target width and
 * height. kind selects one of four sources: EPUB zip entries (0), MOBI page bytes (1), archive
 * pages read as streams (2), and tar entries of an image page source (3). Each branch first
 * decodes only the image bounds and asks ImageScaler.previewSample for a sample size from the
 * image and target sizes. It then decodes again at that sample in ARGB_8888 and fits the result
 * with fitPreview. When a decode fails, the stream branches log and return null, while the
 * byte-array branches throw IllegalStateException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PreviewBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * kind selects the branch and also fixes the runtime type that source must have. If kind does
     * not match the class of source, the cast in create or invokeSuspend throws
     * ClassCastException.
     */
    public final byte kind;
    public final PageSource source;
    public final int index;
    public final int width;
    public final int height;

    /**
     * super(2, ...) gives the lambda arity two, a scope and a continuation.
     */
    public PreviewBitmapLoader(PageSource pageSource, int i, int i2, int i3, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.source = pageSource;
        this.index = i;
        this.width = i2;
        this.height = i3;
    }

    @Override // unnamed.AritySuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new PreviewBitmapLoader((EpubDocument) this.source, this.index, this.width, this.height, continuation, (byte) 0);
            case 1:
                return new PreviewBitmapLoader((MobiDocument) this.source, this.index, this.width, this.height, continuation, (byte) 1);
            case 2:
                return new PreviewBitmapLoader((ArchiveDocument) this.source, this.index, this.width, this.height, continuation, (byte) 2);
            default:
                return new PreviewBitmapLoader((ImagePageSource) this.source, this.index, this.width, this.height, continuation, (byte) 3);
        }
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((PreviewBitmapLoader) create(coroutineScope2, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope coroutineScope22 = (CoroutineScope) obj;
                return ((PreviewBitmapLoader) create(coroutineScope22, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope coroutineScope23 = (CoroutineScope) obj;
                return ((PreviewBitmapLoader) create(coroutineScope23, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope24 = (CoroutineScope) obj;
                return ((PreviewBitmapLoader) create(coroutineScope24, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.AritySuspendLambda
    public final Object invokeSuspend(Object obj) {
        try {
            Bitmap bitmap = null;
            int height = this.height;
            int width = this.width;
            int index = this.index;
            PageSource source = this.source;
            switch (this.kind) {
                case 0: {
                    ResultChecks.throwOnFailure(obj);
                    EpubDocument epubDocument = (EpubDocument) source;
                    // The index picks an entry from pageEntries, and an index out of range throws
                    // from List.get.
                    ZipEntry entry = epubDocument.pageEntries.get(index);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight
                    // without allocating pixels, so the real size is known before a sample size is
                    // chosen.
                    options.inJustDecodeBounds = true;
                    // The entry is opened twice because the bounds pass has already read the first
                    // stream.
                    InputStream stream = epubDocument.openStream(entry);
                    try {
                        BitmapFactory.decodeStream(stream, null, options);
                    } catch (Throwable th) {
                        // closes the stream while keeping the decode failure as the thrown error
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(stream, th);
                        }
                    }
                    // This close covers the success path; on failure the stream is closed by
                    // closeFinally instead.
                    stream.close();
                    ImageScaler sizing = ImageScaler.INSTANCE;
                    // A sample size of n makes BitmapFactory decode at roughly 1/n of each
                    // dimension. For example, a 4000x3000 image at sample 4 decodes at 1000x750.
                    int previewSample = sizing.previewSample(options.outWidth, options.outHeight, width, height);
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = previewSample;
                    // ARGB_8888 uses four bytes per pixel for the sampled decode.
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    InputStream stream2 = epubDocument.openStream(entry);
                    Bitmap decoded;
                    try {
                        decoded = BitmapFactory.decodeStream(stream2, null, options2);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(stream2, th);
                        }
                    }
                    stream2.close();
                    // decodeStream returns null when the data can't be decoded. This branch then
                    // logs the entry name and returns null rather than throwing.
                    if (decoded != null) {
                        bitmap = sizing.fitPreview(decoded, width, height);
                    } else {
                        PreviewErrors.log(entry.getName(), "预览解码失败: ");
                    }
                    return bitmap;
                }
                case 1: {
                    ResultChecks.throwOnFailure(obj);
                    MobiDocument mobiDocument = (MobiDocument) source;
                    // The page bytes are held in memory, so both decode passes read the same array
                    // and nothing is reopened.
                    byte[] bytes = mobiDocument.pageBytes(index);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    ImageScaler sizing = ImageScaler.INSTANCE;
                    int previewSample = sizing.previewSample(options.outWidth, options.outHeight, width, height);
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = previewSample;
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
                    // A null decode in this branch throws, and the message names the page's
                    // recordIndex.
                    if (decoded == null) {
                        throw new IllegalStateException(("MOBI 预览解码失败: record="
                                + mobiDocument.pages.get(index).recordIndex).toString());
                    }
                    return sizing.fitPreview(decoded, width, height);
                }
                case 2: {
                    ResultChecks.throwOnFailure(obj);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    ArchiveDocument archiveDocument = (ArchiveDocument) source;
                    // openPage is called once for each pass, since the bounds pass has already
                    // read the first stream.
                    InputStream stream = archiveDocument.openPage(index);
                    try {
                        BitmapFactory.decodeStream(stream, null, options);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(stream, th);
                        }
                    }
                    stream.close();
                    ImageScaler sizing = ImageScaler.INSTANCE;
                    int previewSample = sizing.previewSample(options.outWidth, options.outHeight, width, height);
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = previewSample;
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    InputStream stream2 = archiveDocument.openPage(index);
                    Bitmap decoded;
                    try {
                        decoded = BitmapFactory.decodeStream(stream2, null, options2);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(stream2, th);
                        }
                    }
                    stream2.close();
                    if (decoded != null) {
                        bitmap = sizing.fitPreview(decoded, width, height);
                    } else {
                        // Logs the name of the page taken from getPages, and the method returns
                        // null.
                        DebugLog.log(StringJoins.prefixed(archiveDocument.getPages().get(index).name, "预览解码失败: "));
                    }
                    return bitmap;
                }
                default: {
                    ResultChecks.throwOnFailure(obj);
                    ImagePageSource imagePageSource = (ImagePageSource) source;
                    // pages must be a List of TarEntry and entries a CachedTarSource (the archive mode).
                    TarEntry imageEntry = (TarEntry) ((List) imagePageSource.pages).get(index);
                    // The entry's bytes are read into memory once through the cached tar source
                    // and used for both decodes.
                    byte[] bytes = ((CachedTarSource) imagePageSource.entries).readEntryData(imageEntry);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    ImageScaler sizing = ImageScaler.INSTANCE;
                    int previewSample = sizing.previewSample(options.outWidth, options.outHeight, width, height);
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = previewSample;
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
                    // A null decode in this branch throws, and the message names the tar entry.
                    if (decoded == null) {
                        throw new IllegalStateException("预览解码失败: ".concat(imageEntry.name)
                                .toString());
                    }
                    return sizing.fitPreview(decoded, width, height);
                }
            }
        } catch (Throwable th) {
            // Checked exceptions from opening or reading pages are rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
