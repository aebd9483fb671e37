/*
 * Gives PencilSplicer.DEFAULT a second access point through this holder.
 */
package unnamed;

public abstract class DefaultsHolder3 {
    public static final PencilSplicer DEFAULT = PencilSplicer.DEFAULT;
}
