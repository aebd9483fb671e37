/*
 * Runnable that passes a stored message code and payload to its owner's handler, cast to
 * MessageHandler.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final DispatchSource owner;
    public final byte what;
    public final Object payload;

    public DispatchRunnable2(DispatchSource owner, int what, Object payload) {
        this.owner = owner;
        // The cast keeps only the low 8 bits, so 200 arrives as -56.
        this.what = (byte) what;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ((MessageHandler) this.owner.handler).handle(this.what, this.payload);
    }
}
