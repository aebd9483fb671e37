/*
 * Static helper that returns whatever set ArchiveDetector.newIntArraySet builds.
 */
package unnamed;

import java.util.Set;

public abstract class EmptySets {
    public static Set<int[]> emptyIntArraySet() {
        return ArchiveDetector.newIntArraySet();
    }
}
