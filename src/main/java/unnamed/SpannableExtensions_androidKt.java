/*
 * Converts text sizes to pixels and attaches color and size spans to a range of a Spannable.
 * toFloatPx and applySizeSpan branch on the same two unit types read through TextUnitAccessors:
 * the first type is resolved through the density scope, the second is used as a multiplier of a
 * font size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Copy of compose-ui-text's span helpers (androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class SpannableExtensions_androidKt {
    public static final float toFloatPx(long textUnit, float fontSize, DensityScope densityScope) {
        long type = TextUnitAccessors.typeOf(textUnit);
        float factor;
        if (TextUnitTypes.isType(type, 4294967296L)) {
            // Up to a font scale of 1.05 the size goes straight through spToPx; above it, the size
            // is taken relative to fontSize converted back to the same unit. For example, a value
            // of 20 over a base of 10 gives a factor of 2, so the result is twice fontSize.
            if (!(densityScope.getFontScale() > 1.05)) {
                return densityScope.spToPx(textUnit);
            }
            long baseSize = densityScope.pxToPackedSp(fontSize);
            factor = TextUnitAccessors.valueOf(textUnit) / TextUnitAccessors.valueOf(baseSize);
        } else {
            // Any type other than the two checked yields NaN rather than a size.
            if (!TextUnitTypes.isType(type, 8589934592L)) {
                return Float.NaN;
            }
            // The value multiplies fontSize, e.g. 1.5 with a fontSize of 20 gives 30.
            factor = TextUnitAccessors.valueOf(textUnit);
        }
        return factor * fontSize;
    }

    public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
        // A color equal to 16L leaves the text without a color span.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(SharedUtils.colorIdOf(color)), start, end, 33);
        }
    }

    public static final void applySizeSpan(Spannable spannable, long size, DensityScope densityScope, int start, int end) {
        long type = TextUnitAccessors.typeOf(size);
        if (TextUnitTypes.isType(type, 4294967296L)) {
            // The size is rounded to whole pixels, and false tells AbsoluteSizeSpan the number is
            // in pixels, not dips.
            spannable.setSpan(new AbsoluteSizeSpan(FlagFactory.toRoundedInt(densityScope.spToPx(size)), false), start, end, 33);
            return;
        }
        // Any other type adds no size span.
        if (TextUnitTypes.isType(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitAccessors.valueOf(size)), start, end, 33);
        }
    }
}
