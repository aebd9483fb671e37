/*
 * Acts as a no-argument callback that either sets a flag state to true or refuses and shows a
 * toast. The only constructor fixes kind at 2, so invoke always takes the default branch, and
 * kinds 0 and 1 throw. A primary action always sets the flag. A non-primary action is refused only
 * when TrialLimiter reports active and the count state has reached the limit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class BookmarkAction implements NoArgAction {
    public final byte kind;
    public final boolean isPrimary;
    public final Object first;
    public final Object second;
    public final Object item;

    public BookmarkAction(boolean isPrimary, Context context, MutableState countState, MutableState flagState) {
        this.kind = 2;
        this.isPrimary = isPrimary;
        this.second = context;
        this.item = countState;
        this.first = flagState;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        byte kind = this.kind;
        boolean primary = this.isPrimary;
        Object firstValue = this.first;
        Object itemValue = this.item;
        Object secondValue = this.second;
        unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 (the filter callback) are in BookmarkActionOtherKinds.java until BookFilter is known.
                throw new IllegalStateException("BookmarkAction kind " + kind);
            default:
                if (!primary) {
                    // Non-primary case: a count of 9 still sets the flag. A count of 10 or more
                    // shows the toast, returns Unit and leaves the flag unchanged.
                    if (TrialLimiter.INSTANCE.isTrialActive() && ((Number) ((MutableState) itemValue).getValue()).intValue() >= 10) {
                        TrialLimiter.showToast((Context) secondValue, "仲夏版最多保存 10 条书签");
                        break;
                    }
                }
                ((MutableState) firstValue).setValue(Boolean.TRUE);
                break;
        }
        return unit;
    }
}
