package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 19: the home shelf's sort choice (SortFilterContent). The chosen sort key goes to the sort
 * callback, then the second callback runs (both captured lambdas are the sheet's).
 */
public final class ThemeLoadCallback implements Function1 {
    public final Function1 onSelected;
    public final Function0 after;
    public final byte kind;

    public ThemeLoadCallback(Function1 onSelected, Function0 after, byte kind) {
        this.onSelected = onSelected;
        this.after = after;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((String) value).getClass();
        this.onSelected.invoke((String) value);
        this.after.invoke();
        return Unit.INSTANCE;
    }
}
