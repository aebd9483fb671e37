/*
 * Holds the locals of a suspended PaginatedSource.prefetchPages call between resumptions:
 * counters, iterators, a list, a bitmap, and the current page and source. label records where the
 * call resumes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ImageLoadContinuation extends ContinuationImpl {
    public byte C$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public Iterator L$0;
    public List L$1;
    public Bitmap L$2;
    public Iterator L$3;
    public PageEntry L$4;
    public PaginatedSource L$5;
    public int label;
    public Object result;
    public final PaginatedSource this$0;

    public ImageLoadContinuation(PaginatedSource paginatedSource, Continuation continuation) {
        super(continuation);
        this.this$0 = paginatedSource;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of label. It then re-enters prefetchPages
        // with 0 for both ints and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prefetchPages(0, 0, this);
    }
}
