package unnamed;

import java.util.Map;

/**
 * One request of the Wi-Fi upload server as SrModelUtils.parseHttpRequest reads it: the method in
 * upper case, the decoded path, the decoded query parameters and the headers under lower-case names.
 */
public final class HttpRequest {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> headers;

    public HttpRequest(String method, String path, Map<String, String> query, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
    }
}
