/*
 * Coroutine body whose kind selects the work. Kind 2 holds an activity and only rethrows a failed
 * result. The default kind turns a Bitmap into a new alpha-only mask and returns it. invoke builds
 * a fresh instance through create with the given continuation and runs invokeSuspend on it, so
 * target is carried over from the instance invoked.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brabenia.reader.app.MainActivity;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class PageWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object target;

    public PageWorker(Object obj, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = obj;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            // Kinds 0, 1 and 4 (library internals) are in PageWorkerLibraryKinds.java.
            case 2:
                // create copies the target into a new instance; every kind not handled above
                // becomes kind 3, with the target cast to Bitmap.
                return new PageWorker((MainActivity) this.target, continuation, (byte) 2);
            default:
                return new PageWorker((Bitmap) this.target, continuation, (byte) 3);
        }
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Kinds 0, 1 and 4 (library internals) are in PageWorkerLibraryKinds.java.
            case 2:
                ((PageWorker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                // Kind 2 discards invokeSuspend's value and returns Unit, while the default branch
                // returns the mask bitmap.
                return unit;
            default:
                return ((PageWorker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        switch (i) {
            // Kinds 0, 1 and 4 (library internals) are in PageWorkerLibraryKinds.java.
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Bitmap bitmap = (Bitmap) this.target;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Pixel count as an int. getPixels fills the whole bitmap row by row, with stride
                // equal to width.
                int count = width * height;
                int[] pixels = new int[count];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // Example: pure black gives (1 - 0/765) * 0.5 * 255 = 127.5, stored as alpha 127,
                // and white gives 0. Mid-grey 128,128,128 gives about 63. The RGB bits of every
                // output pixel are zero.
                for (int index = 0; index < count; index++) {
                    int pixel = pixels[index];
                    // Alpha-only mask: darker pixels become more opaque, at most half.
                    pixels[index] = MathUtils.clamp((int) ((1.0f - (((pixel >> 16) & 255) + ((pixel >> 8) & 255) + (pixel & 255)) / 765.0f) * 0.5f * 255.0f), 0, 255) << 24;
                }
                // A new ARGB_8888 bitmap is returned; the source bitmap is only read.
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                result.setPixels(pixels, 0, width, 0, 0, width, height);
                return result;
        }
    }

}
