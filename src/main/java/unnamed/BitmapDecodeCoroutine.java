/*
 * Coroutine body that decodes a bitmap using a size, an optional premultiplied flag and a hints
 * map, and falls back to the input bitmap when decoding throws. create copies the captured
 * arguments into a fresh instance bound to the scope. invoke runs that instance's invokeSuspend
 * with Unit, and invokeSuspend returns its result without ever suspending.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BitmapDecodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Bitmap bitmap;
    public final Map hints;
    public final Boolean premultiplied;
    public final int size;

    public BitmapDecodeCoroutine(Bitmap bitmap, int i, Boolean bool, Map map, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.size = i;
        this.premultiplied = bool;
        this.hints = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Boolean bool = this.premultiplied;
        Map map = this.hints;
        BitmapDecodeCoroutine bitmapDecodeCoroutine = new BitmapDecodeCoroutine(this.bitmap, this.size, bool, map, continuation);
        bitmapDecodeCoroutine.scope = obj;
        return bitmapDecodeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapDecodeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failed result, before any decoding starts.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.bitmap;
        Object objDecodeBitmap = obj2;
        try {
            objDecodeBitmap = AppUtils2.decodeBitmap(this.bitmap, this.size, this.premultiplied, this.hints);
        } catch (Throwable th) {
            objDecodeBitmap = new kotlin.Result.Failure(th);
        }
        // Any throwable from decoding is caught and turned into a Failure marker, so the caller
        // receives the original bitmap instead of an exception.
        return !(objDecodeBitmap instanceof kotlin.Result.Failure) ? objDecodeBitmap : obj2;
    }
}
