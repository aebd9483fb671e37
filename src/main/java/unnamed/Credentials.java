package unnamed;

/**
 * How an OPDS or Komga client authenticates: BasicCredentials, DigestCredentials, BearerToken,
 * HeaderCredentials (a custom header name and value) or NoAuth. OpdsClient checks the kind when it
 * is created and writes the matching Authorization (or custom) header on same-origin requests.
 */
public interface Credentials {
}
