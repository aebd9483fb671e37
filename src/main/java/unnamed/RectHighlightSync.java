/*
 * Hands a captured overlay bitmap to the page view as a fade-out, but only if the rendered page
 * still matches. The body checks in turn that the captured page index is current and
 * super-resolution is on. It then checks that the reader still shows pageNumber in its scroll
 * viewer, and that this page's PanelReaderView has a target rect matching within tolerance. Any
 * failed check returns Unit with no change. create copies the captured values for a new
 * completion, and run executes the body directly.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableIntState;

public final class RectHighlightSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int pageIndex;
    public final MutableState pageState;
    public final int pageNumber;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final Bitmap snapshot;
    public final MutableIntState viewHolder;
    public final MutableState pageRef;

    public RectHighlightSync(int pageIndex, MutableState pageState, int pageNumber,
                      float left, float top, float right, float bottom,
                      Bitmap snapshot, MutableIntState viewHolder, MutableState pageRef,
                      Continuation completion) {
        super(2, completion);
        this.pageIndex = pageIndex;
        this.pageState = pageState;
        this.pageNumber = pageNumber;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.snapshot = snapshot;
        this.viewHolder = viewHolder;
        this.pageRef = pageRef;
    }

    /** PageThumbnailLoader's form: built with no completion and run at once by [run] on the caller's dispatcher. */
    public RectHighlightSync(int pageIndex, MutableState pageState, int pageNumber,
                      float left, float top, float right, float bottom,
                      Bitmap snapshot, MutableIntState viewHolder, MutableState pageRef) {
        // Passes a null completion, so this instance is meant for run rather than for coroutine
        // dispatch.
        this(pageIndex, pageState, pageNumber, left, top, right, bottom, snapshot, viewHolder, pageRef, null);
    }

    public final Object run() {
        // Runs the body synchronously on the calling thread with a Unit result; nothing in the
        // body suspends.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RectHighlightSync(pageIndex, pageState, pageNumber,
                left, top, right, bottom, snapshot, viewHolder, pageRef, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation works on a fresh copy bound to the given continuation.
        return ((RectHighlightSync) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure.
        ResultKt.throwOnFailure(result);
        AtomicInteger instanceCounter = PageBoundaryRenderer.instanceCounter;
        int currentIndex = viewHolder.getIntValue();
        MutableState pageStateLocal = pageState;
        // Stops if the page index is no longer the current one or super-resolution is off in the
        // settings state.
        if (pageIndex != currentIndex || !((EffectiveReaderSettings) pageStateLocal.getValue()).superResolution) {
            return Unit.INSTANCE;
        }
        MutableState pageRefLocal = pageRef;
        PageRenderer bookReader = (PageRenderer) pageRefLocal.getValue();
        if (bookReader == null || bookReader.getCurrentPageIndex() != pageNumber) {
            return Unit.INSTANCE;
        }
        // pageRef is read again and checked for null before its viewers are used.
        PageRenderer reader = (PageRenderer) pageRefLocal.getValue();
        if (reader == null) {
            return Unit.INSTANCE;
        }
        PageHost currentViewer = reader.currentViewer;
        RecyclerView scrollViewer = reader.scrollViewer;
        // Only the scroll viewer is handled; any other current viewer ends the step.
        if (currentViewer != scrollViewer) {
            return Unit.INSTANCE;
        }
        scrollViewer.getClass();
        LayoutManager layoutManager = scrollViewer.getLayoutManager();
        // A layout manager that is not linear, or a position with no laid-out view, yields null
        // and ends the step.
        LinearLayoutManager linearManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        View child = linearManager != null ? linearManager.findViewByPosition(pageNumber) : null;
        PanelReaderView panelView = child instanceof PanelReaderView ? (PanelReaderView) child : null;
        if (panelView == null) {
            return Unit.INSTANCE;
        }
        RectF rectF = panelView.targetRect;
        if (rectF == null) {
            return Unit.INSTANCE;
        }
        // Only attach the fade-out when the overlay matches the target rect within 1%.
        float tolerance = Math.max(rectF.width(), rectF.height()) * 0.01f;
        if ((Math.abs(left - rectF.left) > tolerance) || (Math.abs(top - rectF.top) > tolerance) || (Math.abs(right - rectF.right) > tolerance) || Math.abs(bottom - rectF.bottom) > tolerance) {
            return Unit.INSTANCE;
        }
        panelView.fadeOutBitmap = snapshot;
        panelView.fadeOutRect = new RectF(left, top, right, bottom);
        // uptimeMillis sets the fade start; invalidate then asks the view to redraw with the new
        // fields.
        panelView.fadeOutStartMs = SystemClock.uptimeMillis();
        panelView.invalidate();
        return Unit.INSTANCE;
    }
}
