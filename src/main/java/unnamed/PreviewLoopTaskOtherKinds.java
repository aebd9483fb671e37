/*
 * Drives three self-reposting view loops through one Runnable, with kind choosing the loop and
 * target the view it runs on. Kinds 3 and 9 advance an auto-flipping page view and post themselves
 * again after a fixed delay, while kind 4 asks a strip view to render and reposts on the next
 * animation frame while its renderer's animation still has time left. Each loop must be posted
 * once to start and stops when one of its conditions fails.
 */
package unnamed;

import android.os.SystemClock;

/*
 * Kinds 3, 4 and 9 of PreviewLoopTask, moved unchanged out of PreviewLoopTask.java (out of the build):
 * the auto-flip loops of AutoFlipPageView and AutoFlipReaderView and the frame loop of
 * GlLongStripScrollView, views with no file in the tree (nothing creates them, so what advancePage and
 * the GL renderer do is not told). They go back into PreviewLoopTask's switch when those views compile.
 */
final class PreviewLoopTaskOtherKinds implements Runnable {

    /**
     * Cast in each case to the view that kind drives; a mismatch throws ClassCastException.
     */
    public final Object target;
    public final byte kind;

    PreviewLoopTaskOtherKinds(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind){
            case 3:{
                AutoFlipPageView pageView = (AutoFlipPageView) target;
                // Fewer than two items, a null adapter or autoFlipping being off ends the loop and
                // clears autoFlipping, so a later start has to post this runnable again.
                if (pageView.autoFlipping && pageView.adapter != null && pageView.itemCount >= 2) {
                    pageView.flipping = true;
                    try {
                        boolean lastPageInViewPort;
                        if (pageView.flipForward) {
                            lastPageInViewPort = pageView.advancePage(true);
                        } else {
                            lastPageInViewPort = pageView.advancePage(false);
                        }
                        // Direction reverses when advancePage returns true, or after two flips in
                        // a row that returned false; with flipForward true and two false results,
                        // flipsSinceToggle goes 1 then 2 and flipForward becomes false.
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
                        // The delay is 500 + 520 = 1020 ms, which is above the 700 ms floor
                        // checked below.
                        long autoflippingDelay = (long) 500.0F + 520L;
                        if (autoflippingDelay < 700L) {
                            autoflippingDelay = 700L;
                        }
                        // Only a flip that returns normally reposts; if advancePage throws,
                        // finally clears flipping and the loop stops.
                        pageView.postDelayed(this, autoflippingDelay);
                    }finally { pageView.flipping = false;}
                }else {
                    pageView.autoFlipping = false;
                }
                return;
            }
            case 4:{
                GlLongStripScrollView glLongStripScrollView = (GlLongStripScrollView) target;
                // animationPending is cleared before the check below and set again only if another
                // frame is posted, so it stays true only while a repost is queued.
                glLongStripScrollView.animationPending = false;
                glLongStripScrollView.requestRender();
                GlLongStripRenderer renderer = glLongStripScrollView.renderer;
                long currentTime = SystemClock.uptimeMillis();
                // The animation counts as running only when a start time is set and
                // AnimationTiming still reports some of it left at the current uptime.
                boolean isPendingOrRunning = renderer.animationStartTime > 0L && AnimationTiming.remainingFraction(renderer.animationStartTime, currentTime) > 0f;
                if (isPendingOrRunning) {
                    glLongStripScrollView.animationPending = true;
                    glLongStripScrollView.postOnAnimation(this);
                }
                return;
            }
            case 9:{
                AutoFlipReaderView pageView = (AutoFlipReaderView) target;
                // Same rules as kind 3 for AutoFlipReaderView: it needs at least two items and an
                // adapter, and the direction flips on a true result or after two false ones.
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
                        // The same 1020 ms delay as kind 3; the 700 ms floor does not change it.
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
        }
    }
}
