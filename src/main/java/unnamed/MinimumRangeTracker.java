/*
 * Forwards lifecycle events to a delegate while tracking the state range; an upward move only
 * takes effect after the delegate has handled the event.
 */
package unnamed;

public final class MinimumRangeTracker
{
    public StateObserver delegate;
    public LifecycleState minimumRange;

    public final void update(ResultSource source, LifecycleEvent event)
    {
        LifecycleState targetState = event.getTargetState();
        LifecycleState lifecycleState = minimumRange;
        lifecycleState.getClass();

        // While the event is dispatched, the lower of the two states applies.
        if(targetState.compareTo(lifecycleState) < 0)
        {
            lifecycleState = targetState;
        }
        minimumRange = lifecycleState;
        delegate.onStateChanged(source, event);
        // Set afterwards in either direction, so after a normal return the field equals the
        // event's target.
        minimumRange = targetState;
    }
}
