/*
 * Builds the value of an HTTP Digest Authorization header from WWW-Authenticate challenges.
 * usableChallenges turns raw challenge strings into maps with parseDigestParams and keeps those
 * that pass algorithmId and supportsAuthQop. buildDigestHeader then takes one such map plus
 * credentials, nc and cnonce, resolves the algorithm with parseAlgorithm, hashes with hexDigest
 * and quotes values with escapeQuoted. Every method is static and no state is shared between
 * calls.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Digest 认证（HTTP Digest Authentication）的参数解析与响应头构造。
 *
 * <p>服务器以 401 + WWW-Authenticate: Digest 参数（realm/nonce/qop/algorithm/opaque 等）回应，
 * 客户端再用这些参数加上用户名密码算出 response 摘要，带回请求的 Authorization: Digest 头。
 *
 * <p>核心公式：
 * <pre>
 *   HA1 = H(username:realm:password)              // "无会话"变体
 *   HA1' = H(HA1:nonce:cnonce)                    // MD5-SESS / SHA-xxx-SESS 变体
 *   HA2 = H(method:uri)
 *   response = H(HA1 : nonce : HA2)               // qop 未协商时
 *   response = H(HA1 : nonce : nc : cnonce : qop : HA2)  // qop=auth 时
 * </pre>
 * 其中 H() = 指定算法的 hash（MD5 / SHA-256 / SHA-512/256），算出的十六进制字串。
 *
 * <p>{@code escapeQuoted()} 只处理双引号和反斜杠。
 */
public final class DigestAuth {
   public static final DigestAuth INSTANCE = new DigestAuth();

   /**
    * Returns "Digest " followed by comma-separated parameters, or an empty string when the
    * challenge has no nonce. An unknown algorithm is passed to Failures.fail, and null is returned
    * if that call returns. nc and cnonce are used exactly as given.
    */
   public static String buildDigestHeader(
      String method,
      String uri,
      Map<String, String> challenge,
      String username,
      String password,
      String nc,
      String cnonce
   ) throws IOException, NoSuchAlgorithmException {
      String realm = challenge.get("realm");
      if (realm == null) {
         // A missing realm becomes empty, so HA1 still hashes a string such as "alice::secret".
         realm = "";
      }

      String nonce = challenge.get("nonce");
      if (nonce == null) {
         // Without a nonce no response can be computed, so the caller gets an empty string instead
         // of an exception.
         return "";
      } else {
         String algorithmToken = challenge.get("algorithm");
         if (algorithmToken == null) {
            // An absent algorithm means MD5, and the header then names algorithm=MD5 explicitly.
            algorithmToken = "MD5";
         }

         ValuePair algInfo = parseAlgorithm(algorithmToken);
         if (algInfo == null) {
            Failures.fail("不支持 Digest algorithm=" + algorithmToken);
            return null;
         } else {
            String algorithm = (String) algInfo.first;
            boolean useSess = (Boolean) algInfo.second;
            // 取服务器 qop 列表中第一个 auth 项（统一为小写）
            String qop = null;
            // Only the token "auth", matched case-insensitively after trimming, is taken. For
            // example qop "auth-int, Auth" yields "auth". A list without it leaves qop null, and
            // the short response form without nc and cnonce is used.
            String qopHeader = challenge.get("qop");
            if (qopHeader != null) {
               List tokens = StringExt.split(qopHeader, new char[]{','}, 6);
               ArrayList trimmed = new ArrayList(CollectionExt.sizeOrDefault(tokens, 10));
               for (Object token : tokens) {
                  trimmed.add(StringExt.trim((String) token).toString());
               }

               String authToken = null;
               for (int i = 0; i < trimmed.size(); i++) {
                  if (RegexUtils.equalsIgnoreCase((String) trimmed.get(i), "auth")) {
                     authToken = (String) trimmed.get(i);
                     break;
                  }
               }

               if (authToken != null) {
                  qop = authToken.toLowerCase(Locale.ROOT);
               }
            }

            String opaque = challenge.get("opaque");
            Charset challengeCharset;
            // Credentials are encoded as UTF-8 only when the charset parameter equals "UTF-8"
            // ignoring case; otherwise ISO-8859-1 is used.
            if (RegexUtils.equalsIgnoreCase(challenge.get("charset"), "UTF-8")) {
               challengeCharset = TextCharsets.UTF_8;
            } else {
               challengeCharset = TextCharsets.ISO_8859_1;
            }

            if (ObjectChecks.areEqual(challengeCharset, TextCharsets.UTF_8)) {
               // Under UTF-8 the username and password are NFC-normalized, so composed and
               // decomposed forms of the same text hash alike. The normalized username is also
               // what the header carries.
               username = Normalizer.normalize(username, Normalizer.Form.NFC);
            }

            String ha1 = hexDigest(
               username + ':' + realm + ':'
                  + (ObjectChecks.areEqual(challengeCharset, TextCharsets.UTF_8) ? Normalizer.normalize(password, Normalizer.Form.NFC) : password),
               algorithm,
               challengeCharset
            );
            // Session variants rehash HA1 with nonce and cnonce, so cnonce must be supplied for
            // them even when qop is absent.
            if (useSess) {
               ha1 = hexDigest(ha1 + ':' + nonce + ':' + cnonce, algorithm, TextCharsets.ISO_8859_1);
            }

            // HA2 and the response inputs are encoded as ISO-8859-1; HA1 is already lowercase hex
            // at this point.
            String ha2 = hexDigest(method + ':' + uri, algorithm, TextCharsets.ISO_8859_1);
            String response;
            if (qop != null) {
               response = hexDigest(
                  ha1 + ':' + nonce + ':' + nc + ':' + cnonce + ':' + qop + ':' + ha2, algorithm, TextCharsets.ISO_8859_1
               );
            } else {
               response = hexDigest(ha1 + ':' + nonce + ':' + ha2, algorithm, TextCharsets.ISO_8859_1);
            }

            List parts = new ArrayList();
            parts.add("username=\"" + escapeQuoted(username) + '"');
            parts.add("realm=\"" + escapeQuoted(realm) + '"');
            parts.add("nonce=\"" + escapeQuoted(nonce) + '"');
            parts.add("uri=\"" + escapeQuoted(uri) + '"');
            // The server's token is echoed verbatim, so "sha-256" stays lowercase rather than
            // becoming the normalized digest name.
            parts.add("algorithm=" + algorithmToken);
            if (qop != null) {
               parts.add("qop=" + qop);
               parts.add("nc=" + nc);
               parts.add("cnonce=\"" + escapeQuoted(cnonce) + '"');
            } else if (useSess) {
               parts.add("cnonce=\"" + escapeQuoted(cnonce) + '"');
            }

            if (opaque != null) {
               parts.add("opaque=\"" + escapeQuoted(opaque) + '"');
            }

            // The response is hex, so it needs no escaping. Parts keep insertion order, so
            // response always comes last.
            parts.add("response=\"" + response + '"');
            String joined = IterableExt.joinToString(parts, ", ", null, null, null, 62);
            return "Digest " + joined;
         }
      }
   }

