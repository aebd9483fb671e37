/*
 * Singleton coroutine dispatcher that forwards every task to the shared IoScheduler and reports
 * itself as Dispatchers.IO.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        IoScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Differs from dispatch only in the third flag passed to the scheduler.
        IoScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int i, String str) {
        ParallelismLimits.checkParallelism(i);
        // A limit at or above the scheduler's maximum pool size cannot restrict anything, so
        // namedOrThis is returned; smaller limits go to the default implementation after the range
        // check.
        return i >= SchedulerSettings.MAX_POOL_SIZE ? ParallelismLimits.namedOrThis(this, str) : super.limitedParallelism(i, str);
    }

    public String toString() {
        return "Dispatchers.IO";
    }
}
