/*
 * Fetches OPDS catalogue resources over OkHttp with one set of credentials per client, checking
 * them once in the constructor and applying them per request. The constructor validates the base
 * URL and resolves its host to learn whether any address is non-public. It builds a client with
 * redirects off and an OpdsHostDns, and rejects bad header names, line breaks in secrets, and
 * cleartext credentials to public hosts unless allowed. fetch$default runs a loop of hops: it
 * sends the request, answers one Digest challenge per hop, follows up to five redirects itself
 * with scheme checks, and hands the final response to readResponse, which caps and decodes the
 * body. The nonce counter and the random source are shared by all fetches on one instance.
 */
package unnamed;

import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.net.URI;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public final class OpdsClient {
   // Header names that custom credentials may not override
   public static final Set SENSITIVE_HEADERS = mk.v0(new String[]{"authorization", "cookie", "host", "content-length", "connection", "proxy-authorization"});
   public final String baseUrl;
   public final Credentials auth;
   /**
    * Upper bound on decoded response bytes, fixed at 8388608 (8 MiB); the constructor requires
    * 1..64 MiB, and readResponse enforces the bound.
    */
   public final int maxResponseBytes;
   public final boolean allowCleartext;
   public final Origin baseUrlParts;
   public final String host;
   public final Dns dns;
   /**
    * Source of the Digest nonce count; it is shared by every fetch on this client, so counts keep
    * rising across requests.
    */
   public final AtomicInteger nonceCounter;
   public final SecureRandom random;
   public final OkHttpClient client;

   public OpdsClient(String baseUrl, Credentials auth, OkHttpClient baseClient, boolean allowCleartext) throws UnknownHostException {
      Dns baseDns = baseClient.dns();
      this.baseUrl = baseUrl;
      this.auth = auth;
      this.maxResponseBytes = 8388608;
      this.allowCleartext = allowCleartext;
      // The base URL must parse as an HTTP(S) origin; the host and scheme checks below read from
      // it.
      Origin origin = AppUtils.parseHttpOrigin(baseUrl);
      if (origin == null) {
         Preconditions.fail("OPDS 根地址不是安全的 HTTP(S) URL");
         throw null;
      }
      this.baseUrlParts = origin;
      this.host = this.baseUrlParts.host;
      this.dns = baseDns;
      // The host is resolved once, here, and the lookup may throw UnknownHostException; the
      // answers only decide whether any address is non-public.
      List addresses = this.dns.lookup(this.host);
      // True when the catalog host resolves to at least one non-public address
      boolean isPrivateNetworkSeed = false;
      for (Object address : addresses) {
         if (AppUtils.isNonPublicAddress((InetAddress) address)) {
            isPrivateNetworkSeed = true;
            break;
         }
      }

      this.nonceCounter = new AtomicInteger();
      this.random = new SecureRandom();
      OkHttpClient.Builder builder = baseClient.newBuilder();
      // Redirects are off so fetch$default follows them itself, checking scheme changes and
      // sending credentials only to the base origin.
      builder.followRedirects(false);
      builder.followSslRedirects(false);
      OpdsHostDns privateDns = new OpdsHostDns(this.dns, this.host, isPrivateNetworkSeed);
      builder.dns(privateDns);
      this.client = builder.build();
      Credentials credentials = this.auth;
      if (credentials instanceof HeaderCredentials) {
         String headerName = ((HeaderCredentials) credentials).name;
         // A custom header name must be one or more HTTP token characters.
         Pattern pattern = Pattern.compile("[A-Za-z0-9!#$%&'*+.^_`|~-]+");
         if (!pattern.matcher(headerName).matches()) {
            Preconditions.fail("自定义认证 header 名无效");
            throw null;
         }

         // Names are compared in lower case because HTTP header names are case-insensitive, so
         // Cookie and COOKIE are both refused.
         String lowerName = headerName.toLowerCase(Locale.ROOT);
         if (SENSITIVE_HEADERS.contains(lowerName)) {
            Preconditions.failOverride("不允许覆盖 ".concat(headerName));
            throw null;
         }
      }

      // Each credential type yields the secret to check; NoAuth yields an empty string, and any
      // other type fails.
      credentials = this.auth;
      String secret;
      if (credentials instanceof BasicCredentials) {
         secret = ((BasicCredentials) credentials).password;
      } else if (credentials instanceof DigestCredentials) {
         secret = ((DigestCredentials) credentials).password;
      } else if (credentials instanceof BearerToken) {
         secret = ((BearerToken) credentials).token;
      } else if (credentials instanceof HeaderCredentials) {
         secret = ((HeaderCredentials) credentials).value;
      } else {
         if (!Intrinsics.areEqual(credentials, NoAuth.INSTANCE)) {
            Preconditions.fail();
            throw null;
         }

         secret = "";
      }

      // A CR or LF in the secret could end the header line it is sent in and start another, so
      // either one is refused.
      if (StringsKt.contains(secret, '\r', false) || StringsKt.contains(secret, '\n', false)) {
         Preconditions.fail("OPDS 认证信息包含非法换行");
         throw null;
      }
      // Credentials over plain HTTP need allowCleartext unless the host resolved to a non-public
      // address; NoAuth and HTTPS bases always pass this check.
      if (!this.baseUrlParts.scheme.equals("https") && !Intrinsics.areEqual(this.auth, NoAuth.INSTANCE) && !this.allowCleartext && !isPrivateNetworkSeed) {
         Preconditions.fail("HTTP OPDS 仅允许向内网地址发送认证信息；公网明文需勾选允许");
         throw null;
      }
      int limit = this.maxResponseBytes;
      // The accepted range is 1 through 67108864 bytes (64 MiB); 67108865 is the first value
      // refused.
      if (1 > limit || limit >= 67108865) {
         Preconditions.fail("OPDS 响应上限必须在 1B..64MiB");
         throw null;
      }
   }

   /**
    * fetch as the Kotlin callers (ApiClient, OpdsFeedLoader) call it: the default-argument form,
    * e.g. mask 30 for a GET of url with the catalogue Accept list.
    */
   public static OpdsFetchResult fetch(OpdsClient opdsClient, String url, String body, int mask) {
      return fetch$default(opdsClient, url, body, mask);
   }

   /**
    * Bits of mask choose defaults: 1 replaces url with the base URL, 8 selects the catalogue
    * Accept list, and 0x10 drops body for a GET; other bits are ignored. For example, mask 9
    * fetches the base URL with the catalogue list and POSTs body if it is non-null.
    */
   public static OpdsFetchResult fetch$default(OpdsClient opdsClient, String url, String body, int mask) {
      try {
         String requestUrl;
         if ((mask & 1) != 0) {
            requestUrl = opdsClient.baseUrl;
         } else {
            requestUrl = url;
         }

         String accept;
         if ((mask & 8) != 0) {
            accept = null;
         } else {
            accept = "image/*,*/*";
         }

         String requestBody;
         if ((mask & 0x10) != 0) {
            requestBody = null;
         } else {
            requestBody = body;
         }

         Credentials auth = opdsClient.auth;
         String baseUrl = opdsClient.baseUrl;
         NetworkGate.requireNetwork();
         // The method is fixed for every hop and also enters the Digest response.
         String method = requestBody == null ? "GET" : "POST";
         // The target is resolved against the base URL, so relative catalogue links work; an
         // unresolvable one raises an IOException.
         String currentUrl = AppUtils.resolveUrl(baseUrl, requestUrl);
         if (currentUrl == null) {
            ThrowHelper.throwIOException("OPDS 请求地址无效");
            return null;
         }

         int digestAttempted = 0;
         int redirectCount = 0;
         String digestHeader = null;
         while (true) {
            Request.Builder builder = new Request.Builder();
            builder.url(currentUrl);
            builder.header("Accept", accept == null ? "application/opds+json, application/atom+xml;profile=opds-catalog, application/atom+xml;q=0.9, application/json;q=0.8" : accept);
            // Because this header is set explicitly, OkHttp leaves gzip bodies encoded, and
            // readResponse decompresses them.
            builder.header("Accept-Encoding", "gzip");
            if (requestBody != null) {
               builder.method("POST", RequestBody.create(requestBody, MediaType.get("application/json; charset=utf-8")));
            } else {
               builder.get();
            }

            // Credentials are only sent to the catalog's own origin
            if (AppUtils.isSameOrigin(baseUrl, currentUrl) && !Intrinsics.areEqual(auth, NoAuth.INSTANCE)) {
               if (auth instanceof BasicCredentials) {
                  BasicCredentials basic = (BasicCredentials) auth;
                  Base64.Encoder encoder = Base64.getEncoder();
                  byte[] bytes = a40.n(basic.username, ":", basic.password).getBytes(Charsets.UTF_8);
                  builder.header("Authorization", "Basic " + encoder.encodeToString(bytes));
               } else if (auth instanceof BearerToken) {
                  builder.header("Authorization", "Bearer ".concat(((BearerToken) auth).token));
               } else if (auth instanceof HeaderCredentials) {
                  HeaderCredentials header = (HeaderCredentials) auth;
                  builder.header(header.name, header.value);
               } else {
                  // Digest sends no header on the first try of a hop; a header exists only after a
                  // challenge has been answered below.
                  if (!(auth instanceof DigestCredentials)) {
                     Preconditions.fail();
                     return null;
                  }

                  if (digestHeader != null) {
                     builder.header("Authorization", digestHeader);
                  }
               }
            }

            Request request = builder.build();
            OkHttpClient httpClient = opdsClient.client;
            Response response = httpClient.newCall(request).execute();
            int code = response.code();
            // One Digest retry per hop, answering the server's challenge
            if (code == 401 && auth instanceof DigestCredentials && digestAttempted == 0 && AppUtils.isSameOrigin(baseUrl, currentUrl)) {
               String challenge = null;
               // The first WWW-Authenticate value that starts with Digest, ignoring case and
               // surrounding spaces, is used.
               for (Object value : response.headers().values("WWW-Authenticate")) {
                  if (StringsKt.startsWith(StringsKt.trim((String) value).toString(), "Digest", true)) {
                     challenge = (String) value;
                     break;
                  }
               }

               // The 401 response is closed before the retry so its connection is released.
               response.close();
               if (challenge != null) {
                  DigestCredentials digest = (DigestCredentials) auth;
                  LinkedHashMap params = DigestAuth.parseDigestParams(challenge);
                  // A challenge needs a nonce and a qop that DigestAuth accepts; otherwise the
                  // header stays null and the fetch fails.
                  if (params.get("nonce") != null && DigestAuth.supportsAuthQop(params)) {
                     String algorithm = (String) params.get("algorithm");
                     // A challenge without an algorithm is treated as MD5.
                     if (algorithm == null) {
                        algorithm = "MD5";
                     }

                     if (DigestAuth.parseAlgorithm(algorithm) != null) {
                        // The nonce count is the next counter value, converted by d72.V and
                        // left-padded with '0' to at least eight characters.
                        String clientNonceCount = StringsKt.padStart(d72.V(opdsClient.nonceCounter.incrementAndGet()), 8, '0');
                        // Sixteen random bytes give a 32-character hex client nonce; %02x renders
                        // each byte, negative ones included, as two digits.
                        byte[] clientNonceBytes = new byte[16];
                        opdsClient.random.nextBytes(clientNonceBytes);
                        StringBuilder nonceBuilder = new StringBuilder();
                        for (byte value : clientNonceBytes) {
                           nonceBuilder.append(String.format("%02x", value));
                        }

                        String clientNonce = nonceBuilder.toString();
                        // The Digest uri is the raw path plus the raw query, with an empty path
                        // sent as /. A URL with path /opds and query page=2 gives /opds?page=2.
                        URI uri = new URI(currentUrl);
                        String uriPath = uri.getRawPath();
                        if (uriPath == null) {
                           uriPath = "";
                        }

                        if (uriPath.length() == 0) {
                           uriPath = "/";
                        }

                        String query = "";
                        String rawQuery = uri.getRawQuery();
                        if (rawQuery != null) {
                           query = "?".concat(rawQuery);
                        }

                        digestHeader = DigestAuth.buildDigestHeader(method, uriPath + query, params, digest.username, digest.password, clientNonceCount, clientNonce);
                     } else {
                        digestHeader = null;
                     }
                  } else {
                     digestHeader = null;
                  }

                  // A built header allows exactly one retry of the same URL. A second 401 then
                  // reaches readResponse and fails as an HTTP error.
                  if (digestHeader != null) {
                     digestAttempted = 1;
                  } else {
                     digestAttempted = 0;
                  }

                  if (digestAttempted != 0) {
                     continue;
                  }
               }

               ThrowHelper.throwIOException("OPDS Digest 认证失败或服务端挑战不受支持");
               return null;
            }

            // Every status except 3xx, plus 304, is final: 2xx and 304 are read, while 4xx and 5xx
            // fail inside readResponse.
            if (300 > code || code >= 400 || code == 304) {
               OpdsFetchResult result;
               try {
                  result = opdsClient.readResponse(requestUrl, currentUrl, response);
               } catch (Throwable e) {
                  if5.C(response, e);
                  throw e;
               }

               response.close();
               return result;
            }

            String redirect = response.header("Location");
            response.close();
            if (redirect == null) {
               ThrowHelper.throwIOException("OPDS 重定向缺少 Location");
               return null;
            }

            // Five redirects are followed; the sixth Location throws.
            redirectCount++;
            if (redirectCount > 5) {
               ThrowHelper.throwIOException("OPDS 重定向超过 5 次");
               return null;
            }

            // A relative Location is resolved against the current hop, not against the base URL.
            String next = AppUtils.resolveUrl(currentUrl, redirect);
            if (next == null) {
               ThrowHelper.throwIOException("OPDS 重定向目标无效");
               return null;
            }

            Origin current = AppUtils.parseHttpOrigin(currentUrl);
            String reason;
            if (current == null) {
               reason = "无效的当前 OPDS URL";
            } else {
               Origin target = AppUtils.parseHttpOrigin(next);
               if (target == null) {
                  reason = "重定向目标不是安全的 HTTP(S) URL";
               } else if (current.scheme.equals("https") && !target.scheme.equals("https")) {
                  reason = "拒绝 HTTPS 到 HTTP 的 OPDS 重定向";
               } else {
                  reason = null;
               }
            }

            if (reason != null) {
               ThrowHelper.throwIOException(reason);
               return null;
            }

            // The new hop starts without a Digest header, and credentials are attached only if it
            // shares the base URL's origin.
            digestHeader = null;
            currentUrl = next;
            digestAttempted = 0;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Turns a final response into an OpdsFetchResult, keeping the requested and final URLs along
    * with Content-Type, ETag and Last-Modified.
    */
   public final OpdsFetchResult readResponse(String url, String finalUrl, Response response) throws IOException {
      int code = response.code();
      ResponseBody body = response.body();
      // A 304 carries no body, so the result holds an empty byte array.
      if (code == 304) {
         return new OpdsFetchResult(url, finalUrl, code, response.header("Content-Type"), response.header("ETag"), response.header("Last-Modified"), new byte[0]);
      }

      if (response.isSuccessful()) {
         long contentLength;
         // OkHttp reports -1 for an unknown length, which passes the declared-length check; the
         // read loop still enforces the cap.
         if (body != null) {
            contentLength = body.contentLength();
         } else {
            contentLength = 0L;
         }

         int limit = this.maxResponseBytes;
         if (contentLength <= limit) {
            if (body != null) {
               InputStream stream = body.byteStream();
               String encoding = response.header("Content-Encoding");
               if (Intrinsics.areEqual(encoding != null ? StringsKt.trim(encoding).toString() : null, "gzip")) {
                  stream = new GZIPInputStream(stream);
               }

               // The initial capacity is the declared length, at least 1024 and at most the cap:
               // an unknown length (-1) gives 1024, and 5000 gives 5000.
               ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(limit, (int) (contentLength < 1024L ? 1024L : contentLength)));
               byte[] buffer = new byte[16384];
               int total = 0;
               while (true) {
                  int read = stream.read(buffer);
                  if (read < 0) {
                     return new OpdsFetchResult(url, finalUrl, response.code(), response.header("Content-Type"), response.header("ETag"), response.header("Last-Modified"), output.toByteArray());
                  }

                  // The total counts decoded bytes, so a small gzip body that expands past the cap
                  // fails; a total of exactly the cap is kept.
                  total += read;
                  if (total > limit) {
                     break;
                  }

                  output.write(buffer, 0, read);
               }

               ThrowHelper.throwIOException(vr.g("OPDS 目录响应超过 ", limit, "B 上限"));
               return null;
            }

            // A successful response without a body is an error, not an empty result.
            ThrowHelper.throwIOException("OPDS 响应没有正文");
            return null;
         }

         ThrowHelper.throwIOException(vr.g("OPDS 目录响应超过 ", limit, "B 上限"));
         return null;
      }

      // Any other status, such as 404, throws an IOException carrying the code.
      ThrowHelper.throwIOException(ou4.f(response.code(), "OPDS HTTP "));
      return null;
   }

   /**
    * The unchecked cast to T lets a checked Throwable escape without a throws clause; the method
    * never returns normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
