/*
 * Mutable holder of a text and a boolean flag, starting as null and false.
 */
package unnamed;

public final class TextFlagHolder {
    public String text;
    public boolean flag;

    public TextFlagHolder() {
    }
}
