package unnamed

import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's addresses for the Wi-Fi upload server's URLs (WifiImportServer calls it ResponseBuilder). */
object NetworkAddresses {
    /** Interfaces that are no local network (guess: mobile data, tunnels, virtual bridges). */
    @JvmField val INTERFACE_PREFIXES = arrayOf(
        "rmnet", "ccmni", "pdp", "ppp", "tun", "tap", "dummy", "v4-", "clat", "ip6tnl", "sit", "p2p", "veth", "docker",
    )

    /** Private IPv4 addresses (10.x, 172.16-31.x, 192.168.x) of the interfaces that are up, loopback aside. */
    fun localAddresses(): List<String> =
        (NetworkInterface.getNetworkInterfaces()?.toList() ?: emptyList())
            .filter { it.isUp && !it.isLoopback && INTERFACE_PREFIXES.none { p -> it.name.startsWith(p) } }
            .flatMap { it.interfaceAddresses }
            .filter { a ->
                val address = a.address
                val host = address.hostAddress ?: ""
                address is Inet4Address && !address.isLoopbackAddress && a.networkPrefixLength in 1..31 &&
                    (host.startsWith("10.") || host.startsWith("192.168.") || (16..31).any { host.startsWith("172.$it.") })
            }
            .map { it.address.hostAddress!! }
}
