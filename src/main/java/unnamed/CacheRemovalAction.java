/*
 * Clears ErrorReporter's shared error state, but only while it still holds the report this action
 * was built with, matching by id. Both kind branches run the same steps, so the value of kind does
 * not change the outcome.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CacheRemovalAction implements NoArgAction {

    public final byte kind;
    public final Report entry;

    public CacheRemovalAction(Report entry, byte kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = ErrorReporter.appContext;
                long id = entry.id;
                MutableStateFlow state_flow = ErrorReporter.errorState;
                Report report = (Report) state_flow.getValue();
                // A null value or a report with any other id leaves the flow untouched. Only a
                // report whose id equals entry.id is replaced with null.
                if (report != null && report.id == id) {
                    state_flow.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                Context context2 = ErrorReporter.appContext;
                long id2 = entry.id;
                MutableStateFlow state_flow2 = ErrorReporter.errorState;
                Report report2 = (Report) state_flow2.getValue();
                if (report2 != null && report2.id == id2) {
                    state_flow2.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }

}
