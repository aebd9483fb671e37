package unnamed;

/**
 * Lifecycle states of a task.
 */
public enum DownloadState2 {
    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes the
     * ordinal() values.
     */
    QUEUED, RUNNING, PAUSED, FAILED, DONE;

    DownloadState2() {}
}
