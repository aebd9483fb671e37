/*
 * A Predicate whose kind picks how the held target tests each element. Kind 0 passes the target as
 * an NtlmChallenge, with the element as an NtlmNegotiateFlag, to NtlmAuthenticator.a. Kinds 1 and
 * 2 invoke a FilterLambda, and kind 3 and above a MatchLambda, unboxing its Boolean result.
 */
package unnamed;

import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;
import com.hierynomus.smbj.auth.NtlmAuthenticator;

import java.util.function.Predicate;

public final class NtlmFlagPredicate implements Predicate {
    public final byte kind;
    public final Object target;

    public NtlmFlagPredicate(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return NtlmAuthenticator.a((NtlmChallenge) this.target, (NtlmNegotiateFlag) obj);
            case 1:
                // A null or non-Boolean result from the lambda throws here instead of yielding
                // false.
                return ((Boolean) ((FilterLambda) this.target).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((FilterLambda) this.target).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((MatchLambda) this.target).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((MatchLambda) this.target).invoke(obj)).booleanValue();
        }
    }
}
