/*
 * Provides shared helpers for an Android app built with Compose. They classify IP addresses and
 * host strings as public or non-public, parse and resolve HTTP(S) URLs, and wrap exception
 * throwing and level-gated logging. They also lazily build and cache four Material-style vector
 * icons, and expand byte blocks stored in a back-reference compressed format. isPrivateHost feeds
 * literal addresses into isNonPublicAddress, which relies on isPrivateIpv4 for IPv4 and
 * embedded-IPv4 bytes. The icon getters read and write the mutable icon fields, and every log
 * helper consults the mutable logLevel field.
 */
package unnamed

import android.database.SQLException
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.brabenia.reader.database.AppDatabase

import java.net.InetAddress
import java.net.URI
import java.util.Locale

import kotlin.math.sqrt

/**
 * All state here lives in plain mutable fields on a singleton with no locking, so concurrent
 * callers can see a cached icon as still null and build it again.
 */
public object AppUtils {
  /**
   * Each icon field stays null until its getter first runs and then holds the built ImageVector;
   * assigning null from outside makes the next getter call rebuild it.
   */
  @JvmField
  public var volumeOffIcon: ImageVector? = null

  @JvmField
  public var settingsIcon: ImageVector? = null

  @JvmField
  public var removeIcon: ImageVector? = null

  @JvmField
  public var moreVertIcon: ImageVector? = null

  /**
   * Returns true for addresses that are not public unicast: the InetAddress category checks first,
   * then IPv6 prefix rules, then the IPv4 table in isPrivateIpv4.
   */
  @JvmStatic
  public fun isNonPublicAddress(address: InetAddress): Boolean {
    // These platform flags cover the wildcard, loopback, link-local, site-local and multicast
    // ranges for both IPv4 and IPv6, so the byte checks below only handle what they miss.
    if (address.isAnyLocalAddress ||
      address.isLoopbackAddress ||
      address.isLinkLocalAddress ||
      address.isSiteLocalAddress ||
      address.isMulticastAddress
    ) {
      return true
    }
    val bytes = address.address
    // A 16-byte array is IPv6. It is non-public if it matches a listed prefix or embeds a
    // non-public IPv4 address, and every other IPv6 address returns false.
    if (bytes.size == 16) {
      val b0 = bytes[0]
      val b1 = bytes[1]
      // The first byte masked with 0xFE equal to 0xFC matches fc00::/7 (unique local). The
      // four-byte test matches the 2001:db8::/32 documentation prefix.
      if ((b0.toInt() and 0xFE) == 0xFC ||
        ((b0.toInt() and 0xFF) == 0x20 &&
          (b1.toInt() and 0xFF) == 0x01 &&
          (bytes[2].toInt() and 0xFF) == 0x0D &&
          (bytes[3].toInt() and 0xFF) == 0xB8)
      ) {
        return true
      }
      // IPv4-compatible (::a.b.c.d) or IPv4-mapped (::ffff:a.b.c.d) addresses
      val compatible = (0 until 12).all { bytes[it] == 0.toByte() }
      if (!compatible) {
        val zeros = (0 until 10).all { bytes[it] == 0.toByte() }
        if (!zeros || bytes[10] != 0xFF.toByte() || bytes[11] != 0xFF.toByte()) {
          return false
        }
      }
      return isPrivateIpv4(bytes.copyOfRange(12, 16))
    }
    if (bytes.size == 4) {
      return isPrivateIpv4(bytes)
    }
    // Any address length other than 4 or 16 bytes counts as public.
    return false
  }

  /**
   * Reads only the first two bytes as unsigned values, so the array needs at least two elements.
   * The third and fourth bytes never affect the result.
   */
  @JvmStatic
  public fun isPrivateIpv4(bytes: ByteArray): Boolean {
    val b0 = bytes[0].toInt() and 0xFF
    val b1 = bytes[1].toInt() and 0xFF
    return b0 == 0 ||
      b0 == 10 ||
      b0 == 127 ||
      (b0 == 169 && b1 == 254) ||
      (b0 == 172 && b1 in 16..31) ||
      (b0 == 192 && b1 == 168) ||
      (b0 == 100 && b1 in 64..127) ||
      b0 >= 224
  }

