package unnamed;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;

// Shared handle whose dispose does nothing and which never reports a cancelled child.
public final class NonDisposableHandle implements DisposableHandle, ChildJob {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private NonDisposableHandle() {}

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public void dispose() {}

    @Override
    public Job getParent() {
        // There is no parent job to report.
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
