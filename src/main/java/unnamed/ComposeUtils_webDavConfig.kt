@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
package unnamed

import org.json.JSONObject

/**
 * A WebDAV library's stored settings (RepoEntity.config): the JSON object {url, username,
 * authType, allowInsecure}; null when absent or without a url.
 */
@JvmName("parseWebDavConfig")
fun composeUtilsParseWebDavConfig(json: String?): BasicAuth? = runCatching {
    val obj = JSONObject(json ?: return null)
    BasicAuth(obj.getString("url"), obj.optString("username"), obj.optString("authType", "BASIC"), obj.optBoolean("allowInsecure", false))
}.getOrNull()
