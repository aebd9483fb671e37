/*
 * Scales the alpha of a packed colour by a fraction, and returns the colour unchanged when the
 * fraction is NaN or at least 1.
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
 * Copy of compose-ui-text's Color.modulate (androidx.compose.ui.text.style.TextDrawStyleKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class TextDrawStyleKt {
    public static final long scaleByFraction(float fraction, long color) {
        // Only a fraction below 1 changes anything. For example, alpha 0.8 with fraction 0.5 gives
        // alpha 0.4, and a negative fraction still reaches withAlpha.
        if (!Float.isNaN(fraction) && !(fraction >= 1.0F)) {
            return Color2.withAlpha(Color2.alphaOf(color) * fraction, color);
        }
        return color;
    }
}
