package unnamed;

public interface FrameDecoder {
  int decodeFrame(BoundsRect buffer, long dt, int frame, LayoutDirection bounds);
}
