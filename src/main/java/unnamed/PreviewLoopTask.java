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
 */
public final class PreviewLoopTask implements Runnable {

    public final Object target;
    public final byte kind;

    /**
     * The marker argument is not read.
     */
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
            case 3:{
                AutoFlipPageView pageView = (AutoFlipPageView) target;
                // Without an adapter, or with fewer than 2 items, auto-flipping is switched off
                // and not re-posted.
                if (pageView.autoFlipping && pageView.adapter != null && pageView.itemCount >= 2) {
                    pageView.flipping = true;
                    try {
                        boolean lastPageInViewPort;
                        if (pageView.flipForward) {
                            lastPageInViewPort = pageView.advancePage(true);
                        } else {
                            lastPageInViewPort = pageView.advancePage(false);
                        }
                        // Direction reverses when the last page reaches the viewport, or after 2
                        // flips in a row without that.
                        if (lastPageInViewPort) {
                            pageView.flipForward ^= true;
                            pageView.flipsSinceToggle = 0;
                        } else {
                            pageView.flipsSinceToggle ++;
                            if ( pageView.flipsSinceToggle >= 2)  {
                                pageView.flipForward ^= true;
                                pageView.flipsSinceToggle = 0;
                            }
                        }
                        pageView.flipping = false;
                        // 500 + 520 = 1020 ms, which is above the 700 ms floor.
                        long autoflippingDelay = (long) 500.0F + 520L;
                        if (autoflippingDelay < 700L) {
                            autoflippingDelay = 700L;
                        }
                        pageView.postDelayed(this, autoflippingDelay);
                    }finally { pageView.flipping = false;}
                }else {
                    pageView.autoFlipping = false;
                }
                return;
            }
            case 4:{
                GlLongStripScrollView glLongStripScrollView = (GlLongStripScrollView) target;
                glLongStripScrollView.animationPending = false;
                glLongStripScrollView.requestRender();
                GlLongStripRenderer renderer = glLongStripScrollView.renderer;
                long currentTime = SystemClock.uptimeMillis();
                // Keeps re-posting for each animation frame while a started renderer animation
                // still has time remaining; animationPending tells whether a callback is queued.
                boolean isPendingOrRunning = renderer.animationStartTime > 0L && AnimationTiming.remainingFraction(renderer.animationStartTime, currentTime) > 0f;
                if (isPendingOrRunning) {
                    glLongStripScrollView.animationPending = true;
                    glLongStripScrollView.postOnAnimation(this);
                }
                return;
            }
            case 9:{
                AutoFlipReaderView pageView = (AutoFlipReaderView) target;
                // Same flip loop as kind 3, on a different view type.
                if (pageView.autoFlipping && pageView.adapter != null && pageView.itemCount >= 2) {
                    pageView.flipping = true;
                    try {
                        boolean lastPageInViewPort;
                        if (pageView.flipForward) {
                            lastPageInViewPort = pageView.advancePage(true);
                        } else {
                            lastPageInViewPort = pageView.advancePage(false);
                        }
                        if (lastPageInViewPort) {
                            pageView.flipForward ^= true;
                            pageView.flipsSinceToggle = 0;
                        } else {
                            pageView.flipsSinceToggle ++;
                            if ( pageView.flipsSinceToggle >= 2)  {
                                pageView.flipForward ^= true;
                                pageView.flipsSinceToggle = 0;
                            }
                        }
                        pageView.flipping = false;
                        long autoflippingDelay = (long) 500.0F + 520L;
                        if (autoflippingDelay < 700L) {
                            autoflippingDelay = 700L;
                        }
                        pageView.postDelayed(this, autoflippingDelay);
                    }finally { pageView.flipping = false;}
                }else {
                    pageView.autoFlipping = false;
                }
                return;
            }
            case 15:{
                Closeable closeable = (PageSource) target;
                try {
                    closeable.close();
                }catch (Throwable ignored){
                }
                return;
            }
            case 16:{
                ScopeProvider2 provider = (ScopeProvider2) target;
                try {
                    ScopeProviders.release(provider);
                }catch (Throwable ignored){
                }
                return;
            }
            case 17:{
                CoroutineScopeHolder factory = (CoroutineScopeHolder) target;
                try {
                    factory.cancelled = true;
                    AtomicReference current = DispatcherRegistry.current;
                    do {
                        // The registry is cleared only while it still points to this factory. The
                        // loop stops once another factory has been installed.
                        if (current.compareAndSet(factory, null)) {
                            synchronized (DispatcherRegistry.lock) {
                                // Checked again under the lock, because another factory may have
                                // been set between the CAS and taking the lock.
                                if (DispatcherRegistry.current.get() == null) {
                                    DispatcherRegistry.onReleased();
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
                // A speed of 0 or less ends the loop without re-posting.
                if (coolReaderView.autoScrollSecondsPerScreen <= 0.0f) {
                    return;
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                // While the user touches, scales, flings or drags, no scrolling happens, but the
                // frame time is still updated so the paused time does not cause a jump.
                if (coolReaderView.getScrollState() == 0 && !coolReaderView.touching && !coolReaderView.scaling && !coolReaderView.flinging && !coolReaderView.dragging && coolReaderView.scaleAnimator == null && coolReaderView.flingAnimator == null && coolReaderView.getAdapter() != null && coolReaderView.getHeight() > 0) {
                    if (!coolReaderView.canScrollVertically(1)) {
                        coolReaderView.autoScrollEndFrames++;
                        // Auto-scroll stops after 30 frames in a row that cannot scroll down. The
                        // speed is cleared and the end listener is called.
                        if (coolReaderView.autoScrollEndFrames >= 30) {
                            coolReaderView.removeCallbacks(coolReaderView.autoScrollRunnable);
                            coolReaderView.autoScrollSecondsPerScreen = 0.0f;
                            Function0 listener = coolReaderView.getOnAutoScrollEnd();
                            if (listener != null) {
                                listener.invoke();
                            }
                            return;
                        }
                    } else {
                        coolReaderView.autoScrollEndFrames = 0;
                        // The first frame only records its time.
                        if (coolReaderView.lastAutoScrollFrameTime != 0L) {
                            // For example, 2000 px at 10 s per screen over a 16 ms frame is 3.2
                            // px: scroll 3 and carry 0.2 to the next frame.
                            float dy = coolReaderView.autoScrollRemainder + ((float)coolReaderView.getHeight() / coolReaderView.autoScrollSecondsPerScreen) * ((float)(currentTime - coolReaderView.lastAutoScrollFrameTime) / 1000.0f);
                            coolReaderView.autoScrollRemainder = dy;
                            int intDy = (int)dy;
                            if (intDy > 0) {
                                coolReaderView.autoScrollRemainder = dy - (float)intDy;
                                coolReaderView.scrollBy(0, intDy);
                            }
                        }
                    }
                }
                coolReaderView.lastAutoScrollFrameTime = currentTime;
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
