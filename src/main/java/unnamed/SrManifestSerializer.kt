package unnamed

import org.json.JSONObject
import java.security.MessageDigest

/**
 * Reads the render cache's manifest.json back (CacheStore.readManifest): the form
 * CacheStore.writeManifest writes, with modelId and queue empty and cap -1 when left out.
 */
object SrManifestSerializer {
    fun parse(text: String): SrManifest {
        val json = JSONObject(text)
        val chapters = json.optJSONArray("chapters")?.let { arr ->
            (0 until arr.length()).map { i ->
                val c = arr.getJSONObject(i)
                Chapter(c.getInt("index"), c.optString("title"), c.optInt("pages"), c.optInt("done"), c.optString("digest"))
            }
        } ?: emptyList()
        val queue = json.optJSONArray("queue")?.let { arr -> (0 until arr.length()).map { arr.getInt(it) } } ?: emptyList()
        return SrManifest(
            json.getString("bookId"), json.optString("fingerprint"), json.optString("paramKey"), json.optString("digest"),
            json.optLong("createdAt"), chapters, json.optString("modelId"), json.optInt("cap", -1), queue
        )
    }
}

/** Names of the render cache's page folders (CacheStore.savePage / pageFile). */
object FileManager {
    /**
     * The folder of the pages rendered for one book fingerprint and params key: the first 16 hex
     * digits of SHA-1 over "fingerprint|paramKey" (a guess: the files only say the folder comes from
     * the two), so a changed key never reads pages rendered under another.
     */
    fun pageDirName(fingerprint: String, paramKey: String): String =
        MessageDigest.getInstance("SHA-1").digest("$fingerprint|$paramKey".toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }.take(16)
}
