/*
 * Exposes a clause object and three three-argument functions: cancellation constructor, result
 * processor and registration function.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

public interface ClauseConfig {
    Object getClauseObject();

    Function3 getOnCancellationConstructor();

    Function3 getProcessResFunc();

    Function3 getRegFunc();
}
