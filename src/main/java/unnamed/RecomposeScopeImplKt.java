/*
 * Rewrites an int's packed 3-bit groups in parallel, every group by the same bit rule.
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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.ClipboardManager;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copy of compose-runtime's updateChangedFlags (androidx.compose.runtime.RecomposeScopeImplKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class RecomposeScopeImplKt {
    /**
     * Per group (bits 2,1,0): bit 0 is kept, bit 1 becomes bit 2 OR bit 1, bit 2 becomes bit 1 AND
     * bit 2; bits 30 and 31 pass through. So 4 (0b100) gives 2 (0b010), 6 stays 6, 1 stays 1.
     */
    public static final int interleaveBits(int i) {
        int middleBits = 0x12492492 & i;
        int highBits = 0x24924924 & i;
        // Since << binds tighter than & and & tighter than |, the terms are the kept bits, the
        // high bits shifted down joined with the middle bits, and the middle bits shifted up
        // masked by the high bits.
        return i & 0xc9249249 | (highBits >> 1 | middleBits) | middleBits << 1 & highBits;
    }
}
