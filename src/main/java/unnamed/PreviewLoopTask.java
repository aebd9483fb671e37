/*
 * Runs one action on a target object, picked by a byte kind fixed at construction: closing a page
 * source, releasing a super-resolution provider, cancelling a colorize session, running a wrapped
 * Runnable, or stepping auto-scroll on a WebtoonRecyclerView. The auto-scroll step reposts this
 * same instance with postOnAnimation, so it repeats once per frame until it stops.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;



import java.io.Closeable;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One Runnable whose kind selects the action run on target. Kinds 0 to 24 have their own branch;
 * any other value takes the auto-scroll branch. Several branches re-post this same instance to
 * keep a loop going.
 * The library kinds (0 to 2, 5 to 8, 10 to 14, 18, 19, 21 to 24) and SequentialExecutor's worker
 * loop were copies of library internals: they stand unchanged in PreviewLoopTaskLibraryKinds.java.
 * Kinds 3, 4 and 9 (auto-flip and GL long-strip views with no file) wait in PreviewLoopTaskOtherKinds.java.
 * WebtoonRecyclerView and ReaderUtils name this class TaskRunnable.
 */
public final class PreviewLoopTask implements Runnable {

    /**
     * Cast to the type the kind expects, so pairing a kind with the wrong target type throws
     * ClassCastException at the cast.
     */
    public final Object target;
    public final byte kind;

    public PreviewLoopTask(DefaultConstructorMarker marker, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the action selected by {@link #kind} on {@link #target}.
     */
    @Override
    public final void run() {
        switch (kind){
            case 15:{
                // Anything thrown by close is caught and dropped.
                Closeable closeable = (PageSource) target;
                try {
                    closeable.close();
                }catch (Throwable ignored){
                }
                return;
            }
            case 16:{
                PartnerInfo provider = (PartnerInfo) target;
                try {
                    SuperResolutionManager.release(provider);
                }catch (Throwable ignored){
                }
                return;
            }
            case 17:{
                CoroutineScopeHolder factory = (CoroutineScopeHolder) target;
                try {
                    // The flag is set first; currentSession is then cleared only while it still
                    // holds this holder, and if another session has replaced it the loop exits
                    // without a reset.
                    factory.cancelled = true;
                    AtomicReference current = ColorizeEngine.currentSession;
                    do {
                        if (current.compareAndSet(factory, null)) {
                            synchronized (ColorizeEngine.lock) {
                                // Rechecked under the lock so the engine is reset only if no new
                                // session was installed between the compareAndSet and here.
                                if (ColorizeEngine.currentSession.get() == null) {
                                    ColorizeEngine.resetEngine();
                                }
                                return;
                            }
                        }
                    } while (current.get() == factory);
                }catch (Throwable ignored){
                }
                return;
            }
            case 20:{
                ((Runnable)target).run();
                return;
            }
            default:{
                WebtoonRecyclerView coolReaderView = (WebtoonRecyclerView) target;
                // A pending offset of zero or less ends the loop, because the task returns without
                // reposting.
                if (coolReaderView.getPendingOffset() <= 0.0f) {
                    return;
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                // While a touch, fling, zoom or scroll is active, or there is no adapter or
                // height, nothing scrolls, but the start time is refreshed and the task reposted,
                // so paused time is not counted later.
                if (coolReaderView.getScrollState() == 0 && !coolReaderView.suppressTouchEnd && !coolReaderView.suppressTouch && coolReaderView.getOverScroller().isFinished() && !coolReaderView.dragging && coolReaderView.getZoomAnimator() == null && coolReaderView.getFlingAnimator() == null && coolReaderView.getAdapter() != null && coolReaderView.getHeight() > 0) {
                    if (!coolReaderView.canScrollVertically(1)) {
                        // Counts consecutive frames at the bottom; the 30th stops auto-scroll by
                        // removing the hide task, zeroing pendingOffset and calling the end
                        // listener if one is set.
                        coolReaderView.setAutoScrollTicks(coolReaderView.getAutoScrollTicks() + 1);
                        if (coolReaderView.getAutoScrollTicks() >= 30) {
                            coolReaderView.removeCallbacks(coolReaderView.getHideTask());
                            coolReaderView.setPendingOffset(0.0f);
                            Function0 listener = coolReaderView.getOnAutoScrollEnd();
                            if (listener != null) {
                                listener.invoke();
                            }
                            return;
                        }
                    } else {
                        coolReaderView.setAutoScrollTicks(0);
                        // A zero start time marks the first frame, which only records the time.
                        if (coolReaderView.getAutoScrollStartTime() != 0L) {
                            // Pixels per frame are height / pendingOffset per second times elapsed
                            // seconds, plus the fraction carried in autoScrollSpeed; height 2000,
                            // offset 10, 16 ms and carry 0.5 give 3.7, so it scrolls 3 and keeps
                            // 0.7.
                            float dy = coolReaderView.getAutoScrollSpeed() + ((float)coolReaderView.getHeight() / coolReaderView.getPendingOffset()) * ((float)(currentTime - coolReaderView.getAutoScrollStartTime()) / 1000.0f);
                            coolReaderView.setAutoScrollSpeed(dy);
                            int intDy = (int)dy;
                            // Below one pixel, the whole value stays in autoScrollSpeed and builds
                            // up until it reaches a pixel.
                            if (intDy > 0) {
                                coolReaderView.setAutoScrollSpeed(dy - (float)intDy);
                                coolReaderView.scrollBy(0, intDy);
                            }
                        }
                    }
                }
                coolReaderView.setAutoScrollStartTime(currentTime);
                coolReaderView.postOnAnimation(this);
                return;
            }
        }
    }
    public PreviewLoopTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
