/*
 * Restates the ClauseConfig accessors: the clause object and three Function3 hooks for
 * registration, result processing and cancellation.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

public interface SelectClauseSource extends ClauseConfig {
    @Override
    Object getClauseObject();

    @Override
    Function3 getOnCancellationConstructor();

    @Override
    Function3 getRegFunc();

    @Override
    Function3 getProcessResFunc();
}