  @JvmStatic
  public fun isPrivateHost(host: String): Boolean {
    // Brackets are stripped so that a URL-style "[::1]" becomes "::1" before any parsing.
    // Lowercasing with Locale.ROOT keeps "LOCALHOST" matching regardless of device locale.
    val cleaned = host.trim().lowercase(Locale.ROOT).removePrefix("[").removeSuffix("]")
    if (cleaned.isEmpty()) return false
    // Both the bare name and any subdomain, such as "api.localhost", count as private without any
    // lookup.
    if (cleaned == "localhost" || cleaned.endsWith(".localhost")) return true

    val v4 =
      cleaned.split('.') .let { p ->
          p.size == 4 &&
            p.all { seg ->
              seg.isNotEmpty() &&
                seg.length <= 3 &&
                seg.all(Char::isDigit) &&
                seg.toInt() <= 255
            }
        }
    // Only dotted-quad literals and strings containing a colon reach getByName. Any exception from
    // parsing or checking becomes false instead of propagating.
    if (v4 || ':' in cleaned) {
      return runCatching { isNonPublicAddress(InetAddress.getByName(cleaned)) }.getOrDefault(false)
    }
    // Ordinary host names such as "example.com" are never resolved and always return false.
    return false
  }

  @JvmStatic
  public fun parseHttpOrigin(url: String): Origin? {
    return try {
      val uri = URI(url)
      val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
      val host = uri.host?.lowercase(Locale.ROOT) ?: return null
      if ((scheme != "http" && scheme != "https") || uri.userInfo != null) return null
      val port = if (uri.port >= 0) uri.port else if (scheme == "https") 443 else 80
      Origin(scheme, host, port)
    } catch (_: Throwable) {
      null
    }
  }

  @JvmStatic
  public fun isSameOrigin(first: String, second: String): Boolean {
    // A first URL that fails to parse gives false, and so does a second one, because null never
    // equals a parsed origin. The comparison uses Origin's equals.
    val origin = parseHttpOrigin(first) ?: return false
    return origin == parseHttpOrigin(second)
  }

  /**
   * Resolves rawUrl against baseUrl and returns an absolute http(s) URL string, or null for blank
   * input, parse errors, other schemes, missing hosts or user-info.
   */
  @JvmStatic
  public fun resolveUrl(baseUrl: String, rawUrl: String): String? {
    val cleaned = rawUrl.trim()
    if (cleaned.isEmpty()) return null
    return try {
      // Braces are percent-encoded first because java.net.URI rejects literal '{' and '}'. They
      // are restored after resolution, so template placeholders survive the round trip.
      val encoded = cleaned.replace("{", "%7B").replace("}", "%7D")
      val resolved = URI(baseUrl).resolve(encoded).normalize()
      if (resolved.scheme !in listOf("http", "https") ||
        resolved.host.let { it == null || it.isBlank() } ||
        resolved.userInfo != null
      ) {
        return null
      }
      // toASCIIString percent-encodes any non-ASCII characters. The case-insensitive replace turns
      // both %7B and %7b back into braces.
      resolved.toASCIIString().replace("%7B", "{", true).replace("%7D", "}", true)
    } catch (_: Throwable) {
      null
    }
  }

