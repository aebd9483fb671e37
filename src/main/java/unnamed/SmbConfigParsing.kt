package unnamed

import org.json.JSONObject

/**
 * The SMB library settings parser, moved unchanged out of the merged FloatMath.kt (which doesn't
 * compile yet); its callers reach it as FloatMath.parseSmbConfig by an import alias.
 */
class SmbConfigParsing {
    companion object {
        @JvmStatic
        fun parseSmbConfig(raw: String?): SmbLibraryConfig? {
            if (raw == null) return null
            return runCatching {
                val json = JSONObject(raw)
                SmbLibraryConfig(
                    json.optString("host"),
                    if (json.has("port")) json.optInt("port", 445) else 445,
                    json.optString("share"),
                    json.optString("rootPath"),
                    json.optString("domain"),
                    json.optString("user"),
                    json.optBoolean("anonymous", false),
                    json.optBoolean("smb3Encryption", false)
                )
            }.getOrNull()
        }
    }
}
