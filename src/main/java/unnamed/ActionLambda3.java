/*
 * A zero-argument action that calls ScopeActions.climb on the captured ActionScope and returns
 * Unit. The variant byte selects a switch branch, but both branches shown make the same call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionLambda3 extends Lambda implements NoArgAction {
    public final byte variant;
    public final ActionScope actionScope;

    public ActionLambda3(ActionScope actionScope, byte variant) {
        // Arity zero for the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.variant = variant;
        this.actionScope = actionScope;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ActionScope actionScope = this.actionScope;
        switch (variant) {
            case 0:
                ScopeActions.climb(actionScope);
                return unit;
            default:
                ScopeActions.climb(actionScope);
                return unit;
        }
    }
}
