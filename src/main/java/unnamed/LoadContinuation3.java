/*
 * A continuation for a suspended LoadOwner.load call. On each resume it stores the outcome and
 * passes itself back into load, with null and 0 as the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation3 extends ContinuationImpl
{
    public Object result;
    public int flags;
	public final LoadOwner owner;
    public String key;
    public PageDataSource dataSource;
	/**
	 * key, dataSource, stringParts, index and length are not written anywhere in this class.
	 */
	public String[] stringParts;
	public int index;
	public int length;
	
	public LoadContinuation3(LoadOwner owner, Continuation completion)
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
        return this.owner.load(null, 0, this);
    }
}
