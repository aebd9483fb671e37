@file:JvmName("FlagFactory")
@file:JvmMultifileClass
package unnamed

import java.net.URI
import java.util.Locale

// FlagFactory (Komga form part): the server address split and joined again (ServerFormKt.ServerEditDialog,
// buildServerConfig). No file in the first commit; written from those callers.

/**
 * The address typed in the Komga form as host, port, path and whether it is https: "http://" or "https://"
 * in any case, or no scheme at all (plain http, as the field's hint "http://192.168.0.16:25600" is often
 * typed without it). Another scheme, or text with no host, gives null. Port and path are null when absent;
 * the path keeps no trailing '/'.
 */
@JvmName("parseAddress")
fun flagFactoryParseAddress(text: String): KomgaAddressParts? {
    val lower = text.lowercase(Locale.ROOT)
    val https = lower.startsWith("https://")
    val rest = when {
        https -> text.substring(8)
        lower.startsWith("http://") -> text.substring(7)
        "://" in text -> return null
        else -> text
    }
    val uri = runCatching { URI((if (https) "https://" else "http://") + rest) }.getOrNull() ?: return null
    val host = uri.host?.takeIf { it.isNotEmpty() } ?: return null
    val port = if (uri.port == -1) null else uri.port.toString()
    val path = uri.rawPath?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    return KomgaAddressParts(host, port, path, https)
}

/** The address of [parseAddress]'s parts as a URL ("http(s)://host[:port][path]"); null for a blank host or a port outside 1-65535. */
@JvmName("buildUrl")
fun flagFactoryBuildUrl(host: String, port: String?, path: String?, https: Boolean): String? {
    if (host.isBlank()) return null
    if (port != null && port.toIntOrNull()?.takeIf { it in 1..65535 } == null) return null
    return (if (https) "https://" else "http://") + host + (if (port != null) ":$port" else "") + (path ?: "")
}
