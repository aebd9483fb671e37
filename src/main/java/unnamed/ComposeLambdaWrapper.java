/*
 * Replays a composable call with a fixed set of captured arguments whenever the composition
 * runtime invokes it with a composer and a changed flag. Whichever constructor ran sets the kind
 * byte, and invoke uses it to pick the call. Kind 0 casts the stored values to a visibility state,
 * a function, a modifier and enter/exit transitions and passes them with the content to
 * androidx.compose.animation.a.d. Kind 1 forwards the same five values, untyped, to the content's
 * invokeQuint. Both recompute changed flags from the stored changedBits.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeLambdaWrapper extends Lambda implements Function2 {
    /**
     * 0 from the typed constructor and 1 from the untyped one; invoke sends every non-zero value
     * to the default branch.
     */
    public final byte kind;
    public final Object state;
    public final Object onClick;
    public final Object modifier;
    /**
     * The field names fit kind 1 only: for kind 0 this slot holds the enter transition and colors
     * holds the exit transition.
     */
    public final Object shape;
    public final Object colors;
    public final ComposeContent composer;
    public final int changedBits;

    public ComposeLambdaWrapper(ComposeContent composeContent, Object state, Object onClick, Object modifier, Object shape, Object colors, int changedBits) {
        // Arity 2 matches the Function2 contract that invoke fulfils.
        super(2);
        this.kind = (byte) 1;
        this.composer = composeContent;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.changedBits;
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                VisibilityState showEditDialog = (VisibilityState) this.state;
                Function1 onImport = (Function1) this.onClick;
                Modifier onScan = (Modifier) this.modifier;
                EnterTransition canScan = (EnterTransition) this.shape;
                ExitTransition listItem = (ExitTransition) this.colors;
                // Bit 0 is set before the flags are updated, while the default branch sets it
                // after the update.
                int changed = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                androidx.compose.animation.a.d(showEditDialog, onImport, onScan, canScan, listItem, this.composer, composer, changed);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int interleavedChanged = RecomposeScopeImplKt.updateChangedFlags(i) | 1;
                this.composer.invokeQuint(this.state, this.onClick, this.modifier, this.shape, this.colors, composer, interleavedChanged);
                return unit;
            }
        }
    }

    public ComposeLambdaWrapper(VisibilityState visibilityState, Function1 visible, Modifier modifier, EnterTransition enter, ExitTransition exit, ComposeContent content, int changedBits) {
        super(2);
        this.kind = (byte) 0;
        this.state = visibilityState;
        this.onClick = visible;
        this.modifier = modifier;
        this.shape = enter;
        this.colors = exit;
        this.composer = content;
        this.changedBits = changedBits;
    }
}
