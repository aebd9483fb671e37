/*
 * Kotlin function-reference object taking one argument, whose behaviour is chosen by a kind byte
 * fixed at construction. Kinds 0 and 1 treat the argument as a SelectableBook and toggle its
 * selection in a shared MutableState; kind 2 treats it as a MatrixHolder and passes its matrix to
 * the node's coordinate provider. The node field holds the state or the text input node that
 * matches the kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class LocalToScreenFunction extends FunctionReferenceImpl implements Function1
{
    public final byte kind;
    public final Object node;

    public LocalToScreenFunction(MutableState state, byte kind)
    {
        // Arity 1 plus the owner, name and signature strings that FunctionReferenceImpl reports
        // for this reference.
        super(1, CollectionUtils.class, "toggleBatchSelect", "LibraryScreen$toggleBatchSelect(Landroidx/compose/runtime/MutableState;Lcom/brabenia/reader/app/BookUi;)V", 0);
        this.kind = kind;
        switch (kind) {

            case 2:
            default:
                this.node = state;
                return;

            case 0:
            case 1:
                this.node = state;
                return;

        }

    }

    @Override
    public final Object invoke(Object value)
    {

        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object node = this.node;
        SelectableBook book;
        MutableState state;
        switch (kind) {

            case 0:
                book = (SelectableBook) value;
                // Throws NullPointerException for a null argument before the state is read.
                book.getClass();
                state = (MutableState) node;
                ComicScreensKt.toggleSelection(state, book);
                return unit;

            case 1:
                book = (SelectableBook) value;
                book.getClass();
                state = (MutableState) node;
                ComicScreensKt.toggleSelection(state, book);
                return unit;

            case 2:
            default:
                float[] matrix = ((MatrixHolder) value).matrix;
                CoordinateProvider provider = (CoordinateProvider) ((TextInputNode) node).coordinatesState.getValue();
                // Nothing happens while the provider is absent or detached; the matrix is left as
                // it is and Unit is returned.
                if (provider != null) {
                    provider = provider.isAttached() ? provider : null;
                    if (provider != null) {
                        provider.mapPoints(matrix);
                    }
                }
                return unit;

        }

    }

    public LocalToScreenFunction(TextInputNode node)
    {
        super(1, CollectionUtils.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.kind = 2;
        this.node = node;
    }
}
