/*
 * Composable callback that selects one of two reader screens by its mode byte and calls it with
 * the stored report and the composer passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ByteModeInvoker implements Function2 {
    public final byte mode;
    public final PageTimingReport target;

    public ByteModeInvoker(PageTimingReport pageTimingReport, int i, byte b) {
        this.mode = b;
        this.target = pageTimingReport;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.mode) {
            case 0:
                ((Integer) num).getClass();
                // Mode 0 draws the summary page and every other mode draws the list section; both
                // pass updateChangedFlags(1) as the changed flags.
                ReaderComposeUtils.SummaryPage(this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) num).getClass();
                ReaderComposeUtils.ListSection(this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
