package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ids that were flagged (SetFlagAction marks a book as favourite) while the program runs.
 */
public final class FlaggedIds {
    public static final Set<Long> ids = Collections.synchronizedSet(new HashSet<>());

    private FlaggedIds() {
    }
}
