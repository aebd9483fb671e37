/*
 * Wait node whose onWait cancels the Call passed to its constructor.
 */
package unnamed;

public final class DelegatingCancelTask extends WaitNode {
    public final Call worker;

    public DelegatingCancelTask(Call call) {
        this.worker = call;
    }

    @Override
    public final void onWait() {
        this.worker.cancel();
    }
}
