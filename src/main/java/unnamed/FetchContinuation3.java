/*
 * Holds the saved state of a suspending renderBoundaryPage call between suspension points: maps,
 * mutable states, a context, a bookshelf, a scope, flags and numbers. On resumption, invokeSuspend
 * stores the result, sets the top bit of label and calls renderBoundaryPage again, passing this
 * object as the continuation. The fields, not the arguments, carry the working values across
 * resumes.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class FetchContinuation3 extends ContinuationImpl {
    public Map map;
    public MutableState state0;
    public MutableState state1;
    public Context context;
    public MutableState state2;
    public MutableState state3;
    public MutableState state4;
    public BookShelf bookShelf;
    public CoroutineScope scope;
    public MutableState state5;
    public IntState intState;
    public MutableLongState config;
    public MutableState state6;
    public MutableState state7;
    public MutableState state8;
    public boolean flag0;
    public boolean flag1;
    public int intValue;
    public long longValue;
    public Object result;
    public int label;

    public FetchContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        // The nulls, zero and false are placeholders, because the state to resume lives in this
        // continuation.
        return PageBoundaryRenderer.renderBoundaryPage(null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, 0, null, false, this);
    }
}
