/*
 * Proxy selector that connects every non-null URI directly by returning a one-element list of
 * Proxy.NO_PROXY, and ignores connection-failure reports.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override // java.net.ProxySelector
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override // java.net.ProxySelector
    public List<Proxy> select(URI uri) {
        if (uri != null) {
            return CollectionUtils.singletonListOf(Proxy.NO_PROXY);
        }
        // A null URI is handed to Preconditions.fail instead of being answered.
        Preconditions.fail("uri must not be null");
        return null;
    }
}
