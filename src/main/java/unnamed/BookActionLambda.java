package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * The actions of one library's sheet on the manage-libraries screen (BookDetailContent): browse
 * its OPDS catalogue (kind 1), edit it (2), its folder-name rule (3), scan it (4). Each closes the
 * sheet (the sheet state holds the library it is open for) and hands the library to the screen's
 * callback.
 */
public final class BookActionLambda implements NoArgAction {
    public final Function1 action;
    public final RepoEntity book;
    public final MutableState sheetState;
    public final byte kind;

    public BookActionLambda(Function1 action, RepoEntity book, MutableState sheetState, byte kind) {
        this.action = action;
        this.book = book;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        sheetState.setValue(null);
        action.invoke(book);
        return Unit.INSTANCE;
    }
}
