/*
 * Hands TLS socket configuration to a delegate that the wrapped SslSocketAdapter builds lazily,
 * the first time it matches a socket. The delegate is then cached and used for every later call.
 * Until a match occurs, configuration does nothing and protocol lookup returns null.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapter implements SocketAdapter {
    public SocketAdapter delegate;
    public final SslSocketAdapter factory;

    public LazySocketAdapter(SslSocketAdapter factory) {
        this.factory = factory;
    }

    @Override
    public boolean isSupported() {
        // Always reports support; the real matching is left to matchesSocket and selectDelegate.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return this.factory.matchesSocket(socket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SocketAdapter adapter = this.selectDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    // Creates the delegate the first time a matching socket is seen.
    public synchronized SocketAdapter selectDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        // Being synchronized, only one thread can pass the null check and create the delegate;
        // once it is set, later sockets get the cached delegate without being matched again.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.createSocketAdapter(sslSocket);
        }

        return this.delegate;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter adapter = this.selectDelegate(sslSocket);
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }
}
