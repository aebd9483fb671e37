package unnamed

/** The server kind of a scanned connection code: `lv://opds/...` (or `ods`) and `lv://komga/...`. */
enum class ServerType { OPDS, KOMGA }

/**
 * A remote library connection read from a scanned `lv://` code (ActionLambda case 1), kept as the
 * pending draft that pre-fills the OPDS or Komga form (MainActivity's `remoteDraft`). Basic and
 * digest codes set [username] and [password]; bearer and API-key codes set [password] alone (the
 * token or key); a header code sets the header's value as [password] and its name as [headerName].
 */
data class ConnectionConfig(
    @JvmField val serverType: ServerType,
    @JvmField val url: String,
    @JvmField val authType: String,
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
    @JvmField val headerName: String? = null,
) {
    /** The shrunk build's default-argument form: bits 3, 4 and 5 of [mask] leave [username], [password] and [headerName] null. */
    constructor(
        serverType: ServerType,
        url: String,
        authType: String,
        username: String?,
        password: String?,
        headerName: String?,
        mask: Int,
    ) : this(
        serverType,
        url,
        authType,
        if (mask and 8 != 0) null else username,
        if (mask and 16 != 0) null else password,
        if (mask and 32 != 0) null else headerName,
    )
}
