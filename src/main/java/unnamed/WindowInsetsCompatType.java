/*
 * Maps a single window-insets type bit to its slot index: each of the nine bits 1, 2, 4 up to 256
 * gets its bit position 0 to 8, and any other value goes to a range check.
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
 * Copy of androidx-core's WindowInsetsCompat.Type.indexOf (androidx.core.view.WindowInsetsCompat.Type), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class WindowInsetsCompatType {
    /**
     * Tests the bits in rising order through nested branches, so the index is the bit's position:
     * 16 fails the first four tests and returns 4, and 256 returns 8. A combined value such as 3,
     * or 0, matches none and reaches the check; if Checks.require returns, the result is 0, the
     * same as for bit 1.
     */
    public static int flagToIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        if (i != 16) {
                            if (i != 32) {
                                if (i != 64) {
                                    if (i != 128) {
                                        if (i == 256) {
                                            return 8;
                                        }
                                        Checks.require(ObjectUtils.concatIntString(i, "type needs to be >= FIRST and <= LAST, type="));
                                        return 0;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }
}
