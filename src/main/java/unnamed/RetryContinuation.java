/*
 * A continuation for a suspended PanelLoader.rebuildPanelMap call. On each resume it stores the
 * outcome, sets the sign bit and passes itself back to rebuildPanelMap as the only argument.
 */
package unnamed;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl
{	
    public Object result;
    public int flags;
	public final PanelLoader owner;
    /**
     * iterator is typed PageInfo, not Iterator. None of these fields is written in this class.
     */
    public PageInfo iterator;
    public Collection items; 
    public int count;
	public int index;
	public Object current;
	public Object first;
	
	public RetryContinuation(PanelLoader owner, Continuation completion)
    {
        super(completion);
		this.owner = owner;
    }
	
	@Override
	public final Object invokeSuspend(Object outcome)
    {
        this.result = outcome;
        // the sign bit marks this call as a resumption
        this.flags |= Integer.MIN_VALUE;
        return this.owner.rebuildPanelMap(this);
    }
}
