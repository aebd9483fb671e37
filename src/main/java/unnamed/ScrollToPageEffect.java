/*
 * Coroutine body that turns a lazy list's scroll position into a target page index and writes it
 * to targetState. It acts only when isReversed is false, pagerState exceeds 1 and visiblePages is
 * positive. It mirrors the position when reverse is true and clamps the result to the range 0
 * through pagerState minus 2. create copies every captured field into a new instance, and invoke
 * creates one and runs it at once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final class ScrollToPageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int visiblePages;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final MutableState isReversed;
    public final MutableIntState pagerState;
    public final MutableState reverse;
    public final MutableIntState targetState;

    public ScrollToPageEffect(int visiblePages, androidx.compose.foundation.lazy.LazyListState listState, MutableState isReversed, MutableIntState pagerState, MutableState reverse, MutableIntState targetState, Continuation continuation) {
        super(2, continuation);
        this.visiblePages = visiblePages;
        this.listState = listState;
        this.isReversed = isReversed;
        this.pagerState = pagerState;
        this.reverse = reverse;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.visiblePages;
        // Each run gets a fresh instance holding the same captured states and the given
        // continuation.
        return new ScrollToPageEffect(i, this.listState, this.isReversed, this.pagerState, this.reverse, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollToPageEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; there is no suspension point, so the body runs
        // straight through.
        ResultKt.throwOnFailure(obj);
        // The visiblePages > 0 check guards the division below against zero.
        if (!((Boolean) this.isReversed.getValue()).booleanValue() && this.pagerState.getIntValue() > 1 && this.visiblePages > 0) {
            androidx.compose.foundation.lazy.LazyListState lazyListState = this.listState;
            // first visible item plus the scrolled share of one page, rounded
            int position = lazyListState.getFirstVisibleItemIndex() + (ComposeHelper.roundToInt(((float) lazyListState.getFirstVisibleItemScrollOffset()) / ((float) this.visiblePages)));
            // Example: first index 4, offset 320 and visiblePages 200 give 4 + round(1.6) = 6;
            // with reverse true and pagerState 10 this becomes 8 - 6 = 2.
            int toPage = this.pagerState.getIntValue();
            if (((Boolean) this.reverse.getValue()).booleanValue()) {
                position = (toPage - 2) - position;
            }
            // Clamping keeps the result in range, so -1 becomes 0 and 9 becomes 8 when pagerState
            // is 10.
            this.targetState.setIntValue(MathUtils.coerceIn(position, 0, this.pagerState.getIntValue() - 2));
        }
        return Unit.INSTANCE;
    }
}
