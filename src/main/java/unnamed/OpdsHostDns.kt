package unnamed

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

// The OPDS client's DNS guard: the Dns wrapper that ApiClient.kt holds merged with the Komga
// client (constructor (Dns, host, allowPrivate) and its lookup), in a class of its own so that
// OpdsClient can use it while ApiClient.kt is out of the build. Lookups hand on to the base Dns;
// only the catalogue's own host may resolve to a private address, and only when that host was
// private to begin with.
class OpdsHostDns(
    @JvmField val lookup: Dns,
    @JvmField val rootHost: String,
    @JvmField val allowPrivate: Boolean,
) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val resolved: List<InetAddress> = lookup.lookup(hostname)
        val allowRoot = hostname.equals(rootHost, ignoreCase = true)
        var rejection: String? = null
        for (address in resolved) {
            if (!allowRoot && isNonPublicAddress(address)) {
                rejection = "OPDS 发现链接不得访问根主机之外的私网地址"
                break
            }
            if (!allowPrivate && isNonPublicAddress(address)) {
                rejection = "公网 OPDS 目录不得跳转到私网地址"
                break
            }
        }
        if (rejection != null) throw UnknownHostException(rejection)
        return resolved
    }
}
