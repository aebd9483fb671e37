/*
 * Moves a TextView's first or last baseline, or its line height, to a pixel target by adding
 * padding or line spacing, wraps a selection action-mode callback, and gathers a view's paint,
 * text direction, break strategy and hyphenation frequency into a tk3. The three size methods
 * share one pattern: a negative target stops early, and otherwise the font metrics give the
 * distance the font already supplies, so only the surplus is added. Below Android P the values are
 * worked out here; on P and later the view is handed to mm0.
 */
package unnamed

import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/*
 * Copy of androidx-core internals (TextViewCompat: setFirstBaselineToTopHeight, setLastBaselineToBottomHeight, setLineHeight, wrapCustomSelectionActionModeCallback, getTextMetricsParams),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object TextViewCompatCopy {
  @JvmStatic
  public fun setFirstBaselineToTopHeight(tw: TextView, i: Int) {
    // A negative target stops at the gw2.r() call and leaves the padding unchanged.
    if (i < 0) {
      gw2.r()
      return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      mm0.l(tw, i)
    } else {
      val fm = tw.paint.fontMetricsInt
      // top and ascent are negative because they lie above the baseline, so i + top is the gap
      // still needed. With top -30 and i 40 the top padding becomes 10. When i is at most |top|
      // nothing changes.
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

    val fm = tw.paint.fontMetricsInt
    // bottom and descent are positive, so with bottom 8 and i 20 the bottom padding becomes 12,
    // which leaves 20 px from the last baseline to the view's bottom.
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

    // This is the font's own line spacing. The difference is added as extra spacing with
    // multiplier 1, so a 40 px font and i 48 add 8 px, and an equal value leaves the spacing
    // alone.
    val fontMetrics = tw.paint.getFontMetricsInt(null)
    if (i != fontMetrics) {
      tw.setLineSpacing((i - fontMetrics).toFloat(), 1f)
    }
  }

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
      val textPaint = TextPaint(tw.paint)
      var textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
      val breakStrategy = tw.breakStrategy
      val hyphenationFrequency = tw.hyphenationFrequency
      val isPassword = tw.transformationMethod is PasswordTransformationMethod
      // Password fields always get left-to-right direction, whatever the view's text direction is.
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
}
