package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/** Accepts any host name: goes with TrustAllManager for a library that trusts self-signed certificates. */
class AllowAllHostnameVerifier(mode: Byte) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
