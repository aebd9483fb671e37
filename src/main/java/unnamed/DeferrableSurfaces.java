package unnamed;
import java.util.ArrayList;

/**
 * Copy of camera-core internals: androidx.camera.core.impl.DeferrableSurfaces.surfaceListWithTimeout
 * (the surfaces' futures combined, non-cancelling, with a 5000 ms timeout), moved unchanged out of
 * ReaderUtils, where no app code called it. The real library is used; this file stays out of the
 * build.
 */
public final class DeferrableSurfaces {
    public static CompletableTask combineWithTimeout(ArrayList sources, ResultCombiner initialValue, DelayScheduler combiner) {
        ArrayList futures = new ArrayList();
        int i = 0;
        int n = sources.size();
        while (i < n) {
            Object obj = sources.get(i++);
            futures.add(toCompletedFuture(((FutureSource) obj).asFuture()));
        }
        CombinedFuture timeoutMechanism = new CombinedFuture(
                new ArrayList(futures),
                false,
                CallbackExecutor.directExecutor()
        );
        // 5000L is passed as the timeout for the combined source futures.
        CompletableTask future1 = FutureFactory.fromResolver(new TimeoutFuture(timeoutMechanism, combiner, 5000L));
        return FutureFactory.fromResolver(new ComposedFuture(future1, initialValue, sources));
    }
}