  /**
   * These throw helpers return Nothing, so callers can use them in expression position, for
   * example after an elvis operator.
   */
  @JvmStatic
  public fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
  }

  @JvmStatic
  public fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
  }

  @JvmStatic
  public fun throwSqlError(code: Int, message: String): Nothing {
    // Wraps the code and text into one message, so code 5 with "busy" throws
    // android.database.SQLException("Error code: 5, message: busy").
    throw SQLException("Error code: $code, message: $message")
  }

  /**
   * A null value becomes "". Lowercasing uses Locale.ENGLISH, so results do not change with the
   * device locale.
   */
  @JvmStatic
  public fun trimToLowerCase(value: String?): String = value.toLowerOrEmpty().trim()

  @JvmStatic
  public fun String?.toLowerOrEmpty(): String = this?.lowercase(Locale.ENGLISH) ?: ""

  /**
   * Rounds up before converting: 2.1f becomes 3, 3.0f stays 3, and -2.5f becomes -2.
   */
  @JvmStatic
  public fun Float.ceilToInt(): Int = Math.round(Math.ceil(this.toDouble()).toFloat())

  /**
   * Every log helper skips the Android call entirely when isLoggable returns false for its level.
   */
  @JvmStatic
  public fun logError(tag: String, msg: String, throwable: Throwable) {
    if (isLoggable(android.util.Log.ERROR, tag)) {
      android.util.Log.e(tag, msg, throwable)
    }
  }

  @JvmStatic
  public fun logError(tag: String, msg: String) {
    if (isLoggable(android.util.Log.ERROR, tag)) {
      android.util.Log.e(tag, msg)
    }
  }

  @JvmStatic
  public fun logWarning(tag: String, msg: String, throwable: Throwable) {
    if (isLoggable(android.util.Log.WARN, tag)) {
      android.util.Log.w(tag, msg, throwable)
    }
  }

  @JvmStatic
  public fun logWarning(tag: String, msg: String) {
    if (isLoggable(android.util.Log.WARN, tag)) {
      android.util.Log.w(tag, msg)
    }
  }

  @JvmStatic
  public fun logDebug(tag: String, msg: String) {
    if (isLoggable(android.util.Log.DEBUG, tag)) {
      android.util.Log.d(tag, msg)
    }
  }

  @JvmStatic
  public fun isLoggable(level: Int, tag: String): Boolean {
    // A message passes if its level is at or above logLevel, or if the platform has the tag
    // enabled. With the default logLevel of 3, which equals Log.DEBUG, debug, warning and error
    // messages all pass.
    return logLevel <= level || android.util.Log.isLoggable(tag, level)
  }

  /**
   * Builds the icon on the first call, stores it in volumeOffIcon, and returns the stored instance
   * on later calls. The other icon getters follow the same pattern with their own fields.
   */
  @JvmStatic
  public fun getAutoMirroredFilledVolumeOff(): ImageVector {
    val current = volumeOffIcon
    if (current != null) {
      return current
    }
    // autoMirror = true makes Compose flip this icon horizontally in right-to-left layouts; the
    // other three icons do not set it.
    return ImageVector.Builder(
      name = "AutoMirrored.Filled.VolumeOff",
      defaultWidth = 24.0f.dp,
      defaultHeight = 24.0f.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
      autoMirror = true
    ).apply {
      path(
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1f
      ) {
        moveTo(16.5f, 12.0f)
        curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
        verticalLineToRelative(2.21f)
        lineToRelative(2.45f, 2.45f)
        curveToRelative(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f)
        close()
        moveTo(19.0f, 12.0f)
        curveToRelative(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f)
        lineToRelative(1.51f, 1.51f)
        curveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f)
        curveToRelative(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f)
        verticalLineToRelative(2.06f)
        curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
        close()
        moveTo(4.27f, 3.0f)
        lineTo(3.0f, 4.27f)
        lineTo(7.73f, 9.0f)
        lineTo(3.0f, 9.0f)
        verticalLineToRelative(6.0f)
        horizontalLineToRelative(4.0f)
        lineToRelative(5.0f, 5.0f)
        verticalLineToRelative(-6.73f)
        lineToRelative(4.25f, 4.25f)
        curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f)
        verticalLineToRelative(2.06f)
        curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f)
        lineTo(19.73f, 21.0f)
        lineTo(21.0f, 19.73f)
        lineToRelative(-9.0f, -9.0f)
        lineTo(4.27f, 3.0f)
        close()
        moveTo(12.0f, 4.0f)
        lineTo(9.91f, 6.09f)
        lineTo(12.0f, 8.18f)
        lineTo(12.0f, 4.0f)
        close()
      }
    }.build().also { volumeOffIcon = it }
  }

  /**
   * Cached in settingsIcon. The path draws the gear outline and then a circular cut-out at the
   * centre, on a 24 by 24 viewport.
   */
  @JvmStatic
  public fun getFilledSettings(): ImageVector {
    val current = settingsIcon
    if (current != null) {
      return current
    }
    return ImageVector.Builder(
      name = "Filled.Settings",
      defaultWidth = 24.0f.dp,
      defaultHeight = 24.0f.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
      path(
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1f
      ) {
        moveTo(19.14f, 12.94f)
        curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
        curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
        lineToRelative(2.03f, -1.58f)
        curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
        lineToRelative(-1.92f, -3.32f)
        curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
        lineToRelative(-2.39f, 0.96f)
        curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
        lineTo(14.4f, 2.81f)
        curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
        horizontalLineToRelative(-3.84f)
        curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
        lineTo(9.25f, 5.35f)
        curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
        lineTo(5.24f, 5.33f)
        curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
        lineTo(2.74f, 8.87f)
        curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
        lineToRelative(2.03f, 1.58f)
        curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
        reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
        lineToRelative(-2.03f, 1.58f)
        curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
        lineToRelative(1.92f, 3.32f)
        curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
        lineToRelative(2.39f, -0.96f)
        curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
        lineToRelative(0.36f, 2.54f)
        curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
        horizontalLineToRelative(3.84f)
        curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
        lineToRelative(0.36f, -2.54f)
        curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
        lineToRelative(2.39f, 0.96f)
        curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
        lineToRelative(1.92f, -3.32f)
        curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
        lineTo(19.14f, 12.94f)
        close()
        moveTo(12.0f, 15.6f)
        curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
        reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
        reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
        reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
        close()
      }
    }.build().also { settingsIcon = it }
  }

  /**
   * Cached in removeIcon; a single 14-by-2 rectangle centred on the 24 by 24 viewport.
   */
  @JvmStatic
  public fun getFilledRemove(): ImageVector {
    val current = removeIcon
    if (current != null) {
      return current
    }
    return ImageVector.Builder(
      name = "Filled.Remove",
      defaultWidth = 24.0f.dp,
      defaultHeight = 24.0f.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
      path(
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1f
      ) {
        moveTo(19.0f, 13.0f)
        horizontalLineTo(5.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(14.0f)
        verticalLineToRelative(2.0f)
        close()
      }
    }.build().also { removeIcon = it }
  }

  /**
   * Cached in moreVertIcon; three radius-2 dots stacked vertically at x = 12, centred at y = 6, 12
   * and 18.
   */
  @JvmStatic
  public fun getFilledMoreVert(): ImageVector {
    val current = moreVertIcon
    if (current != null) {
      return current
    }
    return ImageVector.Builder(
      name = "Filled.MoreVert",
      defaultWidth = 24.0f.dp,
      defaultHeight = 24.0f.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
      path(
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1f
      ) {
        moveTo(12.0f, 8.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
        reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        close()
        moveTo(12.0f, 10.0f)
        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
        reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        close()
        moveTo(12.0f, 16.0f)
        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
        reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        close()
      }
    }.build().also { moreVertIcon = it }
  }

  @Composable
  @JvmStatic
  public fun getStringResource(i: Int): String {
    // Read so that the string is reloaded when the configuration changes
    LocalConfiguration.current
    return LocalContext.current.resources.getString(i)
  }

  /**
   * Optionally trims a trailing entry, then returns the data unchanged unless format is 2, in
   * which case it expands a byte-command stream into a new array. The input array itself is never
   * modified.
   */
  @JvmStatic
  public fun decompressBytes(compressionFlags: Int, format: Int, bytes: ByteArray): ByteArray {
    var data = bytes
    if (data.isNotEmpty() && (compressionFlags and 2) != 0) {
      // The low bits of the last byte hold the size of the trailing entry
      val padding = data.last().toInt() and 0x7
      // The padding must be between 1 and the array length. For example a last byte of 0x0B gives
      // 3, so the last three bytes are dropped, and a value of 0 leaves the data as is.
      if (padding in 1..data.size) {
        data = data.copyOf(data.size - padding)
      }
    }
    return if (format == 2) {
      // The buffer starts at twice the input size or 4096 bytes, whichever is larger, and
      // appendByte doubles it when full, so expansion never overflows it.
      var output = ByteArray(maxOf(4096, data.size * 2))
      var written = 0

      fun appendByte(value: Int) {
        if (written == output.size) {
          output = output.copyOf(written * 2)
        }
        output[written++] = value.toByte()
      }

      var idx = 0
      // Each command byte is read as unsigned. Its range picks one of five actions, and any
      // command needing more bytes than remain simply stops short.
      while (idx < data.size) {
        val cmd = data[idx++].toInt() and 0xFF
        when {
          // Command 0 copies the single next byte through unchanged.
          cmd == 0
          -> if (idx < data.size) {
            appendByte(data[idx++].toInt() and 0xFF)
          }

          // Commands 1 to 8 copy that many following bytes verbatim; for example 0x03 copies the
          // next three bytes.
          cmd <= 8
          -> repeat(cmd) {
            if (idx < data.size) {
              appendByte(data[idx++].toInt() and 0xFF)
            }
          }

          // Values 9 to 127 are themselves output bytes.
          cmd <= 127 -> appendByte(cmd)

          cmd <= 191 -> {
            if (idx < data.size) {
              // Back-reference: 11-bit distance, 3-bit length (+3)
              val raw = cmd shl 8 or (data[idx++].toInt() and 0xFF)
              // Example: bytes 0x80 0x0B give raw 0x800B. The distance is (0x800B >> 3) & 0x7FF =
              // 1 and the length is 3 + 3 = 6, so the previous byte repeats six times.
              val dist = (raw shr 3).and(0x7FF)
              val len = (raw and 7) + 3
              // A zero distance is handled like command 0: the following byte is copied once.
              if (dist == 0) {
                if (idx < data.size) {
                  appendByte(data[idx++].toInt() and 0xFF)
                }
              } else {
                // A distance reaching before the start of the output ends the whole loop, and only
                // the bytes written so far are returned.
                if (dist > written) break
                // Copying byte by byte from the growing buffer lets a distance shorter than the
                // length repeat a pattern. Reading through the reassigned output variable stays
                // correct even if appendByte grows the buffer mid-copy.
                var srcIdx = written - dist
                repeat(len) {
                  appendByte(output[srcIdx++].toInt() and 0xFF)
                }
              }
            }
          }

          else -> {
            // Commands 192 to 255 expand to a space followed by the command with its top bit
            // cleared; for example 0xC1 yields " A".
            appendByte(32)
            appendByte(cmd xor 128)
          }
        }
      }
      // Trims the buffer to the bytes actually produced.
      output.copyOf(written)
    } else {
      data
    }
  }

  @JvmStatic
  public fun newPair(first: Any?, second: Any?): Pair<Any?, Any?> {
    return Pair(first, second)
  }

  /**
   * Threshold used by isLoggable, compared against android.util.Log level constants; it is a
   * public mutable field, so raising it at runtime hides lower-level messages.
   */
  @JvmField
  public var logLevel: Byte = 3

  // Outlined composable calls of the shrunk build: the Composer comes first and the real compose
  // function runs in the caller's composition (through ComposeCalls, by its JVM signature).

  /** Spacer(modifier). */
  @JvmStatic
  public fun spacer(composer: Composer, modifier: Modifier) {
    // The Composer is passed last here, matching the parameter order ComposeCalls.spacer expects.
    ComposeCalls.spacer(modifier, composer)
  }

  @JvmStatic
  public fun Spacer(composer: Composer, modifier: Modifier) {
    // Spacer and applyCompositionState are plain aliases that both end in the same spacer call.
    spacer(composer, modifier)
  }

  @JvmStatic
  public fun applyCompositionState(composer: Composer, modifier: Modifier) {
    spacer(composer, modifier)
  }

  /** stringResource(id) in the caller's composition. */
  @JvmStatic
  public fun getStringResource(i: Int, composer: Composer): String =
    ComposeCalls.stringResource(i, composer)

  /** kotlin.error: IllegalStateException with the message. */
  @JvmStatic
  public fun error(message: String): Nothing = throw IllegalStateException(message)

  /** The node count of group i (the low 26 bits of its info field; getNodeValue in SlotTableCopy.kt). */
  @JvmStatic
  public fun nodeCountOf(i: Int, ints: IntArray): Int = ints[i * 5 + 1] and 0x3ffffff
}
