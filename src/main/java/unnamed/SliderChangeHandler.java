/*
 * One-argument callback that copies an Animatable's current value into an AnimationHandle as a
 * float, then invokes the config callback of a ScrollAnimationState. The kind byte picks a branch,
 * but both branches run the same steps and return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;

public final class SliderChangeHandler extends Lambda implements Function1 {
    public final byte kind;
    public final AnimationHandle state;
    public final ScrollAnimationState callbacks;

    public SliderChangeHandler(AnimationHandle animationHandle, ScrollAnimationState scrollAnimationState, byte b) {
        super(1);
        this.kind = b;
        this.state = animationHandle;
        this.callbacks = scrollAnimationState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Animatable animatableValueState = (Animatable) obj;
                // The Animatable's value must be a Number. It is narrowed to float before it is
                // stored, and config is invoked only after the handle has been updated.
                this.state.setValue(((Number) animatableValueState.getValue()).floatValue());
                this.callbacks.config.invoke();
                return unit;
            default:
                Animatable animatableValueState2 = (Animatable) obj;
                this.state.setValue(((Number) animatableValueState2.getValue()).floatValue());
                this.callbacks.config.invoke();
                return unit;
        }
    }
}
