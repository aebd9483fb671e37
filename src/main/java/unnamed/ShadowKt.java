package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

/**
 * Copy of compose-ui internals (ShadowKt Modifier.shadow with its $default mask),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class ShadowKt {

  public static Modifier shadow(Modifier modifier, float elevation, rh4 shape, long color, int mask) {
    boolean clip;
    // Clip is true only when mask bit 0x4 is set and elevation is positive. Float.compare treats
    // NaN as greater than 0, so a NaN elevation still adds the shadow layer.
    if ((mask & 0x4) != 0 && Float.compare(elevation, 0.0F) > 0) {
      clip = true;
    } else {
      clip = false;
    } 
    long defaultColor = ir1.a;
    long l2 = defaultColor;
    long l1 = color;
    // Mask bit 0x10 replaces the given color with ir1.a; the other color is always ir1.a.
    if ((mask & 0x10) != 0)
      l1 = defaultColor; 
    if (Float.compare(elevation, 0.0F) > 0 || clip)
      return modifier.g(new ShadowGraphicsLayerElement(elevation, shape, clip, l2, l1)); 
    return modifier;
  }
}
