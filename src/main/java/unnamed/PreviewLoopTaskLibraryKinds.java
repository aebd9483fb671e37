/*
 * Dispatches a single Runnable over many unrelated jobs: kind picks the job, and target is cast to
 * the object that job works on. Most cases do one step and return; kind 1 reposts itself on the
 * next animation frame while its scroll continues, and kind 23 keeps taking tasks until its queue
 * is empty. Kind 21 runs drainQueue, which takes runnables from a queue under the target's lock
 * and runs them one at a time outside it, keeping a running or idle state so only one drain is
 * active. A kind without a case does nothing.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brabenia.reader.trial.R;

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
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Copy of library internals that the shrunk build merged into PreviewLoopTask's one Runnable,
 * moved unchanged out of PreviewLoopTask.java (out of the build; the real libraries are used):
 * camera-core SequentialExecutor's worker (drainQueue, kind 21; ng4 = SequentialExecutor),
 * compose-ui AndroidComposeView's motion-event resend (0), core AutoScrollHelper (1), material
 * BottomSheetBehavior (2), fragment DialogFragment dismiss (5), appcompat ListPopupWindow (6),
 * a progress indicator's spin-down (7), biometric FingerprintDialogFragment (8), shrunk library
 * runnables (10, 12, 13), ListenableFuture cancel (11), lifecycle LiveData postValue (14),
 * recyclerview DefaultItemAnimator.runPendingAnimations (18; ut0 its move/change/remove runner,
 * ph5 = ViewCompat), appcompat SearchView (19) and Toolbar (24), StaggeredGridLayoutManager (22)
 * and OkHttp TaskRunner's runnable (23; n05 = TaskRunner, r82 its logging).
 */
final class PreviewLoopTaskLibraryKinds implements Runnable {

    /**
     * Cast in each case to the type that kind expects; a mismatch throws ClassCastException when
     * run() reaches that cast.
     */
    public final Object target;
    public final byte kind;

