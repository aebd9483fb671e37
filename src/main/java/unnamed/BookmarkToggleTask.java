/*
 * Runs one of two bookmark actions, chosen by which constructor built the object; the constructor
 * records its choice in branch and gives the shared Object fields different types. Branch 0 sets
 * the bookmarks flag to false, blocks the action when enable is false and the count limit is
 * reached, and otherwise sets the callback state to true. Branch 1 adds or removes a book id in a
 * set state, or, when no list is present, passes the id and the flag to a callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BookmarkToggleTask implements NoArgAction {
    /**
     * Set to 0 by the Context constructor and to 1 by the list constructor, and read only by
     * invoke. Any value other than 0 takes the list path.
     */
    public final byte branch;
    public final Object items;
    public final boolean enable;
    public final Object entry;
    public final Object callback;
    public final MutableState bookmarks;

    /**
     * In this form items holds the Context, entry a MutableState holding a count, callback a
     * MutableState of Boolean, and bookmarks a Boolean state.
     */
    public BookmarkToggleTask(boolean enable, Context context, MutableState bookmarks, MutableState entry, MutableState callback) {
        this.branch = 0;
        this.enable = enable;
        this.items = context;
        this.bookmarks = bookmarks;
        this.entry = entry;
        this.callback = callback;
    }

    public BookmarkToggleTask(List items, boolean enable, BookDetails entry, Function2 callback, MutableState bookmarks) {
        this.branch = 1;
        this.items = items;
        this.enable = enable;
        this.entry = entry;
        this.callback = callback;
        this.bookmarks = bookmarks;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // The flag is cleared before the limit check, so it is false even when the cap
                // stops the action.
                this.bookmarks.setValue(Boolean.FALSE);
                // The trial edition caps the number of saved bookmarks
                if (!this.enable) {
                    TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                    // The action is blocked only when the trial check passes and the count is at
                    // least 10. A count of 10 shows the toast and returns before the callback
                    // state is set, while a count of 9 falls through.
                    if (TrialLimiter.isTrialActive() && ((Number) ((MutableState) this.entry).getValue()).intValue() >= 10) {
                        TrialLimiter.showToast((Context) this.items, "仲夏版最多保存 10 条书签");
                        return Unit.INSTANCE;
                    }
                }
                ((MutableState) this.callback).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                List list = (List) this.items;
                long id = ((BookDetails) this.entry).id;
                Function2 onToggle = (Function2) this.callback;
                if (list != null) {
                    // The id is boxed to a Long to match the set's elements; enable true adds it
                    // and false removes it. The result goes back through setValue so readers of
                    // the state see the change.
                    this.bookmarks.setValue(this.enable ? SetOps.plus((Set) this.bookmarks.getValue(), Long.valueOf(id)) : SetOps.minus((Set) this.bookmarks.getValue(), Long.valueOf(id)));
                } else {
                    // With no list, the set state is left alone and onToggle receives the id and
                    // the requested flag.
                    onToggle.invoke(Long.valueOf(id), Boolean.valueOf(this.enable));
                }
                return Unit.INSTANCE;
        }
    }
}
