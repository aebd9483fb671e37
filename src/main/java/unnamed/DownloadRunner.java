/*
 * Runs repository, timed, delay and idle tasks by passing each one, with the caller's
 * continuation, to StreamsKt.runWith on the one shared dispatcher. delayUntil and awaitIdle pass
 * the flags (true, false), and the other three methods pass (false, true). The two checked
 * variants keep runWith's suspension marker but turn any direct result into Unit, while runRepo,
 * delayUntil and awaitIdle return runWith's result as is.
 */
package unnamed;

import unnamed.dao.FlagFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DownloadRunner {
    public final DispatcherHolder dispatcher;
    public final FlagFactory flags;
    public final RunGate gateA;
    public final RunGate gateB;

    public DownloadRunner(DispatcherHolder dispatcher) {
        this.dispatcher = dispatcher;
        this.flags = new FlagFactory((byte) 8);
        this.gateA = new RunGate((byte) 5);
        this.gateB = new RunGate((byte) 6);
    }

    public final Object runRepo(RepoEntity repoEntity, SuspendLambda aritySuspendLambda) {
        // Same task type as runRepoChecked but with tag 1. The task's own result goes back to the
        // caller unchanged.
        return StreamsKt.runWith(aritySuspendLambda, new RepoTask(this, repoEntity, (byte) 1), this.dispatcher, false, true);
    }

    public final Object runRepoChecked(RepoEntity repoEntity, SuspendLambda aritySuspendLambda) {
        Object obj = StreamsKt.runWith(aritySuspendLambda, new RepoTask(this, repoEntity, (byte) 0), this.dispatcher, false, true);
        // COROUTINE_SUSPENDED must be passed up as is so the caller suspends. Any completed value
        // is replaced by Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public final Object delayUntil(long j, Continuation continuation) {
        // The timestamp j goes into an AppTask with tag 17.
        return StreamsKt.runWith(continuation, new AppTask((byte) 17, j), this.dispatcher, true, false);
    }

    public final Object runTimed(long j, long j2, int i, Continuation continuationImpl2) {
        // The argument order changes here: j2 and i come before j in RepoTimedTask's constructor.
        Object obj = StreamsKt.runWith(continuationImpl2, new RepoTimedTask(j2, i, j), this.dispatcher, false, true);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public final Object awaitIdle(Continuation continuationImpl2) {
        return StreamsKt.runWith(continuationImpl2, new ModelMapper((byte) 14), this.dispatcher, true, false);
    }
}
