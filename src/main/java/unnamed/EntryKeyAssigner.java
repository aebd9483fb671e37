package unnamed;

import java.util.Map;
import java.util.function.Consumer;

// Copies the entry's key into each consumed wy4.
public final class EntryKeyAssigner implements Consumer {
    public final Map.Entry entry;

    public EntryKeyAssigner(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public void accept(Object target) {
        ((wy4) target).c = (String) entry.getKey();
    }
}
