/*
 * Runs a factory with a shared effect scope when remembered, and disposes the result it kept when
 * forgotten.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class DisposableHolder
implements JobController {
    public DisposableEffectResult job;
    public final Function1 factory;

    public DisposableHolder(Function1 function1) {
        this.factory = function1;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        // Disposes only if onRemembered stored a result, then clears job so that a repeated
        // onForgotten does nothing.
        DisposableEffectResult disposableEffectResult = this.job;
        if (disposableEffectResult != null) {
            disposableEffectResult.dispose();
        }
        this.job = null;
    }

    @Override
    public final void onRemembered() {
        this.job = (DisposableEffectResult)this.factory.invoke(Constants.DISPOSABLE_EFFECT_SCOPE);
    }
}
