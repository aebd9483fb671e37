package unnamed;

/**
 * How an OPDS or Komga client authenticates: BasicCredentials, DigestCredentials, BearerToken,
 * HeaderCredentials (a custom header name and value) or NoAuth. OpdsClient checks the kind when it
 * is created and writes the matching Authorization (or custom) header on same-origin requests.
 */
public interface Credentials {
    /**
     * The OPDS form's auth types (stored key, label shown), in menu order: the five kinds
     * OpdsFeedLoader.buildAuthClient turns into credentials (the OPDS kinds a scanned code accepts).
     */
    java.util.List<kotlin.Pair<String, String>> authOptions = java.util.Arrays.asList(
            new kotlin.Pair<>("anonymous", "匿名"), new kotlin.Pair<>("basic", "Basic（用户名密码）"),
            new kotlin.Pair<>("digest", "Digest（用户名密码）"), new kotlin.Pair<>("bearer", "Bearer Token"),
            new kotlin.Pair<>("header", "自定义 Header"));

    /** The OPDS form's text field (the shrunk build merged it under this name): the Komga form's ServerFormKt.LabeledTextField. */
    static void textField(String label, String value, boolean isPassword, boolean wraps, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ServerFormKt.LabeledTextField(label, value, isPassword, wraps, onValueChange, composer, changed, defaults);
    }
}
