/*
 * Function applied to a DownloadTask that returns a copy carrying the current values of two shared
 * IntRef counters. The counters are read at call time, so updates between calls are picked up. The
 * variant picks the argument order and whether RUNNING is set, and each variant passes its own
 * trailing number to copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Copies a download task with two new counts; variants 0 and 1 also mark it as running. */
public final class TaskStatusUpdater implements Function1 {
    /** Selects which copy {@link #invoke} makes. */
    public final byte variant;
    public final Ref.IntRef first;
    public final Ref.IntRef second;

    public TaskStatusUpdater(Ref.IntRef first, Ref.IntRef second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        byte variant = this.variant;
        Ref.IntRef second = this.second;
        Ref.IntRef first = this.first;
        switch (variant) {
            case 0:
                {
                    DownloadTask task = (DownloadTask) o;
                    // Dereferences the task so a null one fails before copy.
                    task.getClass();
                    return DownloadTask.copy(task, first.element, second.element, 0L, 0L, DownloadState2.RUNNING, null,
                            359);
                }
            case 1:
                {
                    DownloadTask task = (DownloadTask) o;
                    task.getClass();
                    // Variant 1 passes second before first, the reverse of variant 0's order.
                    int firstValue = first.element;
                    return DownloadTask.copy(task, second.element, firstValue, 0L, 0L, DownloadState2.RUNNING, null,
                            263);
                }
            default:
                {
                    DownloadTask task = (DownloadTask) o;
                    task.getClass();
                    // Passes null where the other variants pass RUNNING.
                    return DownloadTask.copy(task, first.element, second.element, 0L, 0L, null, null, 487);
                }
        }
    }
}
