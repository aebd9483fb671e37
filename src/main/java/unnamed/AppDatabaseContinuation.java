/*
 * Holds the state of ArchiveScanner.countBookPages while it is suspended: the value delivered on
 * resume, the state label and the locals kept across suspension. On resume it re-enters that
 * method with itself as the continuation.
 */
package unnamed;

import com.brabenia.reader.database.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppDatabaseContinuation extends ContinuationImpl {
    public Object resultValue;
    public int stateLabel;
    public BookEntity repository;
    public ArchiveListing session;
    public AppDatabase database;
    public final ArchiveScanner owner;

    public AppDatabaseContinuation(final ArchiveScanner owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object resultValue) {
        this.resultValue = resultValue;
        // The sign bit of the label is set before re-entering, marking this call as a resumption.
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.countBookPages(null, null, null, this);
    }
}
