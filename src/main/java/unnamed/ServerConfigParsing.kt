package unnamed

import org.json.JSONObject

/**
 * The remote-library server settings parser, moved unchanged out of the merged AppUtils2.kt (which
 * doesn't compile yet); its callers reach it as AppUtils2/ComposeUtils2.parseServerConfig by an
 * import alias.
 */
class ServerConfigParsing {
    companion object {
        @JvmStatic
        fun parseServerConfig(json: String?): ServerConfig? {
            return try {
                if (json == null) {
                    return null
                }
                // Any failure, including malformed JSON or a missing rootUrl, yields null. Missing
                // optional keys take the defaults shown. A missing username becomes "".
                val obj = JSONObject(json)
                ServerConfig(
                    rootUrl = obj.getString("rootUrl"),
                    username = obj.optString("username"),
                    authScheme = obj.optString("authScheme", "anonymous"),
                    headerName = obj.optString("headerName", "X-API-Key"),
                    allowInsecureAuth = obj.optBoolean("allowInsecureAuth", false),
                    trustAllCerts = obj.optBoolean("trustAllCerts", false),
                    publicRootUrl = obj.optString("publicRootUrl", ""),
                )
            } catch (e: Throwable) {
                null
            }
        }
    }
}
