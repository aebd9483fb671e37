package unnamed;

/**
 * Copy of compose-runtime internals (changelist Operations.WriteScope setInt/setObject),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class WriteScope {

  public static final void pushIntArgument(z83 frame, int i, int v) {
	// Each argument index owns one bit of frame.h, so a second push of the same index is rejected.
	// Java shifts use only the low 5 bits of i, so i must stay in 0..31 or it aliases a lower
	// index.
	int k = 1 << i;
	boolean b = ((frame.h & k) != 0);
	int m = frame.h;
	if (b) {
	  i92.U("Already pushed argument ".concat(frame.c0().b(i)));
	  throw null;
	} 
	frame.h = m | k;
	int[] arr = frame.d;
	int base = frame.e;
	int n = frame.c0().a;
	// The n int arguments occupy the n slots ending just before frame.e. With e = 10, n = 3 and i
	// = 1 the value lands in d[8].
	arr[base - n + i] = v;
  }
  
  /**
   * Same scheme as pushIntArgument, using mask frame.i, array frame.f, end frame.g and count
   * c0().b.
   */
  public static final void pushObjectArgument(z83 frame, int i, Object v) {
	int k = 1 << i;
	boolean b = ((frame.i & k) != 0);
	int m = frame.i;
	if (b) {
	  i92.U("Already pushed argument ".concat(frame.c0().c(i)));
	  throw null;
	}
	frame.i = m | k;
	frame.f[frame.g - frame.c0().b + i] = v;
  }
}
