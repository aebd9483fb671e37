package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A bookmark row's click handlers (BookmarkListItem: kind 0 its long press, kind 1 its tap); either
 * hands the row's bookmark to its callback.
 */
public final class ToggleClickHandler implements NoArgAction {
    public final Function1 onTap;
    public final MarkerData item;
    public final byte kind;

    public ToggleClickHandler(Function1 onTap, MarkerData item, byte kind) {
        this.onTap = onTap;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return onTap.invoke(item);
    }
}
