/*
 * Declares four abstract callbacks that take a ComposeCompositionContext, plus an owner context,
 * and gives overridable defaults for the rest. The defaults are empty start, stop, bind, unbind
 * and tag hooks, priority 1000, not available, not hidden and a shared default style.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import java.util.Set;

public abstract class Feature {
    public abstract CoroutineContext getOwner();

    public abstract void onEnter(ComposeCompositionContext composer);

    public abstract void onEvent(ComposeCompositionContext composer, ComposableLambdaWrapper lambda);

    public abstract void onExit(ComposeCompositionContext composer);

    public abstract void onRelease(ComposeCompositionContext composer);

    public void onStart() {
    }

    public void onStop() {
    }

    public int getPriority() {
        return 1000;
    }

    public boolean isEnabled() {
        // Unboxes the shared RuntimeFlags.enabled value, so a null stored there throws
        // NullPointerException. Every subclass that does not override this method reads the same
        // setting.
        return (Boolean) RuntimeFlags.enabled.get();
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public LocalValueMap getState() {
        return DefaultsHolder3.defaultStyle;
    }

    public void collectTags(Set set) {
    }

    public void onBind(Composer composer) {
    }

    public void onUnbind(Composer composer) {
    }
}
