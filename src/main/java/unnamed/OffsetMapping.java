/*
 * Declares two-way offset conversion plus line start and end offsets.
 */
package unnamed;

public interface OffsetMapping {
    int mapForward(int offset);

    int mapBackward(int offset);

    int lineStartOffset(int line);

    int lineEndOffset(int line);
}
