@file:JvmName("AppUtils")
@file:JvmMultifileClass
package unnamed

import java.net.InetAddress
import java.net.URI
import java.util.Locale

// AppUtils (remote3 part): the network-safety and URL helpers of AppUtils, moved here unchanged
// (bar their @JvmStatic, which a file-level function takes from the facade) so that the OPDS and
// Komga clients can use them while AppUtils.kt is still out of the build.

  public fun isNonPublicAddress(address: InetAddress): Boolean {
    // Wildcard, loopback, link-local, site-local and multicast addresses count as non-public in
    // both families before any byte checks run.
    if (address.isAnyLocalAddress ||
      address.isLoopbackAddress ||
      address.isLinkLocalAddress ||
      address.isSiteLocalAddress ||
      address.isMulticastAddress
    ) {
      return true
    }
    val bytes = address.address
    if (bytes.size == 16) {
      val b0 = bytes[0]
      val b1 = bytes[1]
      // fc00::/7 (first byte 0xFC or 0xFD once the low bit is masked) and the 2001:db8::/32
      // documentation prefix are treated as non-public.
      if ((b0.toInt() and 0xFE) == 0xFC ||
        ((b0.toInt() and 0xFF) == 0x20 &&
          (b1.toInt() and 0xFF) == 0x01 &&
          (bytes[2].toInt() and 0xFF) == 0x0D &&
          (bytes[3].toInt() and 0xFF) == 0xB8)
      ) {
        return true
      }
      // IPv4-compatible (::a.b.c.d) or IPv4-mapped (::ffff:a.b.c.d) addresses
      val compatible = (0 until 12).all { bytes[it] == 0.toByte() }
      // When the first 12 bytes are not all zero, only the ::ffff:a.b.c.d form still embeds an
      // IPv4 address; any other 16-byte address counts as public from here on.
      if (!compatible) {
        val zeros = (0 until 10).all { bytes[it] == 0.toByte() }
        if (!zeros || bytes[10] != 0xFF.toByte() || bytes[11] != 0xFF.toByte()) {
          return false
        }
      }
      return isPrivateIpv4(bytes.copyOfRange(12, 16))
    }
    if (bytes.size == 4) {
      return isPrivateIpv4(bytes)
    }
    // Any address length other than 4 or 16 is reported as public.
    return false
  }

  /**
   * Reads only the first two bytes, so the array must hold at least two. Covers 0/8, 10/8, 127/8,
   * 169.254/16, 172.16/12, 192.168/16, the 100.64/10 shared range, and everything from 224 up.
   */
  public fun isPrivateIpv4(bytes: ByteArray): Boolean {
    val b0 = bytes[0].toInt() and 0xFF
    val b1 = bytes[1].toInt() and 0xFF
    return b0 == 0 ||
      b0 == 10 ||
      b0 == 127 ||
      (b0 == 169 && b1 == 254) ||
      (b0 == 172 && b1 in 16..31) ||
      (b0 == 192 && b1 == 168) ||
      (b0 == 100 && b1 in 64..127) ||
      b0 >= 224
  }

  /**
   * Only literal addresses and localhost names are judged; any other hostname returns false.
   * getByName is reached only for dotted-quad or colon-containing strings.
   */
  public fun isPrivateHost(host: String): Boolean {
    // Brackets are stripped so that a URL host such as [::1] parses as an IPv6 literal.
    val cleaned = host.trim().lowercase(Locale.ROOT).removePrefix("[").removeSuffix("]")
    if (cleaned.isEmpty()) return false
    if (cleaned == "localhost" || cleaned.endsWith(".localhost")) return true

    // An IPv4 literal needs exactly four parts of one to three digits, each at most 255; shorter
    // forms such as 127.1 are not treated as IPv4 here.
    val v4 =
      cleaned.split('.') .let { p ->
          p.size == 4 &&
            p.all { seg ->
              seg.isNotEmpty() &&
                seg.length <= 3 &&
                seg.all(Char::isDigit) &&
                seg.toInt() <= 255
            }
        }
    if (v4 || ':' in cleaned) {
      // A literal that InetAddress cannot parse yields false rather than an exception.
      return runCatching { isNonPublicAddress(InetAddress.getByName(cleaned)) }.getOrDefault(false)
    }
    return false
  }

  public fun parseHttpOrigin(url: String): Origin? {
    return try {
      val uri = URI(url)
      val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
      val host = uri.host?.lowercase(Locale.ROOT) ?: return null
      if ((scheme != "http" && scheme != "https") || uri.userInfo != null) return null
      val port = if (uri.port >= 0) uri.port else if (scheme == "https") 443 else 80
      Origin(scheme, host, port)
    } catch (_: Throwable) {
      null
    }
  }

  public fun isSameOrigin(first: String, second: String): Boolean {
    // An unparseable first URL is never same-origin, even when the second URL is identical.
    val origin = parseHttpOrigin(first) ?: return false
    return origin == parseHttpOrigin(second)
  }

  public fun resolveUrl(baseUrl: String, rawUrl: String): String? {
    val cleaned = rawUrl.trim()
    if (cleaned.isEmpty()) return null
    return try {
      // java.net.URI rejects raw braces, so they are percent-encoded for parsing and turned back
      // afterwards; template placeholders survive the round trip.
      val encoded = cleaned.replace("{", "%7B").replace("}", "%7D")
      // normalize() drops . and .. segments after resolving against baseUrl.
      val resolved = URI(baseUrl).resolve(encoded).normalize()
      if (resolved.scheme !in listOf("http", "https") ||
        resolved.host.let { it == null || it.isBlank() } ||
        resolved.userInfo != null
      ) {
        return null
      }
      // The replacement ignores case, so %7b and %7d are restored to braces as well.
      resolved.toASCIIString().replace("%7B", "{", true).replace("%7D", "}", true)
    } catch (_: Throwable) {
      null
    }
  }
