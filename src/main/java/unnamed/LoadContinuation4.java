/*
 * Continuation for ArchiveCrypto.downloadRemote whose fields keep the suspended call's state.
 * invokeSuspend stores the result and re-enters downloadRemote with this object.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LoadContinuation4 extends ContinuationImpl {
    public Function1 source;
    public String key;
    public Context context;
    public Object result;
    public final ArchiveCrypto repository;
    public int label;

    public LoadContinuation4(ArchiveCrypto repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label is the Kotlin coroutine convention that marks this call as
        // a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.repository.downloadRemote(null, null, null, null, this);
    }
}
