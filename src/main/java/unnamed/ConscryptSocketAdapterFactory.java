/*
 * Recognises SSL sockets backed by Conscrypt and returns an adapter for them.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SslSocketAdapter {

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        // Conscrypt.isConscrypt is reached only when the availability flag is set.
        return ConscryptPlatform.available && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
