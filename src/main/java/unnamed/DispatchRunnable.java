/*
 * Runnable that calls the wrapped action once each time it runs. Every kind value, including
 * unlisted ones, reaches a branch that just invokes the action, so kind does not change the
 * behaviour.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final NoArgAction action;

    public DispatchRunnable(NoArgAction action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                this.action.invoke();
                return;
            }
            case 1: {
                this.action.invoke();
                return;
            }
            case 2: {
                this.action.invoke();
                return;
            }
            default: {
                this.action.invoke();
                return;
            }
        }
    }
}
