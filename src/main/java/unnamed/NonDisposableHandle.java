package unnamed;

// Shared handle whose dispose does nothing and which never reports a cancelled child.
public final class NonDisposableHandle implements Disposable, ChildJob {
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
