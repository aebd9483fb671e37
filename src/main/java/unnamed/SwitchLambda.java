/*
 * One two-argument function type stands in for many composable callbacks: a byte kind fixed at
 * construction decides, in invoke, which render call runs with the stored target, argument and
 * flags. invoke takes a Composer and a boxed changed int and returns Unit. Most branches re-enter
 * a composable with saved arguments and flags passed through updateChangedFlags, while kind 7 is
 * itself skippable and forwards to LazyItems. The three constructors differ only in how kind and
 * fields are filled; the second always sets kind 7.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.text.AnnotatedString;

public final class SwitchLambda extends Lambda implements Function2 {
    /**
     * kind selects the branch in invoke; target and argument are cast per branch, so they must
     * match the types that branch expects or a ClassCastException follows.
     */
    public final byte kind;
    public final Object target;
    /**
     * flags is either the saved changed bits for the target call or, for kinds 6 through 9, an int
     * passed as the first argument of render.
     */
    public final int flags;
    public final Object argument;

    public SwitchLambda(LazyItems items, int flags, Object argument, int ignored, byte kind) {
        super(2);
        this.kind = kind;
        this.target = items;
        this.flags = flags;
        this.argument = argument;
    }

    public SwitchLambda(int flags, LazyItems items, Object argument) {
        super(2);
        this.kind = (byte) 7;
        this.target = items;
        this.flags = flags;
        this.argument = argument;
    }

    public SwitchLambda(Object target, Object argument, int flags, byte kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg is cast to Composer in every branch; changedArg is unboxed everywhere but
        // only kind 7 uses its value.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Restart form: bit 0 is set in the saved flags before updateChangedFlags, and the
                // call re-enters the composable with the stored arguments.
                ListWidget.renderSegments((AnnotatedString) target, (List) argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ReaderUtils.renderComposable((Modifier) target, (Function1) argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((androidx.compose.runtime.internal.ComposableLambda) target).invoke(argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags) | 1);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CompositionSlot[] compositionSlotArr = (CompositionSlot[]) target;
                // Arrays.copyOf hands the callee a fresh copy of the slot array as its varargs, so
                // the stored array is not passed on directly.
                PageTurnUtils.ProvideCompositionSlots(Arrays.copyOf(compositionSlotArr, compositionSlotArr.length), (Function2) argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PageTurnUtils.ProvideCompositionSlot((CompositionSlot) target, (Function2) argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The argument is cast to a ComposableLambda here, not a plain Function2 as in
                // kinds 3, 4 and 10.
                ChapterStore.observe((ChapterListener) target, (androidx.compose.runtime.internal.ComposableLambda) argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((ScopedContentRenderer) target).render(flags, argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                // Kind 7 acts as content: when the low two bits of changedArg equal 2 and the
                // composer may skip, the group is skipped; otherwise LazyItems renders with
                // changed 0.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((LazyItems) target).render(flags, argument, composer, 0);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((ListContentRenderer) target).render(flags, argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((GridContentRenderer) target).render(flags, argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ContentWrappers.renderWithModifier((Modifier) target, (Function2) argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            default: {
                // Any kind not listed, including 11 and above, lands here and needs an
                // ItemRenderer target.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((ItemRenderer) target).render(argument, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }
}
