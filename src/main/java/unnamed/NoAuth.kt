package unnamed

/** No credentials: requests go out without an Authorization header (OpdsClient, ApiClient). */
object NoAuth : Credentials {
    override fun toString(): String = "NoAuth"
}
