package unnamed;

import java.util.ArrayDeque;

/** The idle InflaterContexts that PreadFileSource keeps for reuse. */
public final class SourcePool extends ArrayDeque<InflaterContext> {
}
