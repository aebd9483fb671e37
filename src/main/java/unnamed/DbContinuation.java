/*
 * Saved state for a suspended ArchiveScanner.prepareScan call. On resumption it stores the result
 * and sets the sign bit of label so the call can tell a resume from a fresh entry. It then
 * re-enters prepareScan with null arguments and itself.
 */
package unnamed;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DbContinuation extends ContinuationImpl {
    public AppDatabase database;
    public Context context;
    public String bookId;
    public Object result;
    public int label;
    public final ArchiveScanner delegate;

    public DbContinuation(ArchiveScanner delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return delegate.prepareScan(null, null, null, this);
    }
}
