/*
 * Suspension frame for PileLoader.load; its fields keep that function's locals across a
 * suspension. invokeSuspend stores the resumed value, sets label's sign bit to mark a resumption,
 * and re-enters load with this frame.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PileLoaderSuspendImpl extends ContinuationImpl {
    public AppDatabase database;
    public String name;
    public Context context;
    public MutableState state;
    public Object result;
    public int label;

    public PileLoaderSuspendImpl(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PileLoader.load(null, null, null, null, this);
    }
}
