package unnamed;

/**
 * Copies of library internals that the shrunk build merged into PageWorker, moved unchanged out of
 * PageWorker.java (out of the build; the real libraries are used): kind 0 is coil DiskLruCache's
 * cleanup block (JournalDiskCache = DiskLruCache: trimToSize, then writeJournal past 2000 operations,
 * a blackhole sink after a failed rewrite), kind 1 a room-runtime flow block over the
 * InvalidationTracker (LockedMap) counting on its counter, kind 4 compose-runtime Recomposer's
 * wait for State.ShutDown (WorkerState = Recomposer.State), with its constructor.
 */
final class PageWorkerLibraryKinds {
   // create:
            case 0:
                return new PageWorker((JournalDiskCache) this.target, continuation, (byte) 0);
            case 1:
                return new PageWorker((LockedMap) this.target, continuation, (byte) 1);
            default:
                final PageWorker pageWorker = new PageWorker(2, continuation);
                pageWorker.target = obj;
                return pageWorker;

   // invoke:
            case 0:
                return ((PageWorker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                ((PageWorker) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                return ((PageWorker) create((WorkerState) obj, (Continuation) obj2)).invokeSuspend(unit);

   // invokeSuspend:
            case 0:
                ResultKt.throwOnFailure(obj);
                JournalDiskCache cache = (JournalDiskCache) this.target;
                // Runs under the cache's lock. A cache not yet initialized or already closed is
                // left untouched.
                synchronized (cache) {
                    if (!cache.initialized || cache.closed) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // Failures are recorded in flags rather than thrown, so a failed trim
                        // still lets the journal rewrite run.
                        cache.trimToSize();
                    } catch (IOException e) {
                        cache.trimFailed = true;
                    }
                    try {
                        // Rewrite the journal once enough operations have piled up.
                        if (cache.operationsSinceRewrite >= 2000) {
                            cache.writeJournal();
                        }
                    } catch (IOException e) {
                        cache.rebuildFailed = true;
                        // After a failed rewrite the writer is replaced, so later writes go to
                        // this SkippingSink buffer instead of the old writer.
                        cache.journalWriter = new SinkBuffer(new SkippingSink());
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                ResultKt.throwOnFailure(obj);
                ((LockedMap) this.target).counter.incrementAndGet();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // True only when the state is ShutDown.
                return Boolean.valueOf(((WorkerState) this.target) == WorkerState.ShutDown);

   // constructor:
    public PageWorker(int arity, Continuation continuation) {
        super(arity, continuation);
        this.kind = 4;
    }
}
