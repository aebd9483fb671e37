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
import unnamed.statics.jf0

/**
 * The four icon fields start null and are filled on first use by their getters; later calls return
 * that same instance.
 */
public object AppUtils {
  @JvmField
  public var volumeOffIcon: ImageVector? = null

  @JvmField
  public var settingsIcon: ImageVector? = null

  @JvmField
  public var removeIcon: ImageVector? = null

  @JvmField
  public var moreVertIcon: ImageVector? = null

  /**
   * Nodes are records of five ints. Field 1 keeps a 26-bit value in its low bits and flags in the
   * top six; this tests bit 26 of node i.
   */
  @JvmStatic
  public fun hasNodeFlag26(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x4000000) != 0

  /**
   * Gives the index of key when present, otherwise the position that keeps the order. Example: a
   * miss returned as -3 gives 2.
   */
  @JvmStatic
  public fun insertionPoint(list: ArrayList<*>, key: Int, sp: Int): Int {
    val index = binarySearchSegment(list, key, sp)
    return if (index >= 0) index else -(index + 1)
  }

  /**
   * list must hold k5 elements sorted by effective key. A negative a counts from sp, so a = -3
   * with sp 10 compares as 7. Returns the index, or -(insertion point + 1).
   */
  @JvmStatic
  public fun binarySearchSegment(list: ArrayList<*>, key: Int, sp: Int): Int {
    var low = 0
    var high = list.size - 1

    while (low <= high) {
      val mid = (low + high).ushr(1) // safe from overflows
      val midVal = (list[mid] as k5).a
      val cmp = (if (midVal < 0) midVal + sp else midVal).compareTo(key)

      when {
        cmp < 0 -> low = mid + 1
        cmp > 0 -> high = mid - 1
        else -> return mid // key found
      }
    }
    return -(low + 1) // key not found
  }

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
    throw SQLException("Error code: $code, message: $message")
  }

  @JvmStatic
  public fun getLineSpan(i: Int, ints: IntArray): Int {
    val spanStart = ints[i * 5 + 4]
    // Counts the set bits among bits 28 to 30 of field 1: 5 (bits 28 and 30) gives 2 and 7 gives
    // 3. A value with bit 31 set shifts to a negative number and also gives 3. The count is added
    // to field 4.
    val spanEnd = when (ints[i * 5 + 1] shr 28) {
      0 -> 0
      1, 2, 4 -> 1
      3, 5, 6 -> 2
      else -> 3
    }
    return spanStart + spanEnd
  }

  @JvmStatic
  public fun trimToLowerCase(value: String?): String = value.toLowerOrEmpty().trim()

  /**
   * English rules keep results independent of the device locale, for example the Turkish dotted i.
   */
  @JvmStatic
  public fun String?.toLowerOrEmpty(): String = this?.lowercase(Locale.ENGLISH) ?: ""

  /**
   * Rounds up first; Math.round then gives 0 for NaN and clamps to the Int range.
   */
  @JvmStatic
  public fun Float.ceilToInt(): Int = Math.round(Math.ceil(this.toDouble()).toFloat())

  /**
   * Returns the low 26 bits of field 1 of node pos.
   */
  @JvmStatic
  public fun getNodeValue(pos: Int, ints: IntArray): Int =
    ints[pos * 5 +  1] and 0x3ffffff

  /**
   * Writes field 3 of node i; the condition passed to jf0.f0 requires a non-negative length.
   */
  @JvmStatic
  public fun setNodeLength(i: Int, length: Int, ints: IntArray) {
    jf0.f0(length >= 0)
    ints[i * 5 +  3] = length
  }

  /**
   * The condition passed to jf0.f0 is 0 <= value < 0x3ffffff. The low 26 bits are replaced and the
   * six flag bits kept.
   */
  @JvmStatic
  public fun setNodeValue(i: Int, value: Int, ints: IntArray) {
    jf0.f0(value >= 0 && value < 0x3ffffff)
    ints[i * 5 +  1] = value or (ints[i * 5 +  1] and 0xfc000000.toInt())
  }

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

  /**
   * logLevel defaults to 3, which is Log.DEBUG, so debug, warning and error messages pass without
   * a tag check. With a higher logLevel, the per-tag Log.isLoggable setting decides.
   */
  @JvmStatic
  public fun isLoggable(level: Int, tag: String): Boolean {
    return logLevel <= level || android.util.Log.isLoggable(tag, level)
  }

  /**
   * autoMirror flips the icon in right-to-left layouts.
   */
  @JvmStatic
  public fun getAutoMirroredFilledVolumeOff(): ImageVector {
    val current = volumeOffIcon
    if (current != null) {
      return current
    }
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

  @JvmStatic
  public fun decompressBytes(compressionFlags: Int, format: Int, bytes: ByteArray): ByteArray {
    var data = bytes
    // Flag bit 2 trims trailing bytes counted by the low three bits of the last byte; 0 trims
    // nothing. Example: a last byte of 0x13 drops 3 bytes.
    if (data.isNotEmpty() && (compressionFlags and 2) != 0) {
      // The low bits of the last byte hold the size of the trailing entry
      val padding = data.last().toInt() and 0x7
      if (padding in 1..data.size) {
        data = data.copyOf(data.size - padding)
      }
    }
    // Any format other than 2 returns the input, possibly trimmed, without further change.
    return if (format == 2) {
      // Output starts at 4096 bytes or twice the input, whichever is larger, and doubles whenever
      // it is full.
      var output = ByteArray(maxOf(4096, data.size * 2))
      var written = 0

      fun appendByte(value: Int) {
        if (written == output.size) {
          output = output.copyOf(written * 2)
        }
        output[written++] = value.toByte()
      }

      var idx = 0
      while (idx < data.size) {
        // Commands: 0 copies the next byte, 1 to 8 copy that many literal bytes, and 9 to 127
        // stand for themselves. 128 to 191 start a two-byte back-reference; 192 and up emit a
        // space and then cmd xor 128.
        val cmd = data[idx++].toInt() and 0xFF
        when {
          cmd == 0
          -> if (idx < data.size) {
            appendByte(data[idx++].toInt() and 0xFF)
          }

          cmd <= 8
          -> repeat(cmd) {
            if (idx < data.size) {
              appendByte(data[idx++].toInt() and 0xFF)
            }
          }

          cmd <= 127 -> appendByte(cmd)

          cmd <= 191 -> {
            if (idx < data.size) {
              // Back-reference: 11-bit distance, 3-bit length (+3)
              val raw = cmd shl 8 or (data[idx++].toInt() and 0xFF)
              val dist = (raw shr 3).and(0x7FF)
              val len = (raw and 7) + 3
              if (dist == 0) {
                if (idx < data.size) {
                  appendByte(data[idx++].toInt() and 0xFF)
                }
              } else {
                // A reference reaching before the start of the output stops decoding; what was
                // written so far is returned.
                if (dist > written) break
                var srcIdx = written - dist
                repeat(len) {
                  // Copying one byte at a time lets the length exceed the distance, so recent
                  // bytes repeat.
                  appendByte(output[srcIdx++].toInt() and 0xFF)
                }
              }
            }
          }

          else -> {
            appendByte(32)
            // Example: 0xC1 emits a space and then 0x41.
            appendByte(cmd xor 128)
          }
        }
      }
      output.copyOf(written)
    } else {
      data
    }
  }

  @JvmStatic
  public suspend fun findCachedPage(database: AppDatabase, session: ReaderSession): CachedPageList? {
    // Entries whose uri fails to parse or is empty are dropped.
    val entries = database.repoDao().findBySource(session.source)
    val pages =
      entries.mapNotNull {
        val pageUri =
          try {
            Uri.parse(it.uri)
          } catch (_: Throwable) {
            null
          }
        if (pageUri == null || pageUri == Uri.EMPTY) null
        else CachedPage(it.index, it.readingMode, it.pageCount, it.uploadedAt, it.toPageKind(), it.name, it.groupName, it.uri, it.coverUrl)
      }
    if (pages.isEmpty()) return null
    // currentIndex indexes the filtered list, not the page's own index; the result is null when
    // the session's page is not among them.
    val currentIndex = pages.indexOfFirst { it.index == session.pageIndex }
    if (currentIndex < 0) return null
    return CachedPageList(session.source, pages, currentIndex)
  }

  @JvmStatic
  public fun newPair(first: Any?, second: Any?): Pair<Any?, Any?> {
    return Pair(first, second)
  }

  @JvmStatic
  public fun hasNodeFlag30(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x40000000) != 0

  @JvmStatic
  public fun hasNodeFlag28(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x10000000) != 0

  @JvmStatic
  public fun hasNodeFlag29(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x20000000) != 0

  @JvmField
  public var logLevel: Byte = 3

  // Outlined composable calls of the shrunk build: the Composer comes first and the real compose
  // function runs in the caller's composition (a composable lambda is a Function2 of it).
  @Suppress("UNCHECKED_CAST")
  private fun <T> inComposition(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, 0)

  /** Spacer(modifier). */
  @JvmStatic
  public fun spacer(composer: Composer, modifier: Modifier) {
    inComposition(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
  }

  @JvmStatic
  public fun Spacer(composer: Composer, modifier: Modifier) {
    spacer(composer, modifier)
  }

  @JvmStatic
  public fun applyCompositionState(composer: Composer, modifier: Modifier) {
    spacer(composer, modifier)
  }

  /** stringResource(id) in the caller's composition. */
  @JvmStatic
  public fun getStringResource(i: Int, composer: Composer): String =
    inComposition(composer) { getStringResource(i) }

  /** kotlin.error: IllegalStateException with the message. */
  @JvmStatic
  public fun error(message: String): Nothing = throw IllegalStateException(message)

  /** The node count of group i (the low 26 bits of its info field), beside setNodeValue. */
  @JvmStatic
  public fun nodeCountOf(i: Int, ints: IntArray): Int = ints[i * 5 + 1] and 0x3ffffff
}