    /**
     * Both fields are final, so one instance always performs the same job on the same target;
     * repeated posts of it repeat that job.
     */
    PreviewLoopTaskLibraryKinds(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Worker loop of a {@link ng4}. */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean inInterruptedState = false;
        try {
            while (true) {
                Runnable nextToRun;
                synchronized (((ng4) target).a) {
                    if (!hasSetRunning) {
                        ng4 executor = (ng4) target;
                        // State 4 marks the worker as running, state 1 as idle.
                        if (executor.d == 4) {
                            // Another drain already holds the running state, so this call leaves
                            // without touching the queue or the counter.
                            return;
                        }
                        // e counts drain starts; it grows once per drain, not once per task.
                        executor.e += 1L;
                        executor.d = 4;
                        hasSetRunning = true;
                    }
                    // Poll and the state change happen under one lock, so a runnable queued just
                    // after an empty poll sees the idle state and can start a new drain.
                    nextToRun = (Runnable) ((ng4) target).a.poll();
                    if (nextToRun == null) {
                        ((ng4) target).d = 1;
                        // The finally block still runs on this return, restoring any interrupt
                        // seen earlier.
                        return;
                    }
                }

                // Always run while not holding the lock, to avoid deadlocks.
                inInterruptedState |= Thread.interrupted();
                // Thread.interrupted() above clears the flag before each task, so one task's
                // interrupt does not reach the next; the flag is put back once the loop ends.
                try {
                    nextToRun.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on to the next runnable; an
                    // Error leaves drainQueue and is handled in case 21.
                    i92.n("SequentialExecutor", "Exception while executing runnable " + nextToRun, e);
                }
            }
        } finally {
            // Restores the interrupt status that the loop cleared, so the thread's owner still
            // sees it.
            if (inInterruptedState) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:{
                l7 view = (l7) target;
                // Drops any pending copy of this runnable, so a resend already queued does not run
                // a second time.
                view.removeCallbacks(this);
                MotionEvent event = view.W0;
                // With no stored event in W0 there is nothing to resend.
                if (event != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; for a mouse, action 10
                    // (ACTION_HOVER_EXIT) is skipped as well as action 1 (ACTION_UP).
                    boolean force = event.getToolType(0) == 3;
                    int action = event.getActionMasked();
                    if (force ? action != 10 && action != 1 : action != 1) {
                        // Passes 7 when the stored action is 7 (ACTION_HOVER_MOVE) or 9
                        // (ACTION_HOVER_ENTER), otherwise 2, together with X0.
                        view.E(event, action != 7 && action != 9 ? 2 : 7, view.X0, false);
                    }
                }
                return;
            }
            case 1:{
                tj2 helper = (tj2) target;
                s51 listView = helper.c;
                bn scroller = helper.a;
                // helper.n gates the whole loop; once it is cleared below, later runs do nothing
                // until something sets it again.
                if (helper.n) {
                    // On the first frame after l is set, the scroller's start and last-frame times
                    // are both set to now and g to -1, so the end-time test below passes.
                    if (helper.l) {
                        helper.l = false;
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = scroller.e;
                        scroller.h = 0.5F;
                    }

                    // Scrolling goes on while no end time is set (g <= 0) or now is within i ms of
                    // it, and helper.e() holds; otherwise n is cleared and nothing is reposted.
                    if ((scroller.g <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) && helper.e()) {
                        if (helper.m) {
                            helper.m = false;
                            long uptime = SystemClock.uptimeMillis();
                            // A single synthetic ACTION_CANCEL (3) at 0,0 goes to the list, and
                            // only while m is set, so the list drops whatever touch it was
                            // tracking before scrolling starts.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        if (scroller.f != 0L) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.a(currentTime);
                            long elapsed = currentTime - scroller.f;
                            scroller.f = currentTime;
                            // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v =
                            // 0.5; with 16 ms elapsed, v = 0.5 and d = 2.0 the delta is 16 * 1 * 2
                            // = 32.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                            helper.q.scrollListBy(delta);
                            WeakHashMap animatorMap = ph5.a;
                            // Reposting on the next animation frame keeps the loop going; with f
                            // still 0 nothing is reposted, so the loop stops after the message.
                            listView.postOnAnimation(this);
                        } else gw2.h("Cannot compute scroll delta before calling start()");
                    } else helper.n = false;
                }
                return;
            }
            case 2:{
                BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) ((c2) target).b;
                int state = sheetBehavior.U;
                if (state == 2 && state != 0) {
                    sheetBehavior.U = 0;
                }
                return;
            }
            case 5:{
                e01 dialogFragment = (e01) target;
                // Passes L0 to the onDismiss of the listener held in D0.
                dialogFragment.D0.onDismiss(dialogFragment.L0);
                return;
            }
            case 6:{
                s51 listPopup = (s51) target;
                // Clears l and then refreshes the drawable state, so the popup redraws without
                // whatever l held.
                listPopup.l = null;
                listPopup.drawableStateChanged();
                return;
            }
            case 7:{
                me1 spinningProgressBar = (me1) target;
                ValueAnimator animator = spinningProgressBar.z;
                // State 1 cancels the running animation and then falls through to state 2; any
                // other state leaves the animator alone.
                switch (spinningProgressBar.A) {
                    case 1:
                        animator.cancel();
                        // fall through
                    case 2:
                        spinningProgressBar.A = 3;
                        // The value read after cancel() is where the animation stopped, so the new
                        // 500 ms animation runs from there down to 0 without a jump; state becomes
                        // 3.
                        float currentAngle = (Float) animator.getAnimatedValue();
                        animator.setFloatValues(currentAngle, 0.0f);
                        animator.setDuration(500L);
                        animator.start();
                }
                return;
            }
            case 8:{
                eg1 fingerprintFragment = (eg1) target;
                Context context = fingerprintFragment.j();
                // Without a context the string resource can't be read, so the reset is skipped
                // with only a warning.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                fingerprintFragment.S0.d(1);
                er dialogVM = fingerprintFragment.S0;
                String string = context.getString(R.string.fingerprint_dialog_touch_sensor);
                // The holder in y is created the first time it is needed and then reused, so er.f
                // always gets a non-null holder.
                dv2 liveData = dialogVM.y;
                if (liveData == null) {
                    liveData = new dv2();
                    dialogVM.y = liveData;
                }
                er.f(liveData, string);
                return;
            }
            case 10:{
                ((io1) target).x(true);
                return;
            }
            case 11:{
                ((ExecutableFuture) target).cancel(true);
                return;
            }
            case 12:{
                bi listener = (bi) target;
                ms1 task = (ms1) listener.d;
                // getAndSet(null) lets only the first run see the task and remove its callbacks
                // from the Handler in b; later runs find null and skip it.
                if (task.a.getAndSet(null) != null) {
                    ((Handler) listener.b).removeCallbacks(task);
                }
                return;
            }
            case 13:{
                ij2 future = (ij2) target;
                // Clears both references held by the target; nothing else is done.
                future.b = null;
                future.a = null;
                return;
            }
            case 14:{
                yj2 liveData = (yj2) target;
                Object pendingValue;
                // The pending value is swapped for the sentinel k under the lock, so a value
                // posted while j runs is kept for a later run.
                synchronized (liveData.a) {
                    pendingValue = liveData.f;
                    liveData.f = yj2.k;
                }
                // j is called outside the lock, so code it runs can post a new value without
                // waiting on this thread.
                liveData.j(pendingValue);
                return;
            }
            case 18:{
                p04 recyclerView = (p04)target;
                // With no animator in P only the flag at the end is cleared.
                wz3 defaultItemAnimator = recyclerView.P;
                if (defaultItemAnimator != null) {
                    au0 itemAnimator = (au0) defaultItemAnimator;
                    long duration = itemAnimator.d;
                    ArrayList pendingChanges = itemAnimator.h;
                    boolean pendingAdditions = !pendingChanges.isEmpty();
                    ArrayList pendingMoves = itemAnimator.j;
                    boolean pendingMoves1 = !pendingMoves.isEmpty();
                    ArrayList pendingChangesReversed = itemAnimator.k;
                    boolean pendingChanges1 = !pendingChangesReversed.isEmpty();
                    ArrayList pendingRemovals = itemAnimator.i;
                    boolean pendingRemovals1 = !pendingRemovals.isEmpty();
                    if (pendingAdditions || pendingMoves1 || pendingRemovals1 || pendingChanges1) {
                        int size = pendingChanges.size();
                        // Every holder in h gets its view faded to alpha 0 over duration at once,
                        // and is added to q while it runs.
                        for (int index = 0; index < size; index++) {
                            hb3 holder = (hb3) pendingChanges.get(index);
                            View view = holder.a;
                            ViewPropertyAnimator animation = view.animate();
                            itemAnimator.q.add(holder);
                            animation.setDuration(duration).alpha(0.0f).setListener(new vt0(itemAnimator, holder, animation, view)).start();
                        }
                        pendingChanges.clear();
                        if (pendingMoves1) {
                            ArrayList moves = new ArrayList();
                            // Each batch is copied into a new list kept in m, n or l before its
                            // source is cleared, so new pending items don't join a batch already
                            // scheduled.
                            moves.addAll(pendingMoves);
                            itemAnimator.m.add(moves);
                            pendingMoves.clear();
                            ut0 mover = new ut0(itemAnimator, moves, (byte)0);
                            // Moves start at once when h was empty; otherwise they wait duration,
                            // for the fades above to finish.
                            if (pendingAdditions) {
                                View moveRunnable = ((zt0)moves.get(0)).a.a;
                                WeakHashMap animatorMap = ph5.a;
                                moveRunnable.postOnAnimationDelayed(mover, duration);
                            } else {
                                mover.run();
                            }
                        }
                        if (pendingChanges1) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(pendingChangesReversed);
                            itemAnimator.n.add(changes);
                            pendingChangesReversed.clear();
                            ut0 changer = new ut0(itemAnimator, changes, (byte)1);
                            if (pendingAdditions) {
                                View changeRunnable = ((yt0)changes.get(0)).a.a;
                                WeakHashMap animatorMap = ph5.a;
                                changeRunnable.postOnAnimationDelayed(changer, duration);
                            } else {
                                changer.run();
                            }
                        }

                        if (pendingRemovals1) {
                            ArrayList removals = new ArrayList();
                            removals.addAll(pendingRemovals);
                            itemAnimator.l.add(removals);
                            pendingRemovals.clear();
                            ut0 remover = new ut0(itemAnimator, removals, (byte)2);
                            // The last batch waits for the fade plus the longer of the move and
                            // change durations: with duration 120, e 250 and changes empty,
                            // totalDelay = 120 + max(250, 0) = 370 ms.
                            if (pendingAdditions || pendingMoves1 || pendingChanges1) {
                                long removeDuration = pendingAdditions ? duration : 0L;
                                long moveDuration = pendingMoves1 ? itemAnimator.e : 0L;
                                long changeDuration = pendingChanges1 ? itemAnimator.f : 0L;
                                long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                                View firstView = ((hb3)removals.get(0)).a;
                                WeakHashMap animatorMap = ph5.a;
                                firstView.postOnAnimationDelayed(remover, totalDelay);
                            } else {
                                remover.run();
                            }
                        }
                    }
                }
                // Cleared on every path, including when no animator is set.
                recyclerView.U0 = false;
                return;
            }

