package unnamed

/**
 * The settings of an OPDS or Komga server library as its row stores them (parseServerConfig):
 * the catalogue's root URL, the user, how it authenticates ("anonymous", "basic", "api_key"), the
 * header an API key goes in, whether credentials may go over plain HTTP, whether any certificate is
 * trusted, and the public root URL links may be rewritten from.
 */
data class ServerConfig(
    val rootUrl: String,
    val username: String,
    val authScheme: String,
    val headerName: String,
    val allowInsecureAuth: Boolean,
    val trustAllCerts: Boolean,
    val publicRootUrl: String,
) {
    /**
     * The Komga form's settings (ServerFormKt.buildServerConfig: address, user, auth type, plain-HTTP
     * credentials, self-signed certificates, public address); an API key goes in Komga's X-API-Key
     * header (ApiClient).
     */
    constructor(rootUrl: String, username: String, authScheme: String, allowInsecureAuth: Boolean, trustAllCerts: Boolean, publicRootUrl: String) :
        this(rootUrl, username, authScheme, "X-API-Key", allowInsecureAuth, trustAllCerts, publicRootUrl)
}
