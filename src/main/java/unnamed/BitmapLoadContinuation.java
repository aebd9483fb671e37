/*
 * Suspension state for BitmapLoader.load, whose fields keep values across a suspension.
 * invokeSuspend stores the resumed result, sets the sign bit of state, and re-enters load with
 * null, 0 and this object.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BitmapLoadContinuation extends ContinuationImpl {
    public BitmapLoader loader;

    public DecodeTarget target;
    public Bitmap bitmap;
    public ImageSource source;
    public Object result;
    public DecodeRequest request;

    public int state;

    public final BitmapLoader outer;

    public BitmapLoadContinuation(BitmapLoader outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.load(null, 0, this);
    }
}
