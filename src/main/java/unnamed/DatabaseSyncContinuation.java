/*
 * Holds the saved state of a suspended OpdsFeedLoader.sync call; the public fields keep its locals
 * between suspensions.
 */
package unnamed;

import com.brabenia.reader.database.AppDatabase;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class DatabaseSyncContinuation extends ContinuationImpl {
    public AppDatabase database;
    public HistoryDao dao;
    public RepoEntity entity;
    public Set keys;
    public String key;
    public Ref.IntRef counter;
    public Iterator iterator;
    public String current;
    public int index;
    public Object result;
    public int label;
    public final OpdsFeedLoader loader;

    public DatabaseSyncContinuation(OpdsFeedLoader loader, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so sync restores its
        // state from this object instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.sync(null, null, null, null, this);
    }
}
