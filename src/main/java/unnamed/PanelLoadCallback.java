/*
 * Callback taking a page index and a list of panel steps. Both kinds hand the steps to
 * loader.onPanelsReady first and then compare the index with pageState.h(). When they differ, the
 * PageRenderer held in panelState, if there is one, refreshes its panel view for that index. Kinds
 * other than 0 also log the incoming values and the refresh.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PanelLoadCallback implements Function2 {
    public final byte kind;
    public final ReaderFocusController loader;
    public final lf3 pageState;
    public final MutableState panelState;

    public PanelLoadCallback(ReaderFocusController loader, lf3 pageState, MutableState panelState, byte kind) {
        this.kind = kind;
        this.loader = loader;
        this.pageState = pageState;
        this.panelState = panelState;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState panelState = this.panelState;
        lf3 pageState = this.pageState;
        ReaderFocusController loader = this.loader;
        // a0 must be an Integer and a1 a List, or these casts throw ClassCastException.
        int pageIndex = (Integer) a0;
        List steps = (List) a1;
        switch (kind) {
            case 0:
                loader.onPanelsReady(steps, pageIndex);
                AtomicInteger counter = PageBoundaryRenderer.instanceCounter;
                // Example: steps for page 5 while pageState.h() gives 3 trigger a refresh of page
                // 5; if it gives 5, nothing more happens.
                if (pageIndex != pageState.h()) {
                    PageRenderer readingView = (PageRenderer) panelState.getValue();
                    if (readingView != null) {
                        readingView.refreshPanelView(pageIndex);
                    }
                }
                return unit;
            default:
                int stepCount = steps.size();
                AtomicInteger counter2 = PageBoundaryRenderer.instanceCounter;
                int currentPageIdx = pageState.h();
                Log.i("PanelLoad", "panels page=" + pageIndex + " steps=" + stepCount + " cur=" + currentPageIdx);
                loader.onPanelsReady(steps, pageIndex);
                // h() is read again after onPanelsReady instead of reusing currentPageIdx, so the
                // check sees the value as it stands after the loader call.
                if (pageIndex != pageState.h()) {
                    Log.i("PanelLoad", "reseed-> page=" + pageIndex);
                    PageRenderer readingView2 = (PageRenderer) panelState.getValue();
                    if (readingView2 != null) {
                        readingView2.refreshPanelView(pageIndex);
                    }
                }
                return unit;
        }
    }
}
