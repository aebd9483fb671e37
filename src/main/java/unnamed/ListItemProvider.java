/*
 * Zero-argument function whose result depends on kind: kind 0 returns the third element of items
 * as an Integer, and any other kind returns the list itself.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListItemProvider extends Lambda implements Function0 {
    public final byte kind;
    public final List items;

    public ListItemProvider(byte kind, List items) {
        super(0);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Index 2 needs at least three items in the list.
                Object value = items.get(2);
                return (Integer) value;
            default:
                return items;
        }
    }
}
