package unnamed

/**
 * A WebDAV connection: the server [url], the [username], the authentication scheme ([authType]
 * "BASIC" sends Basic credentials at once; any other answers a Digest challenge), and whether a
 * self-signed certificate is accepted ([allowInsecure]). The password is kept apart.
 */
data class BasicAuth(
    @JvmField val url: String,
    @JvmField val username: String,
    @JvmField val authType: String,
    @JvmField val allowInsecure: Boolean,
)
