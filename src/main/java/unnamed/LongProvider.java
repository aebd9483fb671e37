/*
 * Maps selection info and a position to a long.
 */
package unnamed;

public interface LongProvider {
    long getOffset(SelectionInfo info, int pos);
}
