/*
 * A disposable handle that exposes its parent Job and accepts a cancellation cause through
 * childCancelled.
 */
package unnamed;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ChildHandle extends DisposableHandle {
    boolean childCancelled(Throwable cause);

    @Override
    void dispose();

    Job getParent();
}
