/*
 * Shared aliases for the normal and medium font weights.
 */
package unnamed;

public abstract class FontWeights {

    public static final FontWeight normalWeight = FontWeight.Normal;
    public static final FontWeight mediumWeight = FontWeight.Medium;
}
