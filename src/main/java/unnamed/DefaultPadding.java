/*
 * Shared default Padding: 12 in the first and third arguments, 0 elsewhere.
 */
package unnamed;

public abstract class DefaultPadding {
    public static final Padding defaultPadding = new Padding(12.0f, 0.0f, 12.0f, 0.0f);
}
