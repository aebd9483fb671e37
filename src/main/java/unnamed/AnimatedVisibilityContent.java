/*
 * Composable lambda body that prepares everything one target state of a transition needs and hands
 * it to androidx.compose.animation.a.a. That covers an enter/exit pair from the factory, a layout
 * modifier, a key lambda, an exit lambda and a remembered content lambda. Each derived object is
 * kept in the composer's slots: a K() read returning the EMPTY marker causes the value to be built
 * and written back with d0(). Because these slot reads are positional, the order of the K() calls
 * has to stay the same on every pass. The factory is invoked on the owner scope and yields a
 * ValuePair2 whose first is the enter animation and whose second is the exit animation.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AnimatedVisibilityContent extends Lambda implements Function2 {
    public final StateHolder transition;
    public final Object targetState;
    public final Function1 contentFactory;
    public final LambdaPair owner;
    public final ContentFunction contentAlignment;
    public final ContentLambda contentOptions;

    public AnimatedVisibilityContent(StateHolder transition, Object targetState,
                                     Function1 contentFactory, LambdaPair owner,
                                     ContentFunction contentAlignment, ContentLambda contentOptions) {
        super(2);
        this.transition = transition;
        this.targetState = targetState;
        this.contentFactory = contentFactory;
        this.owner = owner;
        this.contentAlignment = contentAlignment;
        this.contentOptions = contentOptions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed flags equal 2 and composer.B() returns true, only
        // composer.O() runs and nothing below is rebuilt.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            Object remembered = composer.K();
            Function1 factory = this.contentFactory;
            LambdaPair scope = this.owner;
            EmptyMarker2 empty = EmptyComposerState.EMPTY;
            // The factory pair is built only on the first pass and reused afterwards. Later
            // changes to what the factory would return are not picked up here.
            if (remembered == empty) {
                ValuePair2 parent = (ValuePair2) factory.invoke(scope);
                remembered = parent;
                composer.d0(remembered);
            }
            ValuePair2 transform = (ValuePair2) remembered;
            StateHolder transition = this.transition;
            MagnifierState segment = transition.segment();
            ReaderPreferences target = transition.target;
            Object initial = target.getValue();
            Object targetState = this.targetState;
            // The value passed to g() is whether the transition's current target equals this
            // state, so the exit choice below is refreshed when that answer changes.
            boolean initialChanged = composer.g(ObjectUtils.areEqual(initial, targetState));
            Object rememberedExit = composer.K();
            // The exit is chosen again on the first pass and whenever g() returns true for the
            // segment-target-equals-this-state answer.
            if (initialChanged || rememberedExit == empty) {
                // When the segment ends at this target state, ExitAnimation.NONE is used instead
                // of the factory's exit.
                ExitAnimation chosen = ObjectUtils.areEqual(transition.target.getValue(), targetState) ?
                        ExitAnimation.NONE : ((ValuePair2) factory.invoke(scope)).second;
                rememberedExit = chosen;
                composer.d0(rememberedExit);
            }
            ExitAnimation exit = (ExitAnimation) rememberedExit;
            Object rememberedModifier = composer.K();
            // The modifier is created once and seeded with whether this state was the target at
            // that moment. Its flag is overwritten on every pass further down.
            if (rememberedModifier == empty) {
                boolean initiallyTarget = ObjectUtils.areEqual(targetState, target.getValue());
                rememberedModifier = new TargetStateModifier(initiallyTarget);
                composer.d0(rememberedModifier);
            }
            TargetStateModifier targetModifier = (TargetStateModifier) rememberedModifier;
            EnterAnimation enter = transform.first;
            boolean transformChanged = composer.h(transform);
            Object rememberedLayout = composer.K();
            // The layout lambda depends only on the transform pair, so it is rebuilt when h()
            // reports the pair changed or on the first pass.
            if (transformChanged || rememberedLayout == empty) {
                rememberedLayout = new TransformLayoutLambda(transform, (byte) 0);
                composer.d0(rememberedLayout);
            }
            Function3 layout = (Function3) rememberedLayout;
            Modifier layoutModifier = androidx.compose.ui.layout.a.b(ModifierCompanion.INSTANCE, layout);
            boolean isTarget = ObjectUtils.areEqual(targetState, target.getValue());
            // This runs on every pass, not only at creation, so the remembered modifier follows
            // the transition when its target moves to or away from this state.
            targetModifier.targetFlag.setValue(isTarget);
            Modifier modifier = layoutModifier.g(targetModifier);
            boolean stateChanged = composer.h(targetState);
            Object rememberedKey = composer.K();
            // The key lambda captures targetState, so it is recreated whenever h() reports a
            // different state object.
            if (stateChanged || rememberedKey == empty) {
                rememberedKey = new TargetStateLambda(targetState, (byte) 0);
                composer.d0(rememberedKey);
            }
            Function1 keyLambda = (Function1) rememberedKey;
            boolean exitChanged = composer.f(exit);
            Object rememberedExitLambda = composer.K();
            // The exit lambda captures the chosen exit, so it is rebuilt when f() reports that the
            // exit changed, including the switch to ExitAnimation.NONE.
            if (exitChanged || rememberedExitLambda == empty) {
                rememberedExitLambda = new ExitTransitionLambda(exit, (byte) 2);
                composer.d0(rememberedExitLambda);
            }
            Function2 exitLambda = (Function2) rememberedExitLambda;
            ContentLambda options = this.contentOptions;
            ContentFunction alignment = this.contentAlignment;
            // The content lambda is remembered under a fixed key and captures the alignment, this
            // state, the owner scope and the options. The trailing int is passed through as the
            // changed-flags argument.
            androidx.compose.animation.a.a(transition, keyLambda, modifier, enter, exit, exitLambda,
                    ComposableLambdas.rememberLambda(-616195562,
                            new TargetContentLambda(alignment, targetState, scope, options, (byte) 0), composer),
                    composer, 12582912);
        }
        return Unit.a;
    }
}
