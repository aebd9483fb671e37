/*
 * Kotlin continuation for KomgaScanner.scan. On resume it stores the result and sets the sign bit
 * of labelBits. It then calls scan again with itself, so scan continues from its saved suspension
 * point.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithOwner extends ContinuationImpl {
    public ServerConfig state;
    public Object result;
    public int labelBits;
    public final KomgaScanner owner;

    public ContinuationWithOwner(KomgaScanner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.owner.scan(0L, null, null, this);
    }
}
