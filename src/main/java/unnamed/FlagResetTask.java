/*
 * Zero-argument callback that clears loadingState and then launches a page load through
 * PageBoundaryRenderer.launchPageLoad with the captured scope, states, context, page index, book
 * path and database. The two variants differ only in the final boolean passed to launchPageLoad:
 * false for $arity 0 and true for any other value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FlagResetTask implements Function0 {
    public final byte $arity;
    public final MutableState loadingState;
    public final CoroutineScope coroutineScope;
    public final MutableState contentState;
    public final MutableState statusState;
    public final Context context;
    public final IntState pageIndex;
    public final String bookPath;
    public final AppDatabase database;

    public FlagResetTask(MutableState loadingState, CoroutineScope coroutineScope, MutableState contentState, MutableState statusState, Context context, IntState pageIndex, String bookPath, AppDatabase database, byte b) {
        this.$arity = b;
        this.loadingState = loadingState;
        this.coroutineScope = coroutineScope;
        this.contentState = contentState;
        this.statusState = statusState;
        this.context = context;
        this.pageIndex = pageIndex;
        this.bookPath = bookPath;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                // loadingState is cleared before the launch, so it is already false even if
                // launchPageLoad throws.
                this.loadingState.setValue(Boolean.FALSE);
                PageBoundaryRenderer.launchPageLoad(this.coroutineScope, this.contentState, this.statusState, this.context, this.pageIndex, this.bookPath, this.database, false);
                return Unit.INSTANCE;
            default:
                this.loadingState.setValue(Boolean.FALSE);
                // Same steps as variant 0, except that launchPageLoad gets true as its last
                // argument.
                PageBoundaryRenderer.launchPageLoad(this.coroutineScope, this.contentState, this.statusState, this.context, this.pageIndex, this.bookPath, this.database, true);
                return Unit.INSTANCE;
        }
    }
}
