package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/*
 * The rename (kind 0) and remove (kind 1) items of one library's sheet on the manage-libraries
 * screen (BookDetailContent): the sheet closes and the library goes into the state of the dialog
 * that asks for the new name or confirms the removal. BookDetailContent hands the two states in
 * the order (rename dialog, sheet) for kind 0 and (sheet, remove dialog) for kind 1.
 */
public final class BookNameLambda implements NoArgAction {
    public final RepoEntity book;
    public final MutableState first;
    public final MutableState second;
    public final byte kind;

    public BookNameLambda(RepoEntity book, MutableState first, MutableState second, byte kind) {
        this.book = book;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            second.setValue(null);
            first.setValue(book);
        } else {
            first.setValue(null);
            second.setValue(book);
        }
        return Unit.INSTANCE;
    }
}