            case 19:{
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) target;
                // The soft keyboard is requested only when f is set, and f is cleared afterwards,
                // so one request shows it at most once.
                if (autoComplete.f) {
                    ((InputMethodManager)autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.f = false;
                }
                return;
            }
            case 21:{
                try {
                    // drainQueue catches only RuntimeException, so an Error reaches here; setting
                    // the state back to idle (1) under the lock lets a later drain start instead
                    // of returning at once on the running state (4).
                    drainQueue();
                } catch (Error error) {
                    synchronized (((ng4) target).a) {
                        ((ng4) target).d = 1;
                    }

                    throw error;
                }
                return;
            }
            case 22:{
                ((StaggeredGridLayoutManager) target).C0();
                return;
            }
            case 23:{
                while (true) {
                    n05 queue = (n05) target;
                    j05 task;
                    synchronized (queue) {
                        // Tasks are taken under the queue's own lock, but each is run outside it.
                        task = queue.b();
                    }
                    if (task == null)  return;
                    m05 taskQueue = task.c;
                    n05 queue1 = (n05) target;
                    // Timing and log lines happen only when FINE logging is on; otherwise
                    // startTime stays -1 and is never read.
                    boolean containsDelayed = n05.i.isLoggable(Level.FINE);
                    long startTime;
                    if (containsDelayed) {
                        startTime = System.nanoTime();
                        r82.A(task, taskQueue, "starting");
                    } else {
                        startTime = -1L;
                    }
                    try {
                        queue1.e(task);
                    }catch (Throwable failure) {
                        try {
                            ((ThreadPoolExecutor)queue1.a.b).execute(this);
                            // Before the failure is rethrown, this runnable is resubmitted to the
                            // executor, so the remaining tasks keep being run on another thread.
                            throw failure;
                        } finally {
                            if (containsDelayed) r82.A(task, taskQueue, "failed a run in ".concat(r82.o(System.nanoTime() - startTime)));
                        }

                    }
                    if (containsDelayed) r82.A(task, taskQueue, "finished run in ".concat(r82.o(System.nanoTime() - startTime)));
                }
            }
            case 24:{
                // Calls l() on the menu only when both the menu view and its v field are non-null.
                ActionMenuView menuView = ((Toolbar) target).a;
                if (menuView != null) {
                    c3 menu = menuView.v;
                    if (menu != null) {
                        menu.l();
                    }
                }
                return;
            }
        }
    }
}
