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

  @JvmStatic
  public fun containsPoint(rect: pz3, x: Float, y: Float): Boolean =
    x in rect.a..rect.c && y in rect.b..rect.d

  @JvmStatic
  public fun getSizeAlongAxis(item: f92, orientation: e93): Int =
    if (orientation == e93.Vertical) item.t.toInt() else (item.t shr 32).toInt()

  @JvmStatic
  public fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    // Levels 35 and 30 use y1.g and y1.f; older versions emulate the setting with layout flags.
    if (Build.VERSION.SDK_INT >= 35) {
      y1.g(window, decorFitsSystemWindows)
    } else if (Build.VERSION.SDK_INT >= 30) {
      y1.f(window, decorFitsSystemWindows)
    } else {
      val decorView = window.decorView
      val systemUiVisibility = decorView.systemUiVisibility
      val layoutFlags =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      // Fitting clears the three layout flags and not fitting sets them; all other visibility bits
      // are kept.
      decorView.systemUiVisibility =
        if (decorFitsSystemWindows) {
          systemUiVisibility and layoutFlags.inv()
        } else {
          systemUiVisibility or layoutFlags
        }
    }
  }

  @JvmStatic
  public fun setFirstBaselineToTopHeight(tw: TextView, i: Int) {
    // Negative heights go to gw2.r() and never reach the padding code.
    if (i < 0) {
      gw2.r()
      return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      mm0.l(tw, i)
    } else {
      // top and ascent are negative (above the baseline), so i + top is the padding. Example: top
      // -20 and i 32 give a top padding of 12. When i does not exceed the font's extent, the
      // padding is left unchanged.
      val fm = tw.paint.fontMetricsInt
      val top = if (tw.includeFontPadding) fm.top else fm.ascent
      if (i > Math.abs(top)) {
        tw.setPadding(
          tw.paddingLeft,
          i + top,
          tw.paddingRight,
          tw.paddingBottom,
        )
      }
    }
  }

  @JvmStatic
  public fun setLastBaselineToBottomHeight(tw: TextView, i: Int) {
    if (i < 0) {
      gw2.r()
      return
    }

    // bottom and descent are positive, so i - bottom is the padding. Example: descent 5 and i 12
    // give 7.
    val fm = tw.paint.fontMetricsInt
    val bottom = if (tw.includeFontPadding) fm.bottom else fm.descent
    if (i > Math.abs(bottom)) {
      tw.setPadding(
        tw.paddingLeft,
        tw.paddingTop,
        tw.paddingRight,
        i - bottom,
      )
    }
  }

  @JvmStatic
  public fun setLineHeightPx(tw: TextView, i: Int) {
    if (i < 0) {
      gw2.r()
      return
    }

    // getFontMetricsInt(null) returns the font's recommended line spacing, and the difference is
    // added as extra spacing with multiplier 1. Example: natural 19 and i 24 add 5; a smaller i
    // gives a negative extra.
    val fontMetrics = tw.paint.getFontMetricsInt(null)
    if (i != fontMetrics) {
      tw.setLineSpacing((i - fontMetrics).toFloat(), 1f)
    }
  }

  /**
   * Wrapping happens only below P. A null callback passes through, and an existing s35 is not
   * wrapped twice.
   */
  @JvmStatic
  public fun wrapActionModeCallback(
    callback: ActionMode.Callback?,
    tw: TextView,
  ): ActionMode.Callback? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || callback is s35 || callback == null) {
      callback
    } else {
      s35(callback, tw)
    }

  @JvmStatic
  public fun createTextLayoutParams(textView: oh): tk3 {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return tk3(mm0.j(textView))
    } else {
      val tw = textView
      // TextPaint(tw.paint) copies the paint, so later changes to the view's paint do not alter
      // these parameters.
      val textPaint = TextPaint(tw.paint)
      var textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
      val breakStrategy = tw.breakStrategy
      val hyphenationFrequency = tw.hyphenationFrequency
      val isPassword = tw.transformationMethod is PasswordTransformationMethod
      // Password text always lays out left to right.
      if (isPassword) {
        textDir = TextDirectionHeuristics.LTR
      } else if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
          tw.inputType and EditorInfo.TYPE_MASK_CLASS == EditorInfo.TYPE_CLASS_PHONE
      ) {
        val digitStrings =
          mm0.c(
            DecimalFormatSymbols.getInstance(tw.textLocale)
          )
        val firstCodePoint = digitStrings[0].codePointAt(0)
        when (Character.getDirectionality(firstCodePoint)) {
          Character.DIRECTIONALITY_RIGHT_TO_LEFT,
          Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> {
            textDir = TextDirectionHeuristics.RTL
          }

          else -> {
            textDir = TextDirectionHeuristics.LTR
          }
        }
      } else {
        // Any textDirection not listed, such as inherit, falls back to first-strong, with the
        // default side taken from the view's layout direction.
        val defaultIsRtl = tw.layoutDirection == View.LAYOUT_DIRECTION_RTL

        textDir =
          when (tw.textDirection) {
            View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
            else ->
              if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL
              else TextDirectionHeuristics.FIRSTSTRONG_LTR
          }
      }

      return tk3(textPaint, textDir, breakStrategy, hyphenationFrequency)
    }
  }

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
  public fun isNodeVisibleRecursive(v: s72): Boolean {
    // States 1 and 3 are visible and 0 and 2 are not. State 4 takes its answer from v.t()
    // recursively and is false when that is null. Other states go through h.a() and give false.
    return when (a40.D(v.z.c)) {
      1,
      3 -> true

      0,
      2 -> false
      4 -> {
        val s = v.t()
        if (s != null) isNodeVisibleRecursive(s)
        else {
          h.A("no parent for idle node")
          false
        }
      }
      else -> {
        h.a()
        false
      }
    }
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

  @JvmStatic
  public fun computeScrollOffset(state: l04, helper: g93, view: View?, view2: View?, layoutManager: a04, smoothScrollbarEnabled: Boolean, reverseLayout: Boolean): Int {
    // No children, no items or a missing boundary view all report zero.
    if (layoutManager.v() == 0 || state.b() == 0 || view == null || view2 == null) {
      return 0
    }
    val minPosition = Math.min(a04.H(view), a04.H(view2))
    val maxPosition = Math.max(a04.H(view), a04.H(view2))
    // In reverse layout, items are counted from the end. Example: 100 items with highest position
    // 59 gives 40 before.
    val itemsBefore = if (reverseLayout) Math.max(0, state.b() - maxPosition - 1) else Math.max(0, minPosition)
    if (!smoothScrollbarEnabled) {
      return itemsBefore
    }

    // The average pixel size of the items between the two views is applied to the items before
    // them, plus helper.m() minus helper.g(view). Example: 300 px across 3 items gives 100 each,
    // so 10 items before give 1000 plus that offset.
    val itemSize = Math.abs(helper.d(view2) - helper.g(view))
    val avgItemSize = itemSize.toFloat() / (Math.abs(a04.H(view) - a04.H(view2)) + 1)
    return Math.round(itemsBefore * avgItemSize + (helper.m() - helper.g(view)))
  }

  @JvmStatic
  public fun computeScrollDistance(state: l04, helper: g93, view: View?, view2: View?, layoutManager: a04, z: Boolean): Int {
    if (layoutManager.v() == 0 || state.b() == 0 || view == null || view2 == null) {
      return 0
    }
    if (!z) {
      // Without smooth scrolling, this is the count of positions between the two views, inclusive.
      return Math.abs(a04.H(view) - a04.H(view2)) + 1
    }
    val end = helper.d(view2)
    val start = helper.g(view)
    val extent = end - start
    return Math.min(helper.n(), extent)
  }

  @JvmStatic
  public fun computeScrollExtent(state: l04, helper: g93, view: View?, view2: View?, layoutManager: a04, z: Boolean): Int {
    if (layoutManager.v() == 0 || state.b() == 0 || view == null || view2 == null) {
      return 0
    }
    if (!z) {
      return state.b()
    }
    // Extrapolates the laid-out span to all items. Example: 600 px over 6 items with 50 items in
    // total gives 5000.
    val extent = (helper.d(view2) - helper.g(view)).toFloat()
    val itemCount = (Math.abs(a04.H(view) - a04.H(view2)) + 1)
    return (extent / itemCount * state.b()).toInt()
  }

  /**
   * Rounds up first; Math.round then gives 0 for NaN and clamps to the Int range.
   */
  @JvmStatic
  public fun Float.ceilToInt(): Int = Math.round(Math.ceil(this.toDouble()).toFloat())

  /**
   * Least-squares fit of at most degree two, so one sample gives a constant and two give a line.
   * Gram-Schmidt builds an orthonormal basis, and gramMatrix is upper triangular, so back
   * substitution solves for the coefficients. outCoeffs receives polyDegree + 1 values in
   * ascending power; higher entries are untouched. Example: (0,1) and (1,3) give 1 and 2.
   */
  @JvmStatic
  public fun fitPolynomial(xSamples: FloatArray, ySamples: FloatArray, sampleCount: Int, outCoeffs: FloatArray) {
    if (sampleCount == 0) {
      pk.T("At least one point must be provided")
    }
    val polyDegree = minOf(2, sampleCount - 1)
    val basisSize = polyDegree + 1

    // Step 1: Create the basis matrix X  basisMatrix[term][sampleIndex]
    val basisMatrix = Array(basisSize) { FloatArray(sampleCount) }

    // Step 2: Fill basis matrix: basisMatrix[j] = x^j
    // Each row j contains x^j for every sample index
    for (sampleIndex in 0 until sampleCount) {
      basisMatrix[0][sampleIndex] = 1f // x^0 = 1
      for (termIndex in 1 until basisSize) {
        basisMatrix[termIndex][sampleIndex] = basisMatrix[termIndex - 1][sampleIndex] * xSamples[sampleIndex]
      }
    }

    // Step 3: Prepare orthonormal basis matrix for Gram-Schmidt method
    // Represent each basis vector as a contiguous array for fast dot products
    val orthonormalBasis = Array(basisSize) { FloatArray(sampleCount) }

    // Also store Gram matrix of projection coefficients for least-squares fitting
    // gramMatrix[i][j] stores dot( orthonormalBasis[i], basisMatrix[j] )
    val gramMatrix = Array(basisSize) { FloatArray(basisSize) }

    // Step 4: Gram-Schmidt orthonormalization
    for (basisIndex in 0 until basisSize) {

      // Take the next row (original basis vector) that needs orthonormalization
      orthonormalBasis[basisIndex].let { nextVector ->
        System.arraycopy(basisMatrix[basisIndex], 0, nextVector, 0, sampleCount)

        // Remove projections onto all previously computed orthonormal vectors
        for (previousIndex in 0 until basisIndex) {
          val projectionDot = nextVector.dotProduct(orthonormalBasis[previousIndex])

          // vector -= projectionDot * orthonormalBasis[previousIndex]
          for (k in 0 until sampleCount) {
            nextVector[k] -= projectionDot * orthonormalBasis[previousIndex][k]
          }
        }

        // Normalize nextVector
        val length = sqrt(nextVector.dotProduct(nextVector))

        // Safeguard against degenerate axes (x constant across all samples)
        val safeLength = if (length < 1e-6f) 1e-6f else length

        val invLength = 1f / safeLength
        for (k in 0 until sampleCount) nextVector[k] *= invLength
      }

      // Compute gramMatrix[basisIndex][j] = dot(orthonormalBasis[basisIndex], basisMatrix[j])
      val row = gramMatrix[basisIndex]

      for (termIndex in 0 until basisSize) {
        row[termIndex] = if (termIndex >= basisIndex) {
          orthonormalBasis[basisIndex].dotProduct(basisMatrix[termIndex])
        } else {
          0f // earlier terms are orthogonal to this basis vector
        }
      }
    }

    // Step 5: Back-substitute to solve for the coefficients
    for (termIndex in polyDegree downTo 0) {
      // accumulate remaining part of dot(orthonormal[i], y) after subtracting already-computed coefficient contributions
      var accumulated = orthonormalBasis[termIndex].dotProduct(ySamples)

      val gramRow = gramMatrix[termIndex]

      // subtract contributions from coefficients already computed (coeffs[terms...n])
      for (k in basisSize - 1 downTo termIndex + 1) {
        accumulated -= gramRow[k] * outCoeffs[k]
      }

      // Solve for coefficient
      outCoeffs[termIndex] = accumulated / gramRow[termIndex]
    }
  }

  /**
   * Iterates over the receiver's length, so other must be at least as long.
   */
  @JvmStatic
  public fun FloatArray.dotProduct(other: FloatArray): Float {
    var total = 0f
    for (i in this.indices) {
      total += this[i] * other[i]
    }
    return total
  }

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

  @JvmStatic
  public fun writeSegments(tracker: qg5, state: uj3) {
    if (l82.o(state)) tracker.c()
    if (!l82.q(state)) {
      state.k.orEmpty().forEach { tracker.a(it.a, it.c) }
      tracker.a(state.b, state.l)
    }
    if (l82.q(state) && state.b - tracker.c > 40L) {
      tracker.c()
    }
    // tracker.c is overwritten with state.b on every call, so the 40 check compares against the
    // previous call's value.
    tracker.c = state.b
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
  public fun executeAndClose(connection: p84, sql: String) {
    // use closes the result of M even when J throws.
    connection.M(sql).use { it.J() }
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

  @Composable
  @JvmStatic
  public fun applyCompositionState(modifier: Modifier) {
    Layout(modifier = modifier, measurePolicy = c9.k)
  }

  @JvmStatic
  public fun r12.collectChildBounds(): ArrayList<*> {
    val s = (this as fl2).F0()
    val isVisible = isNodeVisibleRecursive(s)
    val children = s.p()
    val result = ArrayList<Any?>(children.size)
    for (i in 0 until children.size) {
      val child = children[i]
      // Visibility is computed once for the node and chooses l() or m() for every child.
      result.add(if (isVisible) child.l() else child.m())
    }
    return result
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
