/*
 * A labelled check of availability at a long position.
 */
package unnamed;

public interface PositionChecker {
    String getLabel();

    boolean isAvailableAt(final long position);
}
