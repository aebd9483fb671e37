/*
 * Worker lifecycle states ranging from shut down through inactive to idle and pending work; their
 * ordinals follow declaration order.
 */
package unnamed;

public enum WorkerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;

    WorkerState(){
    }
}
