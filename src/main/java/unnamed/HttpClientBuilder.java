/*
 * Collects settings for an HTTP client and fills in defaults in the constructor. The defaults are
 * 10000 for the connect, read and write timeouts, retries and both kinds of redirect turned on,
 * the default socket factory, and the protocol and connection-spec lists held by OkHttpClient. The
 * two setters replace the TLS settings. Each sets routeDatabase to null whenever the new value is
 * not equal to the current one. setSslSocketFactory also derives certificateChainCleaner from the
 * trust manager through Platform.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {

    public boolean retryOnConnectionFailure;
    public CertificateChainCleaner certificateChainCleaner;
    /**
     * Starts as the list shared by OkHttpClient, not a copy of it.
     */
    public List protocols;
    public OkHttpDispatcher dispatcher;
    public SSLSocketFactory sslSocketFactory;
    public boolean followSslRedirects;
    public SocketFactory socketFactory;
    public X509TrustManager trustManager;
    public EventListenerFactory eventListenerFactory;
    public ImeControllerBase routeDatabase;
    public CertificatePinner certificatePinner;
    /**
     * The two interceptor lists are created empty per builder and are final, so callers add to
     * them rather than replace them.
     */
    public final ArrayList interceptors;
    public HostnameVerifier hostnameVerifier;
    public int connectTimeout;
    public int readTimeout;
    public final ArrayList networkInterceptors;
    public int writeTimeout;
    public short pingInterval;
    public w11 cookieJar;
    public RemotePdfLoader proxyAuthenticatorState;
    public c2 connectionPool;
    public List connectionSpecs;
    public RemotePdfLoader proxyAuthenticator;
    public boolean followRedirects;
    public ProxySelector proxySelector;
    public RemotePdfLoader authenticator;

    public HttpClientBuilder() {
        dispatcher = new OkHttpDispatcher((byte) 4);
        connectionPool = new c2((byte) 17);
        interceptors = new ArrayList();
        networkInterceptors = new ArrayList();
        eventListenerFactory = new EventListenerFactory((byte) 6);
        retryOnConnectionFailure = true;
        proxyAuthenticator = RemotePdfLoader.KIND_2;
        followRedirects = true;
        followSslRedirects = true;
        authenticator = RemotePdfLoader.KIND_6;
        cookieJar = w11.S;
        // Starts as the same object as proxyAuthenticator, which was assigned just before.
        proxyAuthenticatorState = proxyAuthenticator;
        SocketFactory default_socket_factory = SocketFactory.getDefault();
        socketFactory = default_socket_factory;
        protocols = OkHttpClient.D;
        connectionSpecs = OkHttpClient.C;
        hostnameVerifier = OkHostnameVerifier.INSTANCE;
        certificatePinner = CertificatePinner.DEFAULT;
        connectTimeout = 10000;
        readTimeout = 10000;
        writeTimeout = 10000;
        pingInterval = 1024;
    }

    public final void setHostnameVerifier(HostnameVerifier verifier) {
        // verifier must be non-null, since equals is called on it. Passing the current verifier
        // again keeps routeDatabase.
        if (!verifier.equals(hostnameVerifier)) {
            routeDatabase = null;
        }
        hostnameVerifier = verifier;
    }

    public final void setSslSocketFactory(SSLSocketFactory socket_factory, X509TrustManager trust_manager) {
        // A change in either the socket factory or the trust manager clears routeDatabase. Both
        // arguments must be non-null, because equals is called on each of them.
        if (!socket_factory.equals(sslSocketFactory) || !trust_manager.equals(trustManager)) {
            routeDatabase = null;
        }
        sslSocketFactory = socket_factory;
        Platform platform = Platform.a;
        // The cleaner is built from the new trust manager before trustManager is stored, so the
        // two fields always come from the same call.
        certificateChainCleaner = platform.buildCertificateChainCleaner(trust_manager);
        trustManager = trust_manager;
    }
}
