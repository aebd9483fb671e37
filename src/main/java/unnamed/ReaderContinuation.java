/*
 * Suspension frame for OpdsFeedLoader.syncSeries, keeping context, database, repository, owner and
 * label across suspensions.
 */
package unnamed;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReaderContinuation extends ContinuationImpl {
    public Context context;
    public AppDatabase database;
    public CoverLogger repository;
    public final OpdsFeedLoader loader;
    public int label;
    public SyncCallback owner;
    public Object result;

    public ReaderContinuation(OpdsFeedLoader opdsFeedLoader, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.loader = opdsFeedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label flags a resumption. syncSeries is re-entered with null arguments
        // and this frame, whose fields hold the state carried between suspensions.
        return this.loader.syncSeries(null, null, null, null, this);
    }
}
