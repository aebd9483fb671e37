/*
 * Holds one constant: a packed long with Integer.MIN_VALUE in both halves.
 */
package unnamed;

public abstract class SelectionDefaults {

    public static final long invalidPosition = FlagFactory.pack(Integer.MIN_VALUE, Integer.MIN_VALUE);
}
