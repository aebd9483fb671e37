package unnamed

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Trusts every server certificate: used only for a library whose "trust self-signed" option is set. */
class TrustAllManager(mode: Byte) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
