/*
 * Hands out state holders that carry no data: every holder holds Unit. Any effect clearState has
 * on readers comes from the equality policy passed when the holder is made, not from a new value.
 */
package unnamed;
import kotlin.Unit;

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
 * Copy of compose-foundation's ObservableScopeInvalidator (androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class ObservableScopeInvalidator {
    /**
     * Each call makes a new holder with RemotePdfLoader.NEVER_EQUAL as its policy. Callers keep
     * it, read it where they need invalidation, and later pass it to clearState.
     */
    public static StateHolder createStateHolder() {
        return AppUtils2.mutableStateOf(Unit.INSTANCE, RemotePdfLoader.NEVER_EQUAL);
    }

    /**
     * Takes a holder from createStateHolder. The value written equals the one already stored, so
     * only the write itself can matter.
     */
    public static final void clearState(StateHolder state) {
        state.setValue(Unit.INSTANCE);
    }
}
