/*
 * Runnable scheduled by TimeoutClause. When run, it tries to select that clause with Unit and
 * discards whether the attempt succeeded.
 */
package unnamed;
import kotlin.Unit;

public final class TimeoutTrigger
implements Runnable {
    final SelectInstance select;
    final TimeoutClause timeoutClause;

    public TimeoutTrigger(SelectInstance selectInstance, TimeoutClause timeoutClause) {
        this.select = selectInstance;
        this.timeoutClause = timeoutClause;
    }

    @Override
    public final void run() {
        this.select.trySelect(this.timeoutClause, Unit.INSTANCE);
    }
}
