package unnamed;

import java.net.URI;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * The scanned connection code of ActionLambda case 1: `lv://opds|komga/host#auth#v1#v2` read
 * into the ConnectionConfig that pre-fills the OPDS or Komga form, or null when any part is not
 * accepted. The lines are ActionLambda case 1's own, moved here unchanged so that the parse is in
 * the build while ActionLambda waits for MainActivity.
 */
public final class ScannedConnectionCode {
    private ScannedConnectionCode() {
    }

    public static ConnectionConfig parse(String scanned) {
        // Calling getClass on a null argument throws NullPointerException, so null input fails
        // here rather than returning null.
        scanned.getClass();
        String text = StringsKt.trim(scanned).toString();
        ConnectionConfig connectionConfig = null;
        if (StringsKt.startsWith(text, "lv://", true)) {
            String afterScheme = StringsKt.substringAfter(text, "://", text);
            String typeName = StringsKt.substringBefore(afterScheme, '/', afterScheme).toLowerCase(Locale.ROOT);
            typeName.getClass();
            ServerType serverType;
            // Each case is the String hash of the name it then checks with equals, so a different
            // name whose hash collides still ends up null; "ods" and "opds" both give OPDS.
            switch (typeName.hashCode()) {
                case 109886:
                    if (!typeName.equals("ods")) {
                        serverType = null;
                        break;
                    }
                    serverType = ServerType.OPDS;
                    break;
                case 3417648:
                    if (!typeName.equals("opds")) {
                        serverType = null;
                        break;
                    }
                    serverType = ServerType.OPDS;
                    break;
                case 102231587:
                    if (!typeName.equals("komga")) {
                        serverType = null;
                        break;
                    }
                    serverType = ServerType.KOMGA;
                    break;
                default:
                    serverType = null;
                    break;
            }
            if (serverType != null) {
                // Everything after the first '/' is passed on with '#' and 6, and the result is
                // read by index: 0 for the host, 1 for auth, 2 and 3 for the values. getOrNull
                // makes any missing part null.
                List parts = vt4.A0(StringsKt.substringAfter(afterScheme, '/', ""), new char[]{'#'}, 6);
                String hostPart = (String) CollectionsKt.getOrNull(parts, 0);
                // A missing host part becomes empty, and surrounding spaces and trailing slashes
                // are dropped, so host/ and host give the same URL.
                String host = StringsKt.trimEnd(StringsKt.trim(hostPart != null ? hostPart : "").toString(), '/');
                String serverUrl;
                if (host.length() == 0) {
                    serverUrl = null;
                } else {
                    String url = (!StringsKt.startsWith(host, "http://", false) && !StringsKt.startsWith(host, "https://", false)) ? "http://".concat(host) : host;
                    Object parsedHost;
                    // Any URI parse error is caught and kept as a Result.Failure, which the next
                    // line treats as no host.
                    try {
                        parsedHost = new URI(url).getHost();
                    } catch (Throwable th) {
                        parsedHost = new kotlin.Result.Failure(th);
                    }
                    CharSequence charSequence = (CharSequence) (parsedHost instanceof kotlin.Result.Failure ? null : parsedHost);
                    // The URL is kept only when URI reports a non-empty host; otherwise parse
                    // returns null.
                    serverUrl = (charSequence == null || charSequence.length() == 0) ? null : url;
                }
                if (serverUrl != null) {
                    String authPart = (String) CollectionsKt.getOrNull(parts, 1);
                    String authName;
                    String trimmed;
                    if (authPart != null && (trimmed = StringsKt.trim(authPart).toString()) != null) {
                        authName = trimmed.toLowerCase(Locale.ROOT);
                        authName.getClass();
                    } else {
                        authName = null;
                    }
                    // A missing auth part becomes the empty string, which no case below matches,
                    // so a code without an auth part yields null.
                    if (authName == null) {
                        authName = "";
                    }
                    String authType = "anonymous";
                    // Ordinal 0 accepts anonymous, anon, basic, bearer, digest and header; ordinal
                    // 1 accepts anonymous, anon, basic and three spellings of api_key; any other
                    // ordinal calls ExhaustiveWhen.fail and returns null.
                    int typeOrdinal = serverType.ordinal();
                    if (typeOrdinal != 0) {
                        if (typeOrdinal != 1) {
                            ExhaustiveWhen.fail();
                            return null;
                        }
                        switch (authName) {
                            case "anonymous":
                                break;
                            case "apikey":
                                authType = "api_key";
                                break;
                            case "api-key":
                                authType = "api_key";
                                break;
                            case "api_key":
                                authType = "api_key";
                                break;
                            case "anon":
                                break;
                            case "basic":
                                authType = "basic";
                                break;
                            default:
                                authType = null;
                                break;
                        }
                    } else {
                        switch (authName) {
                            case "anonymous":
                                break;
                            case "bearer":
                                authType = "bearer";
                                break;
                            case "digest":
                                authType = "digest";
                                break;
                            case "header":
                                authType = "header";
                                break;
                            case "anon":
                                break;
                            case "basic":
                                authType = "basic";
                                break;
                            default:
                                authType = null;
                                break;
                        }
                    }
                    if (authType != null) {
                        // The third and fourth parts go through CursorColumns.decodePercent;
                        // either may be null when the code has fewer parts.
                        String primaryValue = CursorColumns.decodePercent((String) CollectionsKt.getOrNull(parts, 2));
                        String secondaryValue = CursorColumns.decodePercent((String) CollectionsKt.getOrNull(parts, 3));
                        // Basic and digest put the first value, then the second, in the two slots
                        // after the auth type; bearer and api_key put the first value in the
                        // second of those slots; header puts the second value there and the first
                        // in the slot after it; anonymous fills none of them.
                        switch (authType) {
                            case "basic":
                            case "digest":
                                connectionConfig = new ConnectionConfig(serverType, serverUrl, authType, primaryValue, secondaryValue, null, 32);
                                break;
                            case "bearer":
                                connectionConfig = new ConnectionConfig(serverType, serverUrl, authType, null, primaryValue, null, 40);
                                break;
                            case "header":
                                connectionConfig = new ConnectionConfig(serverType, serverUrl, authType, null, secondaryValue, primaryValue, 8);
                                break;
                            case "api_key":
                                connectionConfig = new ConnectionConfig(serverType, serverUrl, authType, null, primaryValue, null, 40);
                                break;
                            default:
                                connectionConfig = new ConnectionConfig(serverType, serverUrl, authType, null, null, null, 56);
                                break;
                        }
                    }
                }
            }
        }
        // Null unless every step above succeeded.
        return connectionConfig;
    }
}
