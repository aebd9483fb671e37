/*
 * Finds the last term of an arithmetic progression that starts at value and steps by max without
 * passing min; when value already lies at or past min, min itself is returned.
 */
package unnamed;

/**
 * Copy of kotlin-stdlib internals (ProgressionUtilKt.getProgressionLastElement),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class ProgressionUtilKt {

  public static final int wrapIndex(int value, int min, int max) {
  	int len, off, cycle;
    if(max > 0) {
      if(value < min) {
          len = min % max;
        len = (len < 0) ? len + max : len;
        off = value % max;
        off = (off < 0) ? off + max : off;
        cycle = (len - off) % max;
        cycle = (cycle < 0) ? cycle + max : cycle;
        // Example: value 0, min 10, max 3 gives len 1, off 0 and cycle 1, so 9, the last of 0, 3,
        // 6, 9.
        return min - cycle;
      }
    } else if(max < 0) {
      if(value > min) {
        len = -max;
        off = value % len;
        off = (off < 0) ? off + len : off;
        cycle = min % len;
        cycle = (cycle < 0) ? cycle + len : cycle;
        cycle = (off - cycle) % len;
        cycle = (cycle < 0) ? cycle + len : cycle;
        // Example: value 10, min 0, max -3 gives off 1 and cycle 1, so 1, the last of 10, 7, 4, 1.
        return cycle + min;
      }
    } else {
        h.A("Step is zero.");
		   return 0;
  }
    
    
    return min;
}
}
