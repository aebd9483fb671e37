/*
 * Runs a coroutine task inside a coroutine scope. Each runner creates one launcher that refers
 * back to the runner, and one mutex holder, both at construction.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ScopedEffectRunner implements EffectRunner {
    public final ConfigurationObserver appState;
    public final ScopeLauncher effectRunner;
    public final MutexHolder mutex;

    public ScopedEffectRunner(final ConfigurationObserver appState) {
        this.appState = appState;
        this.effectRunner = new ScopeLauncher(this, (byte) 1);
        this.mutex = new MutexHolder();
    }

    @Override
    public final Object runScoped(final CoroutineTask coroutineTask, final BookImportTask bookImportTask) {
        // bookImportTask is passed as the continuation of the scoped call, and a new
        // ChapterLoadCoroutine wraps this runner and the task.
        final Object result = CoroutineScopeUtils.coroutineScope(new ChapterLoadCoroutine(this, coroutineTask, null, (byte) 15), bookImportTask);
        // A suspended marker is passed up unchanged so the caller suspends too; any completed
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
