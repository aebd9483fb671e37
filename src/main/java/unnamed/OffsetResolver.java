/*
 * Computes a long offset from a size, available space and layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface OffsetResolver {
    long computeOffset(long size, long available, LayoutDirection layoutDirection);

}
