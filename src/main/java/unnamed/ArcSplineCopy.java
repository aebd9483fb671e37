package unnamed;

/**
 * Copy of compose-animation-core internals: ArcSpline's shared arc-length percent table
 * (OurPercentCache, 91 entries), which the shrunk build merged into PageTurnUtils as getDegreeTable;
 * moved here unchanged out of PageTurnUtilsPending.java. Its one caller is ArcEasing.java (ArcSpline.Arc,
 * also a library copy). Out of the build: the real library is used.
 */
public final class ArcSplineCopy {
    /**
     * Allocated lazily with 91 slots, indices 0 to 90, and returned zero-filled; no entries are
     * computed here.
     */
    public static float[] getDegreeTable() {
        float[] table = MiscCache.degreeTable;
        if (table != null) {
            return table;
        }
        return MiscCache.degreeTable = new float[91];
    }
}
