/*
 * Holds the state of a sheet that moves between anchored SheetValue positions through a
 * DraggableAnchorsState built in the constructor. Every animation goes through the static
 * animateTo, which passes the target and the current velocity on. hide and partialExpand are thin
 * wrappers over it. skipPartiallyExpanded is fixed at construction and rules out PartiallyExpanded
 * both as the start value and as an animation target.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SheetState {
    public final DraggableAnchorsState anchoredDraggableState;
    public final boolean skipPartiallyExpanded;

    public SheetState(boolean z, DensityScope density, SheetValue initialValue, Function1 confirmValueChange) {
        this.skipPartiallyExpanded = z;
        if (z && initialValue == SheetValue.PartiallyExpanded) {
            Preconditions.requireFailed("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
            // throw null raises NullPointerException, so the constructor cannot complete even if
            // requireFailed returns.
            throw null;
        }
        this.anchoredDraggableState = new DraggableAnchorsState(initialValue, new DensityLambda(density, (byte) 11), new DensityAction(density, (byte) 4), SheetAnimation.spec, confirmValueChange);
    }

    public static Object animateTo(SheetState sheetState, SheetValue sheetValue, AritySuspendLambda aritySuspendLambda) {
        DraggableAnchorsState state = sheetState.anchoredDraggableState;
        Object result = androidx.compose.material3.internal.a.a(state, sheetValue, state.velocity.getFloatValue(), aritySuspendLambda);
        // Returning COROUTINE_SUSPENDED unchanged lets the caller's coroutine suspend; any
        // completed value is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object hide(AritySuspendLambda aritySuspendLambda) {
        Object animateTo = animateTo(this, SheetValue.Hidden, aritySuspendLambda);
        return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
    }

    public final boolean isVisible() {
        // Counts every current value except Hidden as visible, PartiallyExpanded included.
        return this.anchoredDraggableState.currentValue.getValue() != SheetValue.Hidden;
    }

    public final Object partialExpand(AritySuspendLambda aritySuspendLambda) {
        if (this.skipPartiallyExpanded) {
            Preconditions.checkFailed("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
            return null;
        }
        Object animateTo = animateTo(this, SheetValue.PartiallyExpanded, aritySuspendLambda);
        return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
    }
}
