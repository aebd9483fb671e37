/*
 * Appends one value to a StringBuilder, and the value's kind decides how: a given transform wins,
 * then text or null, then a single Character, and anything else goes through toString.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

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
 * Copy of kotlin-stdlib's appendElement (kotlin.text.StringsKt__AppendableKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class AppendableKt {
    public static void appendValue(StringBuilder builder, Object value, Function1 transform) throws IOException {
        // The transform's result is cast to CharSequence, so the transform must return text or
        // null; any other result throws ClassCastException.
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(value));
            return;
        }
        // Null takes this branch too, and StringBuilder's append of a null CharSequence writes the
        // four letters "null".
        if (value == null ? true : value instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) value);
            return;
        }
        // A Character is appended as one char rather than through toString.
        if (value instanceof Character) {
            ((Appendable) builder).append(((Character) value).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) value.toString());
    }
}