   /**
    * The Digest challenges among the WWW-Authenticate challenges, parsed, that this client can
    * answer: with a nonce, a known algorithm and qop "auth" or none.
    */
   public static List<Map<String, String>> usableChallenges(List<String> challenges) {
      List<Map<String, String>> usable = new ArrayList<>();
      for (String challenge : challenges) {
         // A case-insensitive prefix test on the trimmed string skips other schemes such as Basic.
         if (!RegexUtils.startsWith(StringExt.trim(challenge).toString(), "Digest", true)) {
            continue;
         }
         Map<String, String> params = parseDigestParams(challenge);
         // Each kept map passes the same checks buildDigestHeader relies on, so it cannot reach
         // that method's empty-nonce or unknown-algorithm paths.
         if (params.get("nonce") != null && algorithmId(params) != 0 && supportsAuthQop(params)) {
            usable.add(params);
         }
      }
      return usable;
   }

   /**
    * Reads auth-params from left to right. Keys made of letters, digits, '-' or '_' are
    * lowercased. A value is either a quoted string with backslash escapes or bare text up to the
    * next comma, trimmed. Parsing stops at the first malformed spot and returns what was read so
    * far. A repeated key keeps its first position but takes the later value.
    */
   public static LinkedHashMap<String, String> parseDigestParams(String headerValue) {
      // Strips a leading "Digest" and the whitespace after it, ignoring case; input without that
      // prefix is parsed as it is.
      String body = Pattern.compile("(?i)^Digest\\s+").matcher(StringExt.trim(headerValue).toString()).replaceFirst("");
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      int i = 0;

      while (true) {
         // Skips whitespace and commas between parameters, so empty list items such as ",," are
         // tolerated.
         while (i < body.length() && (CharExt.isWhitespace(body.charAt(i)) || body.charAt(i) == ',')) {
            i++;
         }

         int keyStart = i;

         while (i < body.length() && (Character.isLetterOrDigit(body.charAt(i)) || body.charAt(i) == '-' || body.charAt(i) == '_')) {
            i++;
         }

         // No key character here means end of input or a stray symbol such as "=x", and parsing
         // ends.
         if (i == keyStart) {
            return params;
         }

         String key = body.substring(keyStart, i).toLowerCase(Locale.ROOT);

         while (i < body.length() && CharExt.isWhitespace(body.charAt(i))) {
            i++;
         }

         // A key without '=', such as a bare "stale", also ends parsing, and that key is dropped.
         if (i >= body.length() || body.charAt(i) != '=') {
            return params;
         }

         i++;

         while (i < body.length() && CharExt.isWhitespace(body.charAt(i))) {
            i++;
         }

         String value;
         if (i < body.length() && body.charAt(i) == '"') {
            i++;
            StringBuilder sb = new StringBuilder();

            while (i < body.length()) {
               char c = body.charAt(i++);
               // A backslash takes the next character literally, so "a\"b" yields a"b. A backslash
               // at the very end is kept as is.
               if (c == '\\' && i < body.length()) {
                  sb.append(body.charAt(i++));
               } else {
                  // An unterminated quoted value takes the rest of the body.
                  if (c == '"') {
                     break;
                  }

                  sb.append(c);
               }
            }

            value = sb.toString();
         } else {
            int valueStart = i;

            // For example "nonce=abc , qop=auth" gives nonce "abc" once the value is trimmed.
            while (i < body.length() && body.charAt(i) != ',') {
               i++;
            }

            value = StringExt.trim(body.substring(valueStart, i)).toString();
         }

         params.put(key, value);
      }
   }

