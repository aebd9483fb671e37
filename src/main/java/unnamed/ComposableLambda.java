/*
 * Stores the arguments of one of two composable calls so that Compose can call it again on
 * recomposition. Kind 0 re-calls FlagFactory.createComposable and kind 1 re-calls
 * AppUtils2.ComposeIconButton. Each constructor fixes kind and puts its arguments into shared
 * Object- or Function-typed fields. invoke reads those fields back and casts them to the types
 * that constructor took. The composer arrives as invoke's first argument, and the stored flags
 * pass through updateChangedFlags before the call.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.BorderStroke;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Function;

public final class ComposableLambda extends Lambda implements Function2 {

    /**
     * Selects the branch in invoke: the first constructor sets 0 and the second sets 1, and the
     * field never changes afterwards.
     */
    public final byte kind;
    /**
     * Holds a NoArgAction for kind 0 and a GridCells for kind 1. invoke casts it to match, so the
     * wrong type for the kind throws ClassCastException.
     */
    public final Object content;
    public final Modifier state;
    public final boolean enabled;
    /**
     * Like arg2 to arg4, its type depends on kind: arg1 is a LayoutFactory2 for kind 0 and a
     * LazyGridState for kind 1.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Padding modifier;
    /**
     * A Function3 for kind 0 and a Function1 for kind 1, passed as the last content argument of
     * the re-called composable.
     */
    public final Function arg5;
    /**
     * The caller's changed mask. invoke sets bit 0 on it before passing it to updateChangedFlags.
     */
    public final int flags;
    /**
     * The int argument is narrowed to its low 16 bits when stored. invoke passes this narrowed
     * value on as it is.
     */
    public final short extraFlags;

    public ComposableLambda(NoArgAction content, Modifier state, boolean enabled, LayoutFactory2 arg1, ArgHolderOne arg2, ArgHolderTwo arg3, BorderStroke arg4, Padding modifier, Function3 arg5, int flags, int extraFlags) {
        // Arity 2 matches invoke(composer, changed), the shape Compose uses for restart lambdas.
        super(2);
        this.kind = 0;
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.modifier = modifier;
        this.arg5 = arg5;
        this.flags = flags;
        this.extraFlags = (short) extraFlags;
    }

    /**
     * The parameter order differs from the first constructor's: enabled comes eighth here, after
     * the ValueTransformer2.
     */
    public ComposableLambda(GridCells content, Modifier state, LazyGridState arg1, Padding modifier, ArgHolderThree arg2, ArgHolderFour arg3, ValueTransformer2 arg4, boolean enabled, Function1 arg5, int flags, int extraFlags) {
        super(2);
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.arg1 = arg1;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.enabled = enabled;
        this.arg5 = arg5;
        this.flags = flags;
        this.extraFlags = (short) extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object current_composer) {
        // All fields are copied into locals first, so each branch casts its own copies to the
        // types its constructor stored.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        int changed;
        short extra_flags;
        Object content = this.content;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        Function arg5 = this.arg5;
        switch(kind) {
            // The default branch serves kind 1. Any kind other than 0 lands here.
            default:
                Composer composer2 = (Composer) composer;
                ((Number) current_composer).intValue();
                GridCells grid_cells = (GridCells) content;
                LazyGridState layout_item = (LazyGridState) arg1;
                ArgHolderThree arg_holder_three = (ArgHolderThree) arg2;
                ArgHolderFour arg_holder_four = (ArgHolderFour) arg3;
                ValueTransformer2 value_transformer = (ValueTransformer2) arg4;
                Function1 action_content = (Function1) arg5;
                // Sets bit 0 of the stored flags, so the value passed on differs from the one
                // given at construction, e.g. 6 becomes 7.
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                extra_flags = this.extraFlags;
                AppUtils2.ComposeIconButton(grid_cells, state, layout_item, modifier, arg_holder_three, arg_holder_four, value_transformer, enabled, action_content, composer2, changed, extra_flags);
                return unit;
            case 0:
                Composer composer3 = (Composer) composer;
                ((Number) current_composer).intValue();
                NoArgAction content2 = (NoArgAction) content;
                LayoutFactory2 layout_factory = (LayoutFactory2) arg1;
                ArgHolderOne arg_holder_one = (ArgHolderOne) arg2;
                ArgHolderTwo arg_holder_two = (ArgHolderTwo) arg3;
                BorderStroke border_stroke = (BorderStroke) arg4;
                Function3 action_content2 = (Function3) arg5;
                // Same flag handling as kind 1: bit 0 is set before updateChangedFlags.
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                extra_flags = this.extraFlags;
                FlagFactory.createComposable(content2, state, enabled, layout_factory, arg_holder_one, arg_holder_two, border_stroke, modifier, action_content2, composer3, changed, extra_flags);
                return unit;
        }
    }
}
