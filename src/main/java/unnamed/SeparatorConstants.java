/*
 * Builds a separator with RegexUtils.repeat and a doubled copy joined by a newline.
 */
package unnamed;

public abstract class SeparatorConstants {
    public static final String separator = RegexUtils.repeat(10, "H");
    public static final String doubleSeparator;

    static {
        doubleSeparator = separator + "\n" + separator;
    }
}