   /**
    * Returns true when qop is absent or when any comma-separated item trims to "auth" ignoring
    * case. "auth-int" alone returns false.
    */
   public static boolean supportsAuthQop(Map<String, String> challenge) {
      String qop = challenge.get("qop");
      if (qop == null) {
         return true;
      } else {
         List parts = StringExt.split(qop, new char[]{','}, 6);
         if (parts.isEmpty()) {
            return false;
         } else {
            Iterator iterator = parts.iterator();

            while (iterator.hasNext()) {
               String part = (String) iterator.next();
               if (RegexUtils.equalsIgnoreCase(StringExt.trim(part).toString(), "auth")) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Backslashes are doubled before quotes are escaped. In the reverse order, a"b would become
    * a\\"b instead of a\"b.
    */
   public static String escapeQuoted(String value) {
      String escaped = RegexUtils.replaceLiteral(value, "\\", "\\\\", false);
      return RegexUtils.replaceLiteral(escaped, "\"", "\\\"", false);
   }

   /**
    * Maps a token, ignoring case, to a pair of JCA digest name and session flag. Both
    * "SHA-512/256" and "SHA-512-256" spellings are accepted; for example "sha-256-sess" gives
    * ("SHA-256", true). Unknown tokens give null.
    */
   public static ValuePair parseAlgorithm(String token) {
      switch (token.toUpperCase(Locale.ROOT)) {
         case "MD5":
            return new ValuePair("MD5", Boolean.FALSE);
         case "MD5-SESS":
            return new ValuePair("MD5", Boolean.TRUE);
         case "SHA-256":
            return new ValuePair("SHA-256", Boolean.FALSE);
         case "SHA-256-SESS":
            return new ValuePair("SHA-256", Boolean.TRUE);
         case "SHA-512/256":
         case "SHA-512-256":
            return new ValuePair("SHA-512/256", Boolean.FALSE);
         case "SHA-512/256-SESS":
         case "SHA-512-256-SESS":
            return new ValuePair("SHA-512/256", Boolean.TRUE);
         default:
            return null;
      }
   }

   /**
    * Returns 0 for an unsupported algorithm, 1 for MD5, 2 for SHA-256 and 3 for SHA-512/256.
    * Session variants share their base id, and a missing algorithm counts as MD5 and gives 1.
    */
   public static int algorithmId(Map<String, String> challenge) {
      String algorithmToken = challenge.get("algorithm");
      if (algorithmToken == null) {
         algorithmToken = "MD5";
      }

      ValuePair algInfo = parseAlgorithm(algorithmToken);
      String algorithm;
      if (algInfo != null) {
         algorithm = (String) algInfo.first;
      } else {
         algorithm = null;
      }

      int id;
      if (algorithm != null) {
         switch (algorithm) {
            case "MD5":
               id = 1;
               break;
            case "SHA-256":
               id = 2;
               break;
            case "SHA-512/256":
               id = 3;
               break;
            default:
               id = 0;
         }
      } else {
         id = 0;
      }

      return id;
   }

   /**
    * Writes each byte as two lowercase hex digits, with negative bytes masked, so MD5 gives 32
    * characters and both SHA variants give 64. MessageDigest.getInstance throws
    * NoSuchAlgorithmException if the runtime lacks the algorithm.
    */
   public static String hexDigest(String input, String algorithm, Charset charset) throws IOException, NoSuchAlgorithmException {
      byte[] hash = MessageDigest.getInstance(algorithm).digest(input.getBytes(charset));
      StringBuilder builder = new StringBuilder();
      for (byte b : hash) {
         builder.append(String.format("%02x", b));
      }
      return builder.toString();
   }
}
