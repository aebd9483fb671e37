/*
 * Parses a media type string such as "text/html; charset=utf-8" into its type, subtype and
 * parameters. A single matcher checks the type/subtype at the start of the string. A second
 * matcher then reads the parameters one after another from where the previous match ended. The
 * result is a UrlMediaType built from the original string and a flat array of name/value pairs.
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
 * Copy of OkHttp's MediaType.Companion.parse (okhttp3.MediaType), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class MediaType {
    public static UrlMediaType parseMediaType(String value) {
        // A null value throws NullPointerException here, before any matching.
        value.getClass();
        Matcher matcher = UrlMediaType.typePattern.matcher(value);
        // lookingAt anchors only at the start, so everything after the subtype is left for the
        // parameter loop below.
        if (matcher.lookingAt()) {
            String type = matcher.group(1);
            type.getClass();
            Locale locale = Locale.US;
            locale.getClass();
            type.toLowerCase(locale).getClass();
            String subtype = matcher.group(2);
            subtype.getClass();
            subtype.toLowerCase(locale).getClass();
            ArrayList parameters = new ArrayList<>();
            Matcher parameterMatcher = UrlMediaType.parameterPattern.matcher(value);
            int end = matcher.end();
            while (end < value.length()) {
                // Narrowing the region makes each lookingAt start exactly at end, so the loop can
                // neither skip nor reread characters.
                parameterMatcher.region(end, value.length());
                if (!parameterMatcher.lookingAt()) {
                    String message = "Parameter is not formatted correctly: \"" + value.substring(end) + "\" for: \"" + value + "\"";
                    throw new IllegalArgumentException(message.toString());
                }
                String name = parameterMatcher.group(1);
                // A match without a name still advances end, so the loop moves on instead of
                // repeating the same match.
                if (name == null) {
                    end = parameterMatcher.end();
                    continue;
                }
                String parameterValue = parameterMatcher.group(2);
                // If group 2 is empty, group 3 gives the value. Otherwise 'abc' loses its quotes
                // and becomes abc, but '' (length 2) stays as it is.
                if (parameterValue == null) {
                    parameterValue = parameterMatcher.group(3);
                } else if (RegexUtils.startsWith(parameterValue, "'", false) && RegexUtils.endsWith(parameterValue, "'", false)
                        && parameterValue.length() > 2) {
                    parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
                }
                // Names and values go in alternately, so "; charset=utf-8" adds "charset" and then
                // "utf-8".
                parameters.add(name);
                parameters.add(parameterValue);
                end = parameterMatcher.end();
            }
            return new UrlMediaType(value, (String[]) parameters.toArray(new String[0]));
        }
        ErrorHelpers.failWith(value, "No subtype found for: \"");
        return null;
    }
}
