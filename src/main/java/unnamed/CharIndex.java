/*
 * Pairs one character with the position handed to IndexedToken.
 */
package unnamed;

public final class CharIndex extends IndexedToken {
    public final char character;

    public CharIndex(char character, int index) {
        super(index);
        this.character = character;
    }
}
