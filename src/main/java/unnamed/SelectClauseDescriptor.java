/*
 * Redeclares ClauseConfig's four getters: one returns an Object and three return Function3 values.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

public interface SelectClauseDescriptor extends ClauseConfig {
    @Override
    Object getClauseObject();

    @Override
    Function3 getOnCancellationConstructor();

    @Override
    Function3 getProcessResFunc();

    @Override
    Function3 getRegFunc();
}
