/*
 * Implements a WebDAV client on OkHttp that lists directories with PROPFIND, probes a file's
 * length and byte-range support, streams whole files and reads byte ranges. Every operation goes
 * through execute. It spaces and limits requests through the shared Throttle, answers 401
 * challenges with Basic or Digest credentials, backs off on throttled replies, and follows
 * GET/HEAD redirects itself. The accepted Digest challenge is cached in a volatile field shared by
 * all calls, so later requests send Digest credentials up front, and a server-sent nextnonce
 * updates that cache. Failures surface as ReaderException, with messages built by checkResponse
 * and describeFailure.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.sequences.FilteringSequence;
import kotlin.Result;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Implements Closeable so the pooled connections and dispatcher threads of its own OkHttpClient
 * can be released with close.
 */
public final class WebDavClient implements Closeable {
    /**
     * Statuses that execute treats as redirects; at most five are followed per call.
     */
    public static final Set<Integer> redirectCodes = ArrayUtils.toSet(new Integer[]{301, 302, 303, 307, 308});
    /**
     * Only these methods follow redirects, so a 3xx to PROPFIND comes back to listDirectory, where
     * checkResponse turns it into an error.
     */
    public static final Set<String> idempotentMethods = ArrayUtils.toSet(new String[]{"GET", "HEAD"});
    public final OkHttpClient httpClient;
    public final BasicAuth config;
    public final String password;
    /**
     * Optional extra header as a name/value pair; applyAuthHeaders sends it only to the origin of
     * baseUrl, or of config.url when baseUrl is null.
     */
    public final Pair customHeader;
    /**
     * Origin that scopes customHeader; when null, config.url is parsed again for each request.
     */
    public final HttpUrl baseUrl;
    /**
     * Shared pacing state: a lock, a clock, the pausedUntil and nextSlot timestamps, and a permit
     * pool that bounds concurrent requests.
     */
    public final Throttle throttle;
    /**
     * Sleep function used between retries; it takes a delay in milliseconds.
     */
    public final Function1 sleeper;
    /**
     * Source of the random bytes for each Digest cnonce.
     */
    public final SecureRandom random;
    /**
     * Last Digest challenge accepted from the server, together with its nonce counter. It is
     * volatile because concurrent calls read and replace it without a lock. It stays null until a
     * Digest 401 is answered, and the Digest 403 handling in execute clears it.
     */
    public volatile DigestState digestChallenge;

