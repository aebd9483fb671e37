/*
 * Runnable whose byte kind picks one of two steps on a pair of xx4 sessions. Kind 0 removes the
 * first session from both of its registry's sets, calls g and then, when field g is set, f.c with
 * the second session. Any other kind only calls f.g with the second session.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class SessionCloseTask implements Runnable {

    public final byte kind;
    public final xx4 session;
    public final xx4 closedSession;

    public SessionCloseTask(xx4 session, xx4 closedSession, byte kind) {
        this.kind = kind;
        this.session = session;
        this.closedSession = closedSession;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                xx4 closed = session;
                xx4 inner = closedSession;
                ns2 registry = closed.b;
                // Both removals happen while holding registry.b, so code that locks the same
                // object sees the two sets change together.
                synchronized (registry.b) {
                    ((LinkedHashSet) registry.c).remove(closed);
                    ((LinkedHashSet) registry.d).remove(closed);
                }
                closed.g(inner);
                // When field g is not set, f.c is skipped and the message is passed to i92.a0
                // instead.
                if (closed.g != null) {
                    Objects.requireNonNull(closed.f);
                    closed.f.c(inner);
                } else {
                    i92.a0("SyncCaptureSessionBase", "[" + closed + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.");
                }
                break;
            }
            default: {
                xx4 configured = session;
                xx4 closed = closedSession;
                Objects.requireNonNull(configured.f);
                configured.f.g(closed);
                break;
            }
        }
    }
}
