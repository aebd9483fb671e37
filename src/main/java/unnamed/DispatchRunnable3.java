/*
 * Runnable that applies an on/off flag to one of two targets chosen by kind: kind 0 treats the
 * target as an x30, and any other kind treats it as a SessionController whose active field is set
 * directly.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable3(byte kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                x30 cameraControl = (x30) target;
                // Acts only when the flag actually changes, so running it again with the same flag
                // does nothing.
                if (cameraControl.a != flag) {
                    cameraControl.a = flag;
                    if (flag) {
                        // On activation, a pending b posts one ControlTask through c.o() with d
                        // and then clears b, so the task is not posted twice.
                        if (cameraControl.b) {
                            cameraControl.c.o().a(new ControlTask(cameraControl, (byte) 4), cameraControl.d);
                            cameraControl.b = false;
                        }
                    } else {
                        // On deactivation, an outstanding completer g is failed with an i60 and
                        // dropped, so it cannot be completed again later.
                        i60 exception = new i60("The camera control has became inactive.", 0);
                        CompleterHolder completer = cameraControl.g;
                        if (completer != null) {
                            completer.setException(exception);
                            cameraControl.g = null;
                        }
                    }
                }
                break;
            default:
                SessionController sessionController = (SessionController) target;
                sessionController.active = flag;
                // Only state 4 combined with a true flag leads to stopRepeating(false); every
                // other case just records the flag.
                if (flag && sessionController.state == 4) {
                    sessionController.stopRepeating(false);
                }
                break;
        }
    }
}
