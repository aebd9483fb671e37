/*
 * Runs one of two actions on a PipelineResult chosen by id: id 0 calls finish, and any other id
 * cancels its future with interruption allowed if the task is running.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final byte $id;
    public final PipelineResult task;

    public TaskRunner(PipelineResult task, byte id) {
        this.$id = id;
        this.task = task;
    }

    @Override
    public final void run() {
        switch ($id) {
            case 0:
                task.finish();
                break;

            default: {
                task.future.cancel(true);
            }
        }
    }
}
