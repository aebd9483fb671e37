package unnamed

import org.json.JSONObject

/*
 * The names the SMB/WebDAV form's save (RefreshLauncher -> connectSource -> ConnectSourceJob)
 * uses for the library row it adds.
 */

/** The WebDAV form's settings: the app's `BasicAuth` (url, username, authType, allowInsecure). */
typealias WebDavConfig = BasicAuth

/** The server address the WebDAV library row's uri is made from. */
val BasicAuth.basicUrl: String get() = url

/** The settings as stored in the library row's config, as ComposeUtils.parseWebDavConfig reads them back. */
fun BasicAuth.toJson(): String = JSONObject()
    .put("url", url)
    .put("username", username)
    .put("authType", authType)
    .put("allowInsecure", allowInsecure)
    .toString()

/**
 * A new library row as ConnectSourceJob builds it with named arguments: its address ([inputUrl]),
 * when it was added, its [title], config ([source]) and type ([sourceType]); never scanned.
 * [defaultSortMode] is the shrunk call's default-argument mask (49: the id, lastScanAt and
 * bookCount take their defaults, 0), not a column.
 */
@Suppress("UNUSED_PARAMETER")
fun RepoEntity(defaultSortMode: Int, inputUrl: String, dateAdded: Long, title: String, source: String?, sourceType: String): RepoEntity =
    RepoEntity(0L, inputUrl, title, dateAdded, 0L, 0, sourceType, source)
