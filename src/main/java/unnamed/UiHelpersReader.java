/*
 * Runs a ReaderTask over a reader scope and a chapter loader inside its own coroutine scope, and
 * suspends the caller until that task and any coroutines it starts have finished.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.Modifier;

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
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The reader's page-event flag and chapter-loading coroutine of UiHelpers (moved unchanged out
 * of UiHelpers; out of the build: see its row in out-of-build.tsv).
 */
public final class UiHelpersReader {

    /**
     * Works as a suspend function: context is the caller's continuation, and the result is either
     * the suspension marker or Unit.
     */
    public static final Object runInCoroutine(ReaderScope readerScope, ChapterLoader chapterLoader, Continuation context) {
        // coroutineScope returns only after every coroutine started in the scope completes.
        Object result = CoroutineScopeKt.coroutineScope(new ReaderTask(readerScope, chapterLoader, null, (byte) 4), context);
        // The marker is passed back unchanged so that the caller suspends and is resumed later
        // through context; returning Unit here instead would let the caller go on before the task
        // ends.
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        // The block's own result is dropped, so callers learn only that it finished.
        return Unit.INSTANCE;
    }
}
