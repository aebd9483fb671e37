/*
 * A stateless marker: equals accepts any instance of the class, and hashCode returns one constant
 * so that it agrees with equals.
 */
package unnamed;

public final class EmojiSupportDefault {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EmojiSupportDefault)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "EmojiSupportMatch.Default";
    }
}
