/*
 * Pairs a support check with a factory; creating an adapter can fail with a checked
 * NoSuchMethodException that callers must handle.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

/** 判断 SSLSocket 是否受支持，并为其创建 SocketAdapter。 */
public interface SslSocketAdapter {

    boolean isSupported(SSLSocket sslSocket);

    SocketAdapter createSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
