package unnamed;

/**
 * Redeclares the ClauseConfig accessors without adding any members.
 */
public interface SelectClauseDescriptor extends ClauseConfig {
    @Override
    Object getClauseObject();

    @Override
    ComposableFunction3 getOnCancellationConstructor();

    @Override
    ComposableFunction3 getProcessResFunc();

    @Override
    ComposableFunction3 getRegFunc();
}
