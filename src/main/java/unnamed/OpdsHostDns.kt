package unnamed

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns as w11
import unnamed.AppUtils.isNonPublicAddress

// The OPDS client's DNS guard: its constructor and lookup stood merged into the Komga client
// ApiClient.kt (sharing its fields) and are moved here unchanged. Lookups hand on to the base Dns;
// only the catalogue's own host may resolve to a private address, and only when that host was
// private to begin with.
class OpdsHostDns : w11 {
    constructor(lookup: w11, rootHost: String, allowPrivate: Boolean) {
        source = lookup
        delegate = rootHost
        detached = allowPrivate
    }

    @JvmField
    val source: Any

    @JvmField
    val delegate: Any

    @JvmField
    var detached: Boolean = false

    override fun lookup(s: String): List<InetAddress> {
        val resolved: List<InetAddress> = (source as w11).lookup(s)
        val allowRoot = s.equals(delegate as String, ignoreCase = true)
        var rejection: String? = null
        for (address in resolved) {
            if (!allowRoot && isNonPublicAddress(address)) {
                rejection = "OPDS 发现链接不得访问根主机之外的私网地址"
                break
            }
            if (!detached && isNonPublicAddress(address)) {
                rejection = "公网 OPDS 目录不得跳转到私网地址"
                break
            }
        }
        if (rejection != null) throw UnknownHostException(rejection)
        return resolved
    }
}
