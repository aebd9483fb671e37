/*
 * Provides Android platform TLS support from API 29: it picks the first matching socket adapter to
 * set TLS extensions and read the negotiated protocol, and builds certificate chain cleaners. The
 * constructor fixes the adapter list once, and configureTls and getSelectedProtocol scan it in the
 * same order. When the trust manager supports it, chain cleaning uses X509TrustManagerExtensions.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class CertPathProvider extends TrustPlatform {
	public static final boolean supported;
	public final ArrayList supportedProviders;

	static {
		// True only on Android at API level 29 or higher.
		boolean z = false;
		if (SettingsEnumParser.isAndroid() && Build.VERSION.SDK_INT >= 29) {
			z = true;
		}
		supported = z;
	}

	public CertPathProvider() {
		// The first adapter is created only on API 29 or higher. All four are then filtered by
		// isSupported, and their order sets which adapter the socket lookups try first.
		AndroidAlpnSocketAdapter alpnAdapter = SettingsEnumParser.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new AndroidAlpnSocketAdapter() : null;
		LazySocketAdapter defaultAdapter = new LazySocketAdapter(DefaultSocketAdapters.factory);
		LazySocketAdapter providerAdapter = new LazySocketAdapter(ProviderSocketAdapters.factory);
		LazySocketAdapter fallbackAdapter = new LazySocketAdapter(FallbackSocketAdapters.factory);
		SocketAdapter[] adapters = new SocketAdapter[4];
		adapters[0] = alpnAdapter;
		adapters[1] = defaultAdapter;
		adapters[2] = providerAdapter;
		adapters[3] = fallbackAdapter;
		ArrayList list = ByteArrayUtils.toList(adapters);
		ArrayList supportedList = new ArrayList();
		for (Object o : list) {
			if (((SocketAdapter) o).isSupported()) {
				supportedList.add(o);
			}
		}
		this.supportedProviders = supportedList;
	}

	@Override
	public final ChainCleaner buildCertificateChainCleaner(X509TrustManager manager) {
		X509TrustManagerExtensions x509TrustManagerExtensions;
		try {
			// X509TrustManagerExtensions throws IllegalArgumentException for trust manager types
			// it does not support; that case falls back to the cleaner built by
			// buildDefaultCleaner.
			x509TrustManagerExtensions = new X509TrustManagerExtensions(manager);
		} catch (IllegalArgumentException unused) {
			x509TrustManagerExtensions = null;
		}
		if (x509TrustManagerExtensions != null) {
			return new ExtensionsChainCleaner(manager, x509TrustManagerExtensions);
		}
		return new mp(buildDefaultCleaner(manager));
	}

	@Override
	public final void configureTls(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
		Object obj;
		// First supported adapter that handles this socket
		Iterator it = this.supportedProviders.iterator();
		// If no adapter matches the socket, nothing is configured and no error is raised;
		// getSelectedProtocol likewise returns null in that case.
		while (true) {
			if (!it.hasNext()) {
				obj = null;
				break;
			}
			obj = it.next();
			if (((SocketAdapter) obj).matchesSocket(sSLSocket)) {
				break;
			}
		}
		SocketAdapter socketAdapter = (SocketAdapter) obj;
		if (socketAdapter != null) {
			socketAdapter.configureTlsExtensions(sSLSocket, str, list);
		}
	}

	@Override
	public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
		Object obj;
		Iterator it = this.supportedProviders.iterator();
		while (true) {
			if (!it.hasNext()) {
				obj = null;
				break;
			}
			obj = it.next();
			if (((SocketAdapter) obj).matchesSocket(sSLSocket)) {
				break;
			}
		}
		SocketAdapter socketAdapter = (SocketAdapter) obj;
		if (socketAdapter != null) {
			return socketAdapter.getSelectedProtocol(sSLSocket);
		}
		return null;
	}

	@Override
	public final boolean isCleartextTrafficPermitted(String str) {
		String str2 = str;
		// A null host throws NullPointerException here; otherwise the platform network security
		// policy decides for that host.
		str.getClass();
		return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str2);
	}
}
