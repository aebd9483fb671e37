package unnamed;

/**
 * Abstract pair of no-argument callbacks for a task's success and failure.
 */
public abstract class TaskHandler {
    public abstract void onSuccess();
    public abstract void onFailure();
}
