/*
 * A composer callback that re-invokes BookCoverUi.BookCoverContent with the captured list, width,
 * height and modifier. It ignores its second argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListRenderLambda implements Function2 {
    public final int changed;
    public final List items;
    public final float width;
    public final float height;
    public final Modifier modifier;

    public ListRenderLambda(List list, float width, float height, Modifier combinable, int changed) {
        this.items = list;
        this.width = width;
        this.height = height;
        this.modifier = combinable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // OR-ing 1 sets the lowest bit of the captured changed flags. updateChangedFlags then
        // adjusts the flags for this repeated call.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookCoverUi.BookCoverContent(this.items, this.width, this.height, this.modifier, (Composer) composer, interleaveBits);
        return Unit.INSTANCE;
    }
}
