/*
 * Contract for the transport side of one HTTP exchange. It covers writing request headers,
 * creating a request body sink, reading response headers, reporting the response content length,
 * opening the response body and cancelling.
 */
package unnamed;

import java.io.IOException;

public interface ExchangeCodec {
    Sink createRequestBody(Request request, long contentLength);

    void b();

    void h();

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response response);

    Source openResponseBody(Response response);

    RealConnection f();

    void cancel();

    void writeRequestHeaders(Request request) throws IOException;
}
