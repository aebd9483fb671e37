/*
 * Coroutine body that loads a cached page image as a Bitmap. create copies every captured argument
 * into a new instance and stores the scope, and invoke runs that copy's invokeSuspend with Unit.
 * The file comes from CacheStore.pageFile, keyed by context, directory, name, extension, width and
 * height. A missing, non-regular or zero-length file yields null, and so does any exception during
 * the lookup or the decode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Result.Failure;

// 挂起 lambda: 从缓存文件解码位图, 文件缺失、为空或解码失败时返回 null
public final class CoverBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from its scope argument; invokeSuspend reads it back.
     */
    public Object scope;

    public final Context context;

    public final String cacheDir;

    public final String fileName;

    public final String fileExtension;

    public final int width;

    public final int height;

    public CoverBitmapLoader(Context context, String cacheDir, String fileName, String fileExtension, int width, int height, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.cacheDir = cacheDir;
        this.fileName = fileName;
        this.fileExtension = fileExtension;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        int stage = this.width;
        int offset = this.height;
        CoverBitmapLoader coverBitmapLoader = new CoverBitmapLoader(this.context, this.cacheDir, this.fileName, this.fileExtension, stage, offset, continuation);
        coverBitmapLoader.scope = scope;
        return coverBitmapLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoverBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure. This call sits outside the try, so
        // such an error reaches the caller instead of becoming null.
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        String cacheDir = this.cacheDir;
        String fileName = this.fileName;
        String fileExtension = this.fileExtension;
        int width = this.width;
        int height = this.height;
        Object decoded;
        try {
            CoroutineScope ioScope = CacheStore.INSTANCE.getIoScope();
            // Each getClass call throws NullPointerException on a null argument; the outer catch
            // turns that into a null result.
            context.getClass();
            cacheDir.getClass();
            fileName.getClass();
            fileExtension.getClass();
            File file = CacheStore.INSTANCE.pageFile(context, cacheDir, fileName, fileExtension, width, height);
            // isFile rejects both missing paths and directories, and the length test skips empty
            // files without calling the decoder.
            if (file.isFile() && file.length() > 0) {
                try {
                    // decodeFile returns null for data it cannot decode. A thrown error is wrapped
                    // as Failure and then mapped to null, so both cases give null.
                    decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (Throwable throwable) {
                    decoded = new Failure(throwable);
                }
                if (decoded instanceof Failure) {
                    decoded = null;
                }
                result = (Bitmap) decoded;
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            result = new Failure(throwable);
        }
        // Collapses an outer Failure to null, so callers get either a Bitmap or null from errors
        // inside the try.
        if (!(result instanceof Failure)) {
            return result;
        }
        return null;
    }
}
