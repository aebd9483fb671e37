/*
 * Single-method contract that takes a rect, a long time step, a frame index and a layout
 * direction, and returns an int.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface FrameDecoder {
  int decodeFrame(BoundsRect buffer, long dt, int frame, LayoutDirection bounds);
}