    /**
     * Builds the OkHttp client. Checked exceptions from the SSLContext setup leave through
     * sneakyThrow unchecked. The clock and sleeper are fixed singletons whatever arguments are
     * passed.
     */
    public WebDavClient(BasicAuth config, String password, Pair customHeader, HttpUrl baseUrl, Dns dns, int defaultsMask) {
        try {
            // Set bits in defaultsMask drop the optional arguments.
            if ((defaultsMask & 8) != 0) {
                customHeader = null;
            }
            if ((defaultsMask & 0x10) != 0) {
                baseUrl = null;
            }
            if ((defaultsMask & 0x20) != 0) {
                dns = null;
            }
            CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.INSTANCE;
            SleepFunction sleeper = SleepFunction.INSTANCE;

            this.config = config;
            this.password = password;
            this.customHeader = customHeader;
            this.baseUrl = baseUrl;
            this.sleeper = sleeper;

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect, read and write timeouts in seconds.
            builder.connectTimeout(15L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(15L, TimeUnit.SECONDS);
            builder.connectionPool(new ConnectionPool());
            // Redirects are turned off here because execute follows them itself, refusing https
            // downgrades and dropping credentials when the host changes.
            builder.followRedirects(false);
            builder.followSslRedirects(false);

            if (dns != null) {
                // A different resolver invalidates the cached routes.
                builder.dns(dns);
            }

            // With allowInsecure, TLS uses a context initialised with TrustAllManager, and
            // hostnames go through AllowAllHostnameVerifier instead of the platform defaults.
            if (config.allowInsecure) {
                TrustAllManager trustManager = new TrustAllManager((byte) 1);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                builder.sslSocketFactory(socketFactory, trustManager);
                builder.hostnameVerifier(new AllowAllHostnameVerifier((byte) 1));
            }

            httpClient = builder.build();
            random = new SecureRandom();
            // The throttle shares the same sleeper as the retry backoff.
            throttle = new Throttle(clock, this.sleeper);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void close() {
        // Close idle connections, then stop the dispatcher's threads.
        httpClient.connectionPool().evictAll();
        httpClient.dispatcher().executorService().shutdown();
    }

    /**
     * Returns the header to send before any challenge arrives. A cached Digest challenge wins;
     * otherwise Basic is used when the auth type is BASIC; otherwise null, so the first request
     * goes out without credentials and waits for a 401.
     */
    public final String authorizationHeader(HttpUrl url, String method) throws IOException, NoSuchAlgorithmException {
        DigestState challenge = digestChallenge;
        if (challenge != null) {
            // Each call advances the shared nonce count, so a header rebuilt for the same URL
            // still carries a new nc and cnonce.
            return buildDigestAuthorization(challenge, method, url);
        }
        
        if (config.authType.equals("BASIC")) {
            return basicAuthorization();
        }
        
        return null;
    }

    /**
     * Builds Basic credentials from the username and password, with a null password treated as
     * empty. Returns null if the type is not BASIC or the username is empty. Example: username u
     * with a null password encodes u: as Basic dTo=.
     */
    public final String basicAuthorization() {
        if (!config.authType.equals("BASIC") || !(config.username.length() > 0)) {
            return null;
        }
        
        String credentials = config.username + ":" + (password != null ? password : "");
        StringBuilder result = new StringBuilder("Basic ");
        // The credentials are UTF-8 encoded before Base64.
        byte[] bytes = credentials.getBytes(Charsets.UTF_8);
        result.append(Base64.getEncoder().encodeToString(bytes));
        return result.toString();
    }

    /**
     * Builds the Digest Authorization header for one request from the cached challenge, a fresh nc
     * and a fresh cnonce.
     */
    public final String buildDigestAuthorization(DigestState challenge, String method, HttpUrl url)
            throws IOException, NoSuchAlgorithmException {
        // incrementAndGet gives each concurrent caller a distinct count, so no two headers share
        // an nc value.
        int count = challenge.nonceCount.incrementAndGet();
        // The encoded count is left-padded to eight characters to form the nc field.
        String nc = StringUtils.padStart(8, WebDavSource.encodeCount(count));
        
        // cnonce: 16 random bytes as lowercase hex.
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        for (byte b : bytes) {
            sb.append("");
            // %02x on a byte prints its two unsigned hex digits (for example, -1 becomes ff), so
            // the cnonce is always 32 characters.
            sb.append(String.format("%02x", b));
        }
        sb.append("");
        String cnonce = sb.toString();
        
        // The digest uri is the encoded path plus any query, for example /dav/a%20b.txt?x=1, not
        // the full URL.
        String requestUri = url.encodedPath();
        String query = url.encodedQuery();
        if (query != null) {
            requestUri = requestUri + "?" + query;
        }
        
        // A null password is treated as empty, as in basicAuthorization.
        return DigestAuth.buildDigestHeader(
            method,
            requestUri,
            challenge.challenge,
            config.username,
            password != null ? password : "",
            nc,
            cnonce
        );
    }

    /**
     * Sends PROPFIND to the directory and parses the reply body into entries. The response is
     * closed on success and on failure.
     */
    public final ArrayList listDirectory(String directoryUrl) {
        try {
            Response response = execute(directoryUrl, "PROPFIND", new RequestFactory(this, (byte) 5));
            ArrayList entries;
            try {
                checkResponse(response);
                ResponseBody body = response.body();
                if (body == null) {
                    throw new ReaderException(OtherError.INSTANCE, "PROPFIND 空响应", null, 4, null);
                }
                
                InputStream stream = body.byteStream();
                // The base passed for resolving entries is the URL of the request that was
                // answered, as normalised by HttpUrl.
                entries = WebDavSource.parseListing(stream, response.request().url().toString());
            } catch (Throwable e) {
                // The response is closed before the failure is rethrown.
                Closeables.closeFinally(response, e);
                throw e;
            }
            response.close();
            return entries;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Finds a file's length, Content-Type and whether byte ranges work. A HEAD reply that gives a
     * length and lists bytes in Accept-Ranges is enough. Otherwise, or when HEAD is refused, a GET
     * probe decides. The FileInfo flag is true only where ranges were advertised or a range reply
     * was verified.
     */
    public final FileInfo probe(String url) {
        try {
            FileInfo result;
            
            Response headResponse = execute(url, "HEAD", new RequestFactory(this, (byte) 3));
            long contentLength = -1L;
            boolean acceptsBytes = false;
            String contentType = "";
            try {
                if (headResponse.isSuccessful()) {
                    String contentLengthHeader = headResponse.header("Content-Length");
                    if (contentLengthHeader != null) {
                        // An unparseable length leaves contentLength at -1, which forces the GET
                        // probe.
                        Long parsed = RegexUtils.parseLongOrNull(10, contentLengthHeader);
                        if (parsed != null) {
                            contentLength = parsed;
                        }
                    }
                    
                    String acceptRanges = headResponse.header("Accept-Ranges");
                    if (acceptRanges != null) {
                        boolean found = false;
                        // Any comma-separated token equal to bytes counts, ignoring case and
                        // spaces; for example, none, Bytes qualifies.
                        List split = StringUtils.split(acceptRanges, new char[]{','}, 6);
                        if (!split.isEmpty()) {
                            for (Object part : split) {
                                String trimmed = StringUtils.trim((String) part).toString();
                                if (RegexUtils.equalsIgnoreCase(trimmed, "bytes")) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        acceptsBytes = found;
                    }
                    
                    String ct = headResponse.header("Content-Type");
                    contentType = ct != null ? ct : "";
                } else {
                    int code = headResponse.code();
                    // A 405, 501 or 403 to HEAD is not an error: the values keep their defaults
                    // and the GET probe runs. Any other failure throws through checkResponse.
                    if (code != 405 && code != 501 && code != 403) {
                        checkResponse(headResponse);
                    }
                }
            } catch (Throwable e) {
                Closeables.closeFinally(headResponse, e);
                throw e;
            }
            headResponse.close();
            
            // Example: a HEAD reply with Content-Length 500 and Accept-Ranges bytes skips the GET.
            // A missing Accept-Ranges still sends the GET probe, even when the length is known.
            if (contentLength < 0L || !acceptsBytes) {
                Response getResponse = execute(url, "GET", new RequestFactory(this, (byte) 4));
                try {
                    int code = getResponse.code();
                    // A 200 means the whole file was sent, so ranges are marked unsupported and
                    // the body is closed unread.
                    if (code == 200) {
                        String cl = getResponse.header("Content-Length");
                        if (cl != null) {
                            Long parsed = RegexUtils.parseLongOrNull(10, cl);
                            if (parsed != null) {
                                contentLength = parsed;
                            }
                        }
                        
                        String ct = getResponse.header("Content-Type");
                        contentType = ct != null ? ct : "";
                        result = new FileInfo(contentType, false, contentLength);
                    } else if (code == 206) {
                        // The 206 reply must cover exactly byte 0 (bytes 0-0/N); the total N, when
                        // given, replaces any length from HEAD.
                        ContentRange range = parseContentRange(getResponse.header("Content-Range"));
                        if (range == null) {
                            throw new ReaderException(OtherError.INSTANCE, "Range 探测缺少 Content-Range", null, 4, null);
                        }
                        Long start = range.start;
                        Long end = range.end;
                        if (start == null || start.longValue() != 0L || end == null || end.longValue() != 0L) {
                            throw new ReaderException(OtherError.INSTANCE, "Range 探测区间不匹配", null, 4, null);
                        }
                        contentLength = range.length != null ? range.length.longValue() : contentLength;
                        String ct = getResponse.header("Content-Type");
                        contentType = ct != null ? ct : "";
                        result = new FileInfo(contentType, true, contentLength);
                    } else if (code == 416) {
                        ContentRange range = parseContentRange(getResponse.header("Content-Range"));
                        if (range != null) {
                            Long len = range.length;
                            if (len == null || (long) len != 0L) {
                                // checkResponse throws for any 416, so the following throw is not
                                // reached.
                                checkResponse(getResponse);
                                throw new IllegalStateException("unreachable");
                            }
                        } else {
                            checkResponse(getResponse);
                            throw new IllegalStateException("unreachable");
                        }
                        result = new FileInfo("", true, 0L);
                    } else if (code == 403) {
                        String msg = "WEBDAV Range probe 403 -> fallback whole-file: " + url;
                        try {
                            Log.w("RemoteTraffic", msg);
                        } catch (Throwable logFailure) {
                            // Logging failures are ignored.
                        }
                        String ct = getResponse.header("Content-Type");
                        contentType = ct != null ? ct : "";
                        result = new FileInfo(contentType, false, contentLength);
                    } else {
                        // For a non-2xx status, checkResponse throws; any other 2xx reaches the
                        // explicit error.
                        checkResponse(getResponse);
                        throw new ReaderException(OtherError.INSTANCE, "Range 探测异常: HTTP " + code, null, 4, null);
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(getResponse, e);
                    throw e;
                }
                getResponse.close();
            } else {
                // HEAD alone was enough: the length is known and bytes ranges are advertised.
                result = new FileInfo(contentType, true, contentLength);
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Opens a GET for the whole file and returns the body stream. The caller then owns the
     * response and must close the stream.
     */
    public final InputStream openStream(String url) {
        try {
            Response response = execute(url, "GET", new RequestFactory(this, (byte) 2));
            // A non-2xx status makes checkResponse throw, after the response is closed.
            if (!response.isSuccessful()) {
                try {
                    checkResponse(response);
                } catch (Throwable e) {
                    Closeables.closeFinally(response, e);
                    throw e;
                }
                response.close();
            }
            
            ResponseBody body = response.body();
            if (body == null) {
                response.close();
                throw new ReaderException(OtherError.INSTANCE, "GET 空响应", null, 4, null);
            }
            
            // The response stays open here; closing the returned stream releases it.
            return body.byteStream();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the window starting at offset through a Range request and checks it against the
     * server's Content-Range. The result may be shorter than length at the end of the file. A 200
     * reply raises IgnoredErrorKind, so callers can tell a server that ignores ranges from other
     * failures.
     */
    public final byte[] readRange(String url, int length, long offset) throws IOException, ReaderException {
        // A negative offset or length is rejected; a zero length returns an empty array without
        // any request.
        boolean valid = offset >= 0L && length >= 0;
        if (!valid) {
            Preconditions.fail("Range 参数非法");
            return null;
        }
        
        if (length == 0) {
            return new byte[0];
        }
        
        // execute invokes this factory for every attempt with the current URL and auth header, so
        // retries and redirects rebuild the same range request.
        Response response = execute(url, "GET", new RangeRequestLambda(offset, length, this));
        byte[] bytes;
        try {
            int code = response.code();
            // A 416 means the offset is at or past the end. With a total of 100, offset 100 yields
            // an empty array, while offset 50 or a missing total is an error.
            if (code == 416) {
                ContentRange range = parseContentRange(response.header("Content-Range"));
                Long rangeLength = range != null ? range.length : null;
                if (rangeLength == null || offset < rangeLength) {
                    throw new ReaderException(OtherError.INSTANCE, "Range 416 与文件长度不一致", null, 4, null);
                }
                bytes = new byte[0];
            } else if (code == 206) {
                ResponseBody body = response.body();
                if (body == null) {
                    throw new ReaderException(OtherError.INSTANCE, "Range 空响应", null, 4, null);
                }
                
                ContentRange range = parseContentRange(response.header("Content-Range"));
                if (range == null) {
                    throw new ReaderException(OtherError.INSTANCE, "Range 响应缺少 Content-Range", null, 4, null);
                }
                
                Long rangeLen = range.length;
                Long start = range.start;
                Long end = range.end;
                
                // Checks the returned span: start equals offset, end is not before start, the span
                // is no longer than length, and end lies inside the total. Example: offset 10 and
                // length 5 accept bytes 10-14/100 or a short bytes 10-12/13, but reject bytes
                // 10-19/100.
                if (start == null || end == null || (long) start != offset || end < start || end - start + 1L > length || (rangeLen != null && end >= rangeLen)) {
                    throw new ReaderException(OtherError.INSTANCE, "Range 响应区间不匹配", null, 4, null);
                }
                
                InputStream stream = body.byteStream();
                // readLimited also rejects a body longer than length, even when the header looked
                // right.
                bytes = readLimited(stream, length);
            } else if (code == 200) {
                throw new ReaderException(IgnoredErrorKind.INSTANCE, "服务器忽略 Range 请求（返回 200 全量）", null, 4, null);
            } else {
                checkResponse(response);
                throw new ReaderException(OtherError.INSTANCE, "Range 读取异常: HTTP " + code, null, 4, null);
            }
        } catch (Throwable e) {
            Closeables.closeFinally(response, e);
            throw e;
        }
        response.close();
        return bytes;
    }

    /**
     * Adds the Authorization header when one is given. customHeader is added only when the
     * request's scheme, host and port equal those of baseUrl, or of config.url when baseUrl is
     * null, so a redirect to another origin does not receive it.
     */
    public final void applyAuthHeaders(Request.Builder requestBuilder, HttpUrl resolvedUrl, String authorization) {
        if (authorization != null) {
            requestBuilder.addHeader("Authorization", authorization);
        }
        
        HttpUrl baseUrlForConfig = baseUrl;
        if (baseUrlForConfig == null) {
            try {
                // HttpUrl.get throws IllegalArgumentException on a malformed URL.
                baseUrlForConfig = HttpUrl.get(config.url);
            } catch (IllegalArgumentException e) {
                // An unparseable configured URL gets no custom header.
            }
        }
        Pair header = customHeader;
        if (header != null && baseUrlForConfig != null && 
            SharedUtils.objectsEqualNullSafe(baseUrlForConfig.scheme(), resolvedUrl.scheme()) && 
            SharedUtils.objectsEqualNullSafe(baseUrlForConfig.host(), resolvedUrl.host()) && 
            baseUrlForConfig.port() == resolvedUrl.port()) {
            requestBuilder.addHeader((String) header.getFirst(), (String) header.getSecond());
        }
    }

    /**
     * Runs one logical request. Each attempt waits on the throttle, takes a permit, builds the
     * request through requestFactory with the current URL and Authorization value, and executes it
     * synchronously. The loop may then answer a 401, drop a cached Digest challenge after a 403,
     * back off on throttling, or follow a redirect, each bounded by its own counter. Any other
     * response, including failures it cannot recover, is returned open for the caller to check and
     * close.
     */
    public final Response execute(String url, String method, Function2 requestFactory) {
        try {
            // NetworkGate.requireNetwork runs before anything else, so its failure comes before
            // any URL check.
            NetworkGate.requireNetwork();
            
            HttpUrl httpUrl = null;
            try {
                httpUrl = HttpUrl.get(url);
            } catch (IllegalArgumentException e) {
                // Reported as an invalid URL below.
            }
            // A malformed URL is reported as RemoteFileMissing, not as a general error.
            if (httpUrl == null) {
                throw new ReaderException(RemoteFileMissing.INSTANCE, "无效 URL: " + url, null, 4, null);
            }
            
            int redirectCount = 0;
            HttpUrl currentUrl = httpUrl;
            int authAttempts = 0;
            // Credentials go out up front only if Basic is configured or a Digest challenge is
            // cached.
            String authHeader = authorizationHeader(currentUrl, method);
            // Set once a redirect changes host or port; from then on, no credentials are sent or
            // computed for the rest of this call.
            boolean authGloballySuppressed = false;
            int retryCount = 0;
            
            while (true) {
                long wait;
                synchronized (throttle.lock) {
                    long now = ((Number) throttle.clock.invoke()).longValue();
                    // While paused, requests are spaced 350 ms apart.
                    if (now < throttle.pausedUntil) {
                        // Example: with nextSlot 1000 and now 1100, nextSlot becomes 1350 and the
                        // wait is 250 ms; a second caller at 1100 then gets nextSlot 1700 and
                        // waits 600 ms. Outside a pause, nextSlot just tracks now.
                        wait = (throttle.nextSlot = Math.max(throttle.nextSlot + 350L, now)) - now;
                    } else {
                        throttle.nextSlot = now;
                        wait = 0L;
                    }
                }
                if (wait > 0L) {
                    throttle.sleeper.invoke(wait);
                }
                // The permit bounds how many requests are in flight at once. It is held only until
                // the headers arrive, not while a body is read.
                throttle.permits.acquireUninterruptibly();
                AtomicInteger active = ElapsedStateHolder.counter;
                // The in-flight counter is static in ElapsedStateHolder, and each change is
                // published under its lock.
                int started = active.incrementAndGet();
                Object trafficLock = ElapsedStateHolder.lock;
                synchronized (trafficLock) {
                    ElapsedStateHolder.publish(started);
                }
                Response response;
                try {
                    Request request = (Request) requestFactory.invoke(currentUrl, authHeader);
                    response = httpClient.newCall(request).execute();
                } catch (Throwable e) {
                    // On failure, the counter is decremented (clamped at zero) and the permit
                    // released before rethrowing, so a failed attempt is no longer counted.
                    int remaining = 0;
                    int decremented = ElapsedStateHolder.counter.decrementAndGet();
                    if (decremented >= 0) {
                        remaining = decremented;
                    }
                    synchronized (ElapsedStateHolder.lock) {
                        ElapsedStateHolder.publish(remaining);
                    }
                    throttle.permits.release();
                    throw e;
                }
                throttle.permits.release();
                int remaining = active.decrementAndGet();
                if (remaining < 0) {
                    remaining = 0;
                }
                synchronized (trafficLock) {
                    ElapsedStateHolder.publish(remaining);
                }
                
                int code = response.code();
                
                // A 401 is answered at most twice per hop, and never after a cross-host redirect.
                // When no new credentials can be built, the 401 itself is returned.
                if (code == 401 && authAttempts < 2 && !authGloballySuppressed) {
                    Iterable<String> wwwAuthHeaders = response.headers().values("WWW-Authenticate");
                    String newAuthHeader;
                    
                    resolve:
                    {
                        // Without a username, no challenge is answered.
                        if (config.username.length() != 0) {
                            ArrayList<String> challenges = new ArrayList<>();
                            // One WWW-Authenticate value may hold several challenges, and commas
                            // inside quoted strings, including escaped quotes, do not split them.
                            // Example: Digest realm="a, Basic b", nonce="x", Basic realm="y" gives
                            // two challenges, the Digest one ending at nonce="x".
                            for (String header : wwwAuthHeaders) {
                                // Split the header at each Digest/Basic scheme outside quoted strings.
                                ArrayList<Integer> starts = new ArrayList<>();
                                int headerLength = header.length();
                                boolean inQuotes = false;
                                boolean escaped = false;
                                for (int pos = 0; pos < headerLength; pos++) {
                                    char ch = header.charAt(pos);
                                    if (escaped) {
                                        escaped = false;
                                    } else if (inQuotes && ch == '\\') {
                                        escaped = true;
                                    } else {
                                        if (ch == '"') {
                                            inQuotes = !inQuotes;
                                        }
                                        // A scheme can start only at position 0 or after an
                                        // unquoted comma, skipping over commas and whitespace.
                                        if (!inQuotes && (pos == 0 || ch == ',')) {
                                            int schemeStart;
                                            for (schemeStart = pos; schemeStart < header.length()
                                                    && (header.charAt(schemeStart) == ',' || CharUtils.isWhitespace(header.charAt(schemeStart))); schemeStart++) {}
                                            if (header.regionMatches(true, schemeStart, "Digest ", 0, 7)
                                                    || header.regionMatches(true, schemeStart, "Basic ", 0, 6)) {
                                                starts.add(schemeStart);
                                            }
                                        }
                                    }
                                }
                                List parts;
                                // With no Digest or Basic start found, the whole value is one
                                // challenge. Otherwise any text before the first start, such as a
                                // leading Bearer challenge, is dropped.
                                if (starts.isEmpty()) {
                                    parts = CollectionUtils.listOf(header);
                                } else {
                                    ArrayList<String> pieces = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(starts, 10));
                                    parts = pieces;
                                    int size = starts.size();
                                    int index = 0;
                                    int cursor = 0;
                                    while (cursor < size) {
                                        Object item = starts.get(cursor);
                                        cursor++;
                                        int nextIndex = index + 1;
                                        int start = ((Number) item).intValue();
                                        Number next = (Integer) ListUtils.getOrNull(starts, nextIndex);
                                        int end;
                                        if (next != null) {
                                            // Trim separators and whitespace before the next challenge.
                                            for (end = next.intValue(); end > start; end--) {
                                                int previous = end - 1;
                                                if (header.charAt(previous) != ',' && !CharUtils.isWhitespace(header.charAt(previous))) {
                                                    break;
                                                }
                                            }
                                        } else {
                                            end = header.length();
                                        }
                                        // The last challenge runs to the end of the value without
                                        // trimming.
                                        pieces.add(header.substring(start, end));
                                        index = nextIndex;
                                    }
                                }
                                MutableCollectionUtils.addAllTo(parts, challenges);
                            }
                            
                            // With BASIC configured, any Basic challenge is answered with Basic
                            // credentials; otherwise Digest is tried, even under BASIC.
                            if (config.authType.equals("BASIC") && !challenges.isEmpty()) {
                                for (String challenge : challenges) {
                                    String trimmed = StringUtils.trimStart(challenge).toString();
                                    if (RegexUtils.startsWith(trimmed, "Basic", true)) {
                                        newAuthHeader = basicAuthorization();
                                        break resolve;
                                    }
                                }
                            }
                            
                            // Parse the Digest challenges and pick the highest-ranked one.
                            Iterator digestIterator = DigestAuth.usableChallenges(challenges).iterator();
                            
                            // Picks the challenge with the highest algorithmId; on a tie the
                            // earlier one stays, because the comparison is strict.
                            Map bestChallenge = null;
                            if (digestIterator.hasNext()) {
                                Object current = digestIterator.next();
                                if (!digestIterator.hasNext()) {
                                    bestChallenge = (Map) current;
                                } else {
                                    int bestScore = DigestAuth.algorithmId((Map) current);
                                    do {
                                        Object candidate = digestIterator.next();
                                        int candidateScore = DigestAuth.algorithmId((Map) candidate);
                                        if (bestScore < candidateScore) {
                                            current = candidate;
                                            bestScore = candidateScore;
                                        }
                                    } while (digestIterator.hasNext());
                                    bestChallenge = (Map) current;
                                }
                            }
                            
                            if (bestChallenge != null) {
                                DigestState state = digestChallenge;
                                // The cached state, with its running nonce count, is kept only if
                                // the nonce is unchanged and the challenge is not marked
                                // stale=true; otherwise a new state replaces it.
                                boolean needsNew = state == null ||
                                    !SharedUtils.objectsEqualNullSafe(state.challenge.get("nonce"), bestChallenge.get("nonce")) ||
                                    RegexUtils.equalsIgnoreCase((String) bestChallenge.get("stale"), "true");
                                
                                if (needsNew) {
                                    state = new DigestState(bestChallenge);
                                }
                                digestChallenge = state;
                                
                                newAuthHeader = buildDigestAuthorization(state, method, currentUrl);
                            } else {
                                newAuthHeader = null;
                            }
                        } else {
                            newAuthHeader = null;
                        }
                    }
                    
                    // A resolved header uses up one attempt and resends the request, which passes
                    // through the throttle again.
                    if (newAuthHeader != null) {
                        response.close();
                        authHeader = newAuthHeader;
                        authAttempts++;
                        continue;
                    }
                    return response;
                }
                
                // A 403 to the first Digest attempt discards the cached challenge and resends
                // without credentials, expecting a fresh 401 challenge; this uses up one auth
                // attempt.
                if (code == 403 && authAttempts == 0 && authHeader != null && 
                    RegexUtils.startsWith(authHeader, "Digest ", false) && digestChallenge != null) {
                    digestChallenge = null;
                    response.close();
                    authHeader = null;
                    authAttempts++;
                    continue;
                }
                
                String retryAfter = response.header("Retry-After");
                // A 429 is always retryable; a 503 or 403 only with a non-blank Retry-After.
                boolean isRetryable = code == 429 || 
                    (code == 503 && retryAfter != null && !StringUtils.isBlank(retryAfter)) || 
                    (code == 403 && retryAfter != null && !StringUtils.isBlank(retryAfter));
                
                // Allows up to two throttled retries per call. A 403 without Retry-After is
                // retried once, and only on the first attempt before any auth retry.
                if (isRetryable && retryCount < 2 || code == 403 && retryAfter == null && retryCount == 0 && authAttempts == 0) {
                    synchronized (throttle.lock) {
                        // Pace all requests for the next 30 seconds.
                        throttle.pausedUntil = ((Number) throttle.clock.invoke()).longValue() + 30000L;
                    }
                    
                    int jitter = ThreadLocalRandom.current().nextInt(300);
                    Long retryAfterSeconds = null;
                    if (retryAfter != null) {
                        String trimmed = StringUtils.trim(retryAfter).toString();
                        if (trimmed != null) {
                            // Only a number of seconds is parsed; an HTTP-date value gives null
                            // and falls back to the linear delay.
                            retryAfterSeconds = RegexUtils.parseLongOrNull(10, trimmed);
                        }
                    }
                    
                    long retryDelayMs;
                    if (retryAfterSeconds != null) {
                        // Example: Retry-After 5 gives 5000 ms plus 0-299 ms of jitter; 0 is
                        // raised to 1000 and 60 is capped at 20000. Without a number, the delay is
                        // 1500 ms on the first retry and 3000 ms on the second, plus jitter.
                        retryDelayMs = MathUtils.clampLong(retryAfterSeconds * 1000L, 1000L, 20000L) + MathUtils.clampInt(jitter, 0, 299);
                    } else {
                        retryDelayMs = 1500L * (retryCount + 1) + MathUtils.clampInt(jitter, 0, 299);
                    }
                    
                    synchronized (trafficLock) {
                        // startTime records when the retry is due, and the current in-flight count
                        // is published with it.
                        ElapsedStateHolder.startTime = System.currentTimeMillis() + retryDelayMs;
                        ElapsedStateHolder.publish(active.get());
                    }
                    retryCount++;
                    String throttleMessage = "WEBDAV HTTP " + response.code() + " throttled retry=" + retryCount + "/2 delay=" + retryDelayMs + "ms url=" + currentUrl;
                    try {
                        Log.w("RemoteTraffic", throttleMessage);
                    } catch (Throwable logFailure) {
                        // Logging failures are ignored.
                    }
                    response.close();
                    // A Digest header is rebuilt so the resend carries a new nc and cnonce; a
                    // Basic header is reused as is.
                    if (!authGloballySuppressed && authHeader != null && 
                        RegexUtils.startsWith(authHeader, "Digest ", false) && digestChallenge != null) {
                        authHeader = authorizationHeader(currentUrl, method);
                    }
                    sleeper.invoke(retryDelayMs);
                    continue;
                }
                
                // Only GET and HEAD follow redirects, up to five per call; a 3xx without a usable
                // Location is returned as is.
                if (redirectCodes.contains(code) && redirectCount < 5 && idempotentMethods.contains(method)) {
                    String locationHeader = response.header("Location");
                    
                    HttpUrl nextUrl = null;
                    if (locationHeader != null) {
                        // resolve returns null when Location cannot form an http or https URL, for
                        // example a mailto: target.
                        nextUrl = currentUrl.resolve(locationHeader);
                    }
                    
                    if (nextUrl == null) {
                        return response;
                    }
                    
                    // Refuse https->http downgrades.
                    String refusal = null;
                    if (currentUrl.isHttps() && !nextUrl.isHttps()) {
                        refusal = "拒绝 https→http 降级 WebDAV 重定向";
                    }
                    
                    if (refusal != null) {
                        response.close();
                        throw new ReaderException(OtherError.INSTANCE, refusal, null, 4, null);
                    }
                    
                    // A change of host or port counts as a new origin, so http to https on the
                    // same host with default ports, 80 to 443, is a change too.
                    boolean hostChanged = !SharedUtils.objectsEqualNullSafe(nextUrl.host(), currentUrl.host()) || 
                        nextUrl.port() != currentUrl.port();
                    
                    response.close();
                    redirectCount++;
                    
                    // Once the host changes, credentials and challenge answers are dropped for the
                    // rest of the call, even if a later hop returns to the first host.
                    if (hostChanged) {
                        authGloballySuppressed = true;
                        authHeader = null;
                    } else if (authGloballySuppressed) {
                        authHeader = null;
                    } else {
                        // On the same host, the header is recomputed for the new URL because the
                        // Digest uri covers its path and query.
                        authHeader = authorizationHeader(nextUrl, method);
                    }
                    
                    currentUrl = nextUrl;
                    // Each hop gets a fresh allowance of 401 answers.
                    authAttempts = 0;
                    continue;
                }
                
                // A nextnonce in Authentication-Info replaces the cached nonce so the next request
                // uses it; the new DigestState keeps the other challenge parameters.
                String authenticationInfo = response.header("Authentication-Info");
                if (authenticationInfo != null) {
                    Map params = DigestAuth.parseDigestParams(authenticationInfo);
                    String nextNonce = (String) params.get("nextnonce");
                    DigestState state = digestChallenge;
                    
                    if (nextNonce != null && state != null) {
                        Map updatedChallenge;
                        Map challengeMap = state.challenge;
                        // An empty challenge map becomes a map holding only the nonce.
                        if (challengeMap.isEmpty()) {
                            updatedChallenge = Collections.singletonMap("nonce", nextNonce);
                        } else {
                            Map mutable = new LinkedHashMap<>(challengeMap);
                            mutable.put("nonce", nextNonce);
                            updatedChallenge = mutable;
                        }
                        DigestState newState = new DigestState(updatedChallenge);
                        digestChallenge = newState;
                    }
                }
                
                // A 2xx reply resets the shared traffic state; failures returned here leave it
                // unchanged.
                if (response.isSuccessful()) {
                    ElapsedStateHolder.reset();
                }
                
                return response;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns for any 2xx and throws a ReaderException for anything else: AuthFailedError for 401
     * and 403, RemoteFileMissing for 404, OtherError otherwise. The message includes
     * describeFailure, which reads part of the body.
     */
    public static void checkResponse(Response response) throws ReaderException {
        boolean isSuccessful = response.isSuccessful();
        int code = response.code();
        if (isSuccessful || code == 206) {
            return;
        }
        
        if (code == 401 || code == 403) {
            String msg = "认证失败（HTTP " + code + "）" + describeFailure(response);
            throw new ReaderException(AuthFailedError.INSTANCE, msg, null, 4, null);
        }
        
        if (code == 404) {
            String msg = "远端不存在（HTTP 404）" + describeFailure(response);
            throw new ReaderException(RemoteFileMissing.INSTANCE, msg, null, 4, null);
        }
        
        String msg = "HTTP " + code + describeFailure(response);
        throw new ReaderException(OtherError.INSTANCE, msg, null, 4, null);
    }

    /**
     * Summarises a failed response for error messages: WWW-Authenticate values cut to 120
     * characters, Retry-After, and a body excerpt, joined with ； after a leading ｜. Example: a 503
     * with Retry-After 10 and body <h1>Busy</h1> gives ｜Retry-After: 10；响应: <h1>Busy</h1>. A 2xx
     * reply gives an empty string.
     */
    public static String describeFailure(Response response) {
        int code = response.code();
        boolean isSuccessful = 200 <= code && code < 300;
        if (isSuccessful) {
            return "";
        }
        
        ArrayList<String> parts = new ArrayList<>();
        Headers headers = response.headers();
        Iterable<String> authHeaders = headers.values("WWW-Authenticate");
        
        for (String header : authHeaders) {
            parts.add("WWW-Authenticate: ".concat(StringUtils.truncate(120, header)));
        }
        
        String retryAfter = response.header("Retry-After");
        if (retryAfter != null) {
            parts.add("Retry-After: ".concat(retryAfter));
        }
        
        // The first 1 KiB of the body, whitespace collapsed; read failures are skipped.
        Object bodySnippet;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                InputStream stream = body.byteStream();
                byte[] buffer = new byte[1024];
                int bytesRead = 0;
                // Loops because a single read may return fewer bytes than requested.
                while (bytesRead < 1024) {
                    int read = stream.read(buffer, bytesRead, (1024 - bytesRead));
                    if (read < 0) {
                        break;
                    }
                    bytesRead += read;
                }
                
                if (bytesRead != 0) {
                    MediaType contentType = body.contentType();
                    Charset charset;
                    // Uses the charset from Content-Type when present, else UTF-8.
                    if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                        charset = Charsets.UTF_8;
                    }
                    String rawText = new String(buffer, 0, bytesRead, charset);
                    
                    Pattern whitespacePattern = Pattern.compile("\\s+");
                    Matcher matcher = whitespacePattern.matcher(rawText);
                    String collapsed = matcher.replaceAll(" ");
                    // Runs of whitespace become single spaces, then the trimmed text is cut to 280
                    // characters; an excerpt that ends up empty is omitted.
                    String truncated = StringUtils.truncate(280, StringUtils.trim(collapsed).toString());
                    bodySnippet = truncated;
                    if (truncated.length() == 0) {
                        bodySnippet = null;
                    }
                } else {
                    bodySnippet = null;
                }
            } else {
                bodySnippet = null;
            }
        } catch (Throwable e) {
            // A read failure is kept as a Result.Failure and then treated as no excerpt.
            bodySnippet = new Result.Failure(e);
        }
        String snippet = (String) (!(bodySnippet instanceof Result.Failure) ? bodySnippet : null);
        
        if (snippet != null) {
            parts.add("响应: " + snippet);
        }
        
        return parts.isEmpty() ? "" : "｜" + ListUtils.joinToString(parts, "；", null, null, null, 62);
    }

    public static ContentRange parseContentRange(String header) {
        Long missing = null;
        if (header != null) {
            Pattern pattern = Pattern.compile("(?i)^bytes\\s+(\\d+)-(\\d+)/(\\d+|\\*)$");
            String trimmed = StringUtils.trim(header).toString();
            Matcher matcher = pattern.matcher(trimmed);
            RegexMatch match;
            if (!matcher.matches()) {
                match = null;
            } else {
                match = new RegexMatch(matcher, trimmed);
            }
            if (match != null) {
                // Digit runs beyond the range of a long make parseLong throw
                // NumberFormatException.
                Long start = Long.parseLong(match.groupValues().get(1));
                Long end = Long.parseLong(match.groupValues().get(2));
                Object totalGroup = match.groupValues().get(3);
                // "*" means the total length is unknown.
                String totalText = (String) (SharedUtils.objectsEqualNullSafe((String) totalGroup, "*") ? null : totalGroup);
                Long total = totalText != null ? Long.valueOf(Long.parseLong(totalText)) : missing;
                return new ContentRange(start, end, total);
            }
            Pattern unsatisfiedPattern = Pattern.compile("(?i)^bytes\\s+\\*/(\\d+)$");
            String trimmedAgain = StringUtils.trim(header).toString();
            Matcher unsatisfiedMatcher = unsatisfiedPattern.matcher(trimmedAgain);
            RegexMatch unsatisfiedMatch;
            if (!unsatisfiedMatcher.matches()) {
                unsatisfiedMatch = null;
            } else {
                unsatisfiedMatch = new RegexMatch(unsatisfiedMatcher, trimmedAgain);
            }
            if (unsatisfiedMatch != null) {
                return new ContentRange(null, null, Long.parseLong(unsatisfiedMatch.groupValues().get(1)));
            }
        }
        return null;
    }

    /**
     * Copies the stream into a byte array of at most limit bytes and throws as soon as more
     * arrive; it does not close the stream.
     */
    public static byte[] readLimited(InputStream stream, int limit) throws IOException, ReaderException {
        // The initial capacity is capped at 64 KiB, and the output grows as needed.
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(limit, 65536));
        // Reading up to one byte more than the limit detects an oversized body.
        int cap = limit + 1;
        int bufferSize = Math.min(16384, cap);
        byte[] buffer = new byte[bufferSize];
        int total = 0;
        while (true) {
            // Never asks for more than cap - total, so at most one byte past the limit is ever
            // read. Example: limit 5 gives cap 6; after 5 bytes it asks for 1 more, and receiving
            // that byte makes total 6 and throws.
            int read = stream.read(buffer, 0, Math.min(bufferSize, cap - total));
            if (read < 0) {
                break;
            }
            total += read;
            if (total > limit) {
                throw new ReaderException(OtherError.INSTANCE, "Range 响应超过请求长度", null, 4, null);
            }
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
