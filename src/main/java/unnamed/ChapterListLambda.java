/*
 * Compose content lambda that captures the arguments of a SwipeCardStack call and repeats that
 * call each time the runtime invokes it with a Composer. The constant 4 is passed as
 * SwipeCardStack's fourth argument, and the change flags are computed from a fixed value rather
 * than from the caller's.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChapterListLambda implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingEnd;
    public final boolean selected;
    public final Function1 onLongPress;
    public final ComposableLambda content;

    /**
     * unusedFlags is accepted but not stored, so it has no effect on what invoke renders.
     */
    public ChapterListLambda(List items, Function1 onItemClick, Modifier modifier, float paddingStart, float paddingEnd, boolean selected, Function1 onLongPress, ComposableLambda content, int unusedFlags) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.selected = selected;
        this.onLongPress = onLongPress;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // updateChangedFlags is applied to a fixed bit pattern, so every recomposition passes
        // SwipeCardStack the same flags whatever the caller reported.
        int changed = RecomposeScopeImplKt.updateChangedFlags(100663345);
        ComposeUtils.SwipeCardStack(this.items, this.onItemClick, this.modifier, 4, this.paddingStart, this.paddingEnd, this.selected, this.onLongPress, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
