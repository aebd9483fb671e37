package unnamed;

/**
 * Shared constants for the normal and medium font weights.
 */
public abstract class FontWeights {

    public static final FontWeight normalWeight = FontWeight.NORMAL;
    public static final FontWeight mediumWeight = FontWeight.MEDIUM;
}
