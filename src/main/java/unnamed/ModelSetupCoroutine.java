/*
 * One suspend lambda class whose kind byte, fixed at construction, picks one of nine jobs on a
 * Context. The jobs are loading sounds, measuring disk-cache size, showing a trial-limit toast,
 * wiping the colorize model, removing accelerator extension files and settings, reporting
 * accelerator import status, and listing cached results with their sizes. create copies kind and
 * context into a fresh instance bound to the caller's continuation, invoke runs that instance, and
 * invokeSuspend dispatches on kind. No case suspends; each finishes within one invokeSuspend call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlin.sequences.FilteringSequence;
import kotlin.io.FilesKt;
import java.util.Iterator;
import kotlin.Result.Failure;

public final class ModelSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Context context;

    /**
     * b selects the job in invokeSuspend; any value above 7 falls to the default case.
     */
    public ModelSetupCoroutine(Context context, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.kind;
        Context context = this.context;
        switch (b) {
            case 0:
                return new ModelSetupCoroutine(context, continuation, (byte) 0);
            case 1:
                return new ModelSetupCoroutine(context, continuation, (byte) 1);
            case 2:
                return new ModelSetupCoroutine(context, continuation, (byte) 2);
            case 3:
                return new ModelSetupCoroutine(context, continuation, (byte) 3);
            case 4:
                return new ModelSetupCoroutine(context, continuation, (byte) 4);
            case 5:
                return new ModelSetupCoroutine(context, continuation, (byte) 5);
            case 6:
                return new ModelSetupCoroutine(context, continuation, (byte) 6);
            case 7:
                return new ModelSetupCoroutine(context, continuation, (byte) 7);
            // Any kind outside 0 to 7 becomes 8 in the copy.
            default:
                return new ModelSetupCoroutine(context, continuation, (byte) 8);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // Kinds 0, 1, 3, 4 and 5 drop the body's result and return Unit. The others return
            // whatever invokeSuspend produced, such as the Long size or a status object.
            case 0:
                ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 1:
                ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 2:
                return ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 4:
                ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 5:
                ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 6:
                return ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                return ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((ModelSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0;
        Object obj2 = null;
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows if the resume value carries a failure, before any work
                // starts; every case begins with it.
                ResultChecks.throwOnFailure(obj);
                // Kinds 0 and 1 do the same work.
                BangumiSubjectApi.kindTwentySeven.loadSounds(this.context);
                return Unit.INSTANCE;
            case 1:
                ResultChecks.throwOnFailure(obj);
                BangumiSubjectApi.kindTwentySeven.loadSounds(this.context);
                return Unit.INSTANCE;
            case 2:
                ResultChecks.throwOnFailure(obj);
                // The disk index is loaded first. Then the size of the remote books index under
                // the cache directory is returned, boxed as a Long.
                new DiskCache2(Objects.requireNonNull(this.context.getCacheDir()), DiskCache2.SUBDIRS, "disk-index").load();
                File cacheDir = this.context.getCacheDir();
                // Throws NullPointerException if the cache directory is null.
                cacheDir.getClass();
                return new Long(PageTurnUtils.remoteBooksIndex(cacheDir).sizeBytes());
            case 3:
                ResultChecks.throwOnFailure(obj);
                TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                // Kinds 3 and 4 both only show this fixed toast through TrialLimiter.
                TrialLimiter.showToast(this.context, "仲夏版最多保存 10 条书签");
                return Unit.INSTANCE;
            case 4:
                ResultChecks.throwOnFailure(obj);
                TrialLimiter trialLimiter2 = TrialLimiter.INSTANCE;
                TrialLimiter.showToast(this.context, "仲夏版最多保存 10 条书签");
                return Unit.INSTANCE;
            case 5:
                ResultChecks.throwOnFailure(obj);
                Context context = this.context;
                // The engine is reset while ColorizeEngine.lock is held, before its two model
                // files under files/colorize are deleted; the delete results are ignored.
                synchronized (ColorizeEngine.lock) {
                    ColorizeEngine.resetEngine();
                }
                new File(new File(context.getFilesDir(), "colorize"), "manga_colorizer.param").delete();
                new File(new File(context.getFilesDir(), "colorize"), "manga_colorizer.bin").delete();
                return Unit.INSTANCE;
            case 6:
                ResultChecks.throwOnFailure(obj);
                HtpAccelerator srQnnManager = HtpAccelerator.INSTANCE;
                Context context2 = this.context;
                String message;
                // Under the manager's monitor, the steps run in order: close the session, delete
                // the extension and staging folders, delete the download archive and partial file,
                // then turn off the NPU flag and zero both architecture settings.
                synchronized (srQnnManager) {
                    context2.getClass();
                    try {
                        HtpAccelerator.closeSession();
                        FileUtils.deleteRecursively(new File(context2.getFilesDir(), "qnn_ext"));
                        FileUtils.deleteRecursively(new File(context2.getFilesDir(), "qnn_ext_staging"));
                        new File(context2.getCacheDir(), "qnn-ext-download.zip").delete();
                        new File(context2.getCacheDir(), "qnn-ext-download.partial").delete();
                        context2.getSharedPreferences("sr_qnn", 0).edit().putBoolean("npu_enabled", false).putInt("htp_arch_override", 0).putInt("htp_architecture", 0).apply();
                    } catch (Throwable th) {
                        // A throw at any step skips the remaining steps and is wrapped as a
                        // Failure; obj2 stays null when nothing is thrown.
                        obj2 = new Failure(th);
                    }
                    Throwable failure = Results.exceptionOrNull(obj2);
                    if (failure != null) {
                        // The result is the error message, or the exception's simple class name
                        // when the message is null.
                        obj2 = failure.getMessage();
                        if (obj2 == null) {
                            obj2 = failure.getClass().getSimpleName();
                        }
                    }
                    message = (String) obj2;
                }
                return message;
            case 7:
                ResultChecks.throwOnFailure(obj);
                HtpAccelerator srQnnManager2 = HtpAccelerator.INSTANCE;
                Context context3 = this.context;
                Object status;
                synchronized (srQnnManager2) {
                    context3.getClass();
                    SharedPreferences sharedPreferences = context3.getSharedPreferences("sr_qnn", 0);
                    int i2 = sharedPreferences.getInt("ext_imported_arch", 0);
                    // With no positive imported architecture, the device is probed instead, and a
                    // null probe gives HtpDetected(0).
                    if (i2 <= 0) {
                        HtpProbeResult probeHtp = HtpAccelerator.probeHtp(context3);
                        if (probeHtp != null) {
                            i = probeHtp.htpArch;
                        }
                        status = new HtpDetected(i);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        for (QnnModelSpec qnnModelSpec : (Iterable<QnnModelSpec>) HtpAccelerator.MODELS.values()) {
                            HtpAccelerator srQnnManager3 = HtpAccelerator.INSTANCE;
                            File extContextFile = HtpAccelerator.extContextFile(context3, qnnModelSpec, i2);
                            // A model counts only if its extension context file exists as a
                            // regular file with non-zero length.
                            if (!extContextFile.isFile() || extContextFile.length() <= 0L) {
                                extContextFile = null;
                            }
                            String str = extContextFile != null ? qnnModelSpec.model.name() : null;
                            if (str != null) {
                                arrayList.add(str);
                            }
                        }
                        // If no model files are usable, the result falls back to HtpDetected with
                        // the imported architecture. Otherwise the import time is included, and
                        // the flag is true only when the stored override equals the imported
                        // architecture: override 73 with import 73 gives true, while override 0
                        // gives false.
                        status = arrayList.isEmpty() ? new HtpDetected(i2) : new HtpImported(i2, arrayList, sharedPreferences.getLong("ext_imported_at", 0L), sharedPreferences.getInt("htp_arch_override", 0) == i2);
                    }
                }
                return status;
            default:
                ResultChecks.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = CacheStore.INSTANCE.getIoScope();
                Context context4 = this.context;
                context4.getClass();
                // Entries of sr_cache are filtered by CacheFileFilter. listFiles returns null when
                // the folder is missing or unreadable, which yields an empty list.
                File[] listFiles = new File(context4.getFilesDir(), "sr_cache").listFiles(new CacheFileFilter((byte) 1));
                if (listFiles == null) {
                    return EmptyList.INSTANCE;
                }
                ArrayList arrayList2 = new ArrayList();
                int length = listFiles.length;
                for (int i3 = 0; i3 < length; i3++) {
                    File file = listFiles[i3];
                    File file2 = new File(file, "manifest.json");
                    SrManifest manifest;
                    CacheEntry4 cacheEntry4;
                    // An entry is kept only if manifest.json is a file and parses to a non-null
                    // manifest; other entries are skipped.
                    if (file2.isFile() && (manifest = BookCoverUi.parseManifest(FileUtils.readText(file2))) != null) {
                        file.getClass();
                        // Walks the entry top-down and sums the lengths of the items the
                        // ValueMapper predicate keeps, giving the entry's total size.
                        Iterator iterator = new FilteringSequence(FilesKt.walkTopDown(file), true, new ValueMapper((byte) 4)).iterator();
                        long totalSize = 0L;
                        while (iterator.hasNext()) {
                            totalSize += ((File) iterator.next()).length();
                        }
                        cacheEntry4 = new CacheEntry4(manifest, totalSize);
                    } else {
                        cacheEntry4 = null;
                    }
                    if (cacheEntry4 != null) {
                        arrayList2.add(cacheEntry4);
                    }
                }
                // The result is sorted by a KindComparator, not kept in listing order.
                return ListUtils.sortedWith(arrayList2, new KindComparator((byte) 12));
        }
    }
}
