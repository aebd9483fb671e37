package unnamed;

/**
 * Copy of compose-ui internals (LayoutCoordinatesKt.findRootCoordinates),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class LayoutCoordinatesKt {

  public static final hl2 findRootCoordinates(hl2 coordinates) {
	s72 lookaheadDelegate = coordinates.l.l;
	while (true) {
	  // Walks up while the parent's c is non-null and stops at the topmost delegate, whose V0() is
	  // returned.
	  s72 parent = lookaheadDelegate.t();
	  if ((parent != null ? parent.c : null) == null)
		break; 
	  s72 next = null;
	  s72 parentAgain = lookaheadDelegate.t();
	  if (parentAgain != null) {
		next = parentAgain.c;
	  }
	  next.getClass();
	  s72 parentThird = lookaheadDelegate.t();
	  parentThird.getClass();
	  lookaheadDelegate = parentThird.c;
	  lookaheadDelegate.getClass();
	} 
	hl2 root = ((fz2) lookaheadDelegate.y.d).V0();
	root.getClass();
	return root;
  }
}
