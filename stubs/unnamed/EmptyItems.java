package unnamed;

import java.util.List;

/**
 * Adapter: `EmptyItems` is the shrunk build's name of kotlin's internal `EmptyList` object (what
 * `emptyList()` returns); INSTANCE hands on to it.
 */
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
