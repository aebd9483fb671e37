/*
 * Draw callback that captures an item list, an index range and a style list. On each invocation it
 * forwards them to ComicPageComposables.drawPanelOverlay with a fixed last argument of -1, then
 * returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ItemDrawAction implements Function1 {
    public final List items;
    public final int startIndex;
    public final int endIndex;
    public final List style;

    public ItemDrawAction(List items, int startIndex, int endIndex, List style) {
        this.items = items;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // Calling getClass acts as a null check, so a null DrawScope throws NullPointerException
        // before any drawing.
        scope.getClass();
        ComicPageComposables.drawPanelOverlay(scope, this.items, this.startIndex, this.endIndex, this.style, -1);
        return Unit.INSTANCE;
    }
}
