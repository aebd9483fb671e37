/*
 * Compose row content that shows one text label in the colour scheme's text colour. The label is
 * one fixed string when removeFromShelf is set and another otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ShelfRemoveContent implements Function3 {

    public final boolean removeFromShelf;

    public ShelfRemoveContent(boolean z) {
        this.removeFromShelf = z;
    }

    @Override // unnamed.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope bookContext = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        bookContext.getClass();
        // When (changed & 17) == 16 and the composer is skipping, the earlier output is kept
        // through skipToGroupEnd. For example, changed 16 may skip, while 17 or 0 always draws.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            Renderer.text(this.removeFromShelf ? "\u79fb\u9664\u4e66\u67b6" : "\u5220\u9664", null, composer.consume(ColorLocals.scheme).textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
