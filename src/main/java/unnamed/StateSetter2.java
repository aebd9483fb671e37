/*
 * One Function1 class whose kind selects one of many small callbacks over a shared MutableState.
 * Most kinds store the argument into the state, some after a null check or a length limit. Others
 * read the state to return a list key or a cached bitmap, or act as DisposableEffect bodies that
 * return a disposal handle.
 */
package unnamed;
import androidx.compose.runtime.DisposableEffectScope;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateSetter2
implements Function1 {
    /**
     * Chooses the case in invoke. Values with no case of their own, 29 and up or negative, behave
     * like 28.
     */
    public final byte kind;
    public final MutableState state;

    public StateSetter2(MutableState mutableState, byte by) {
        this.kind = by;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        byte by = this.kind;
        Bitmap bitmap = null;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (by) {
            case 0: {
                // getClass() serves as a null check here: a null string throws
                // NullPointerException before the state changes. The other string kinds do the
                // same, except 21.
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 1: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 2: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 3: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 4: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 5: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 6: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 7: {
                Boolean value = (Boolean)object;
                // Unboxing rejects null with NullPointerException, so a null Boolean never reaches
                // the state.
                value.booleanValue();
                state.setValue(value);
                return unit;
            }
            case 8: {
                Boolean value = (Boolean)object;
                value.booleanValue();
                state.setValue(value);
                return unit;
            }
            case 9: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 10: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 11: {
                Boolean value = (Boolean)object;
                value.booleanValue();
                state.setValue(value);
                return unit;
            }
            case 12: {
                Boolean value = (Boolean)object;
                value.booleanValue();
                state.setValue(value);
                return unit;
            }
            case 13: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 14: {
                Boolean value = (Boolean)object;
                value.booleanValue();
                state.setValue(value);
                return unit;
            }
            case 15: {
                Boolean value = (Boolean)object;
                value.booleanValue();
                state.setValue(value);
                return unit;
            }
            case 16: {
                ((DisposableEffectScope)object).getClass();
                // The frame monitor is reset only when the perfOverlay preference is on. A
                // disposal handle is returned either way.
                if (((ReaderPrefs)state.getValue()).perfOverlay) {
                    // Restart frame counting from a clean state.
                    FrameMonitor frameCallback = ComposeUtils2.frameCallback;
                    Choreographer choreographer = ComposeUtils2.choreographer;
                    if (choreographer != null) {
                        // The callback is removed from the previous Choreographer before that
                        // reference is dropped, so it is not left posted there alongside the new
                        // one.
                        choreographer.removeFrameCallback(frameCallback);
                    }
                    ComposeUtils2.choreographer = null;
                    ComposeUtils2.lastFrameNanos = 0L;
                    ComposeUtils2.frameCount = 0;
                    // Counters are zeroed and the start time is taken from uptimeMillis before the
                    // callback is posted, so counting begins from a fresh window.
                    ComposeUtils2.frameStartMillis = SystemClock.uptimeMillis();
                    // Choreographer.getInstance works per thread and needs a Looper on the calling
                    // thread.
                    Choreographer instance = Choreographer.getInstance();
                    ComposeUtils2.choreographer = instance;
                    if (instance != null) {
                        instance.postFrameCallback(frameCallback);
                    }
                }
                return new DisposeCallback((byte)10);
            }
            case 17: {
                String string2 = (String)object;
                string2.getClass();
                // Input longer than 200 characters is ignored. A 201-character string leaves the
                // state unchanged and still returns Unit.
                if (string2.length() <= 200) {
                    state.setValue(string2);
                }
                return unit;
            }
            case 18: {
                int n = (Integer)object;
                // Returns the key of the row at that index in the list held by the state. An index
                // outside the list throws IndexOutOfBoundsException.
                return ((BookmarkRow)((List)state.getValue()).get(n)).key;
            }
            case 19: {
                Boolean value = (Boolean)object;
                value.getClass();
                state.setValue(value);
                return unit;
            }
            case 20: {
                ((DisposableEffectScope)object).getClass();
                // Beyond the null check on the scope, nothing runs at effect start. The returned
                // DisposeHandle wraps the same state.
                return new DisposeHandle(state, (byte)12);
            }
            case 21:
                // Unlike the other string kinds, null is not rejected here and is stored as is.
                state.setValue((String)object);
                return unit;
            case 22: {
                Boolean value = (Boolean)object;
                value.getClass();
                state.setValue(value);
                return unit;
            }
            case 23: {
                // A null Float is rejected by getClass before anything is stored.
                Float value = (Float)object;
                value.getClass();
                state.setValue(value);
                return unit;
            }
            case 24: {
                String string2 = (String)object;
                string2.getClass();
                state.setValue(string2);
                return unit;
            }
            case 25: {
                Boolean value = (Boolean)object;
                value.booleanValue();
                state.setValue(value);
                return unit;
            }
            case 26: {
                int n = (Integer)object;
                AtomicInteger instanceCounter = PageBoundaryRenderer.instanceCounter;
                ReaderContainerView view = (ReaderContainerView)state.getValue();
                // Asks the view held in the state for its cached bitmap at index n. With no view
                // yet, the result is null.
                return view != null ? view.getCachedBitmap(n) : bitmap;
            }
            case 27: {
                int n = (Integer)object;
                AtomicInteger instanceCounter = PageBoundaryRenderer.instanceCounter;
                ReaderContainerView view = (ReaderContainerView)state.getValue();
                return view != null ? view.getCachedBitmap(n) : bitmap;
            }
            case 28: {
                DocumentPrepareProgress progress = (DocumentPrepareProgress)object;
                AtomicInteger instanceCounter = PageBoundaryRenderer.instanceCounter;
                state.setValue(progress);
                return unit;
            }
            default: {
                DocumentPrepareProgress progress = (DocumentPrepareProgress)object;
                AtomicInteger instanceCounter = PageBoundaryRenderer.instanceCounter;
                state.setValue(progress);
                return unit;
            }
        }
    }
}
