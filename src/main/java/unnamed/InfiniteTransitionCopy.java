package unnamed;

import kotlinx.coroutines.DisposableHandle;

/*
 * Copy of compose-animation-core internals (InfiniteTransition: the DisposableEffect of each animation,
 * addAnimation on start and removeAnimation on dispose, over VisibilityState2 (the InfiniteTransition copy)
 * and NumberState (its TransitionAnimationState copy)), moved unchanged out of the merged DispatchLambda2
 * (kind 0) and CleanupDisposable (kind 2). The real library is used; this stays out of the build.
 */
final class InfiniteTransitionCopy {
    Object captured;
    Object extra;

    // DispatchLambda2 kind 0
    public final Object invoke(Object event) {
            	EffectScope nothing = (EffectScope) event;
            	VisibilityState2 state = (VisibilityState2) captured;
            	NumberState entry = (NumberState) this.extra;
            	state.entries.add(entry);
            	state.dismissing.setValue(Boolean.TRUE);
            	return new CleanupDisposable(state, entry, (byte) 2);
    }

    // CleanupDisposable kind 2
    public final void dispose(Object owner, Object argument) {
                VisibilityState2 visibilityState2 = (VisibilityState2) owner;
                NumberState numberState = (NumberState) argument;
                visibilityState2.registry.remove(numberState);
                return;
    }
}
