/*
 * Holds one constant; loading the class first forces IntTables to initialise.
 */
package unnamed;

public abstract class DefaultValues2 {
    static {
        int[] reflect = IntTables.values;
    }

    public static final int NONE_INDEX = 0;
}
