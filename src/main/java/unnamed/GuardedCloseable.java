/*
 * Wraps an image proxy with one of two close behaviours picked by the constructor: mode 0 keeps
 * the holder behind a weak reference and registers a close listener on itself, while mode 1 lets
 * only the first close reach the wrapped proxy.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedCloseable extends ForwardingProxy {

    public final byte mode;
    public final Object closeGuard;

    public GuardedCloseable(ImageProxy proxy, ExecutorCloseHolder raw) {
        super(proxy);
        mode = 0;
        // Weak, so this wrapper does not by itself keep the holder reachable.
        closeGuard = new WeakReference(raw);
        addOnCloseListener(new ProxyCloseListener(this, (byte) 0));
    }

    public GuardedCloseable(ImageProxy proxy) {
        super(proxy);
        mode = 1;
        closeGuard = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        switch (mode) {
            case 1: {
                // Only the first call closes the wrapped proxy
                if (!((AtomicBoolean) closeGuard).getAndSet(true)) {
                    super.close();
                }
                break;
            }
            default: {
                super.close();
                break;
            }
        }
    }
}
