package unnamed;

/**
 * Copy of compose-ui internals (LayoutCoordinatesKt.findRootCoordinates, moved unchanged out of the
 * merged CursorColumns; boundsInWindow, moved unchanged out of the merged PageTurnUtils),
 * the real library is used.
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

    /**
     * Only the top-left and bottom-right corners are mapped into window coordinates, and the
     * result is built from those two points alone.
     */
    public static final Rect boundsInWindow(DensityContext coordinates) {
        Rect bounds = ComposeUtils2.boundingRect(coordinates);
        long topLeft = coordinates.toWindowOffset(bounds.topLeft());
        long bottomRight = coordinates.toWindowOffset(ComposeUtils3.packOffset(bounds.getRight(), bounds.getBottom()));
        return new Rect(DimensionValue.getX(topLeft), DimensionValue.getY(topLeft), DimensionValue.getX(bottomRight), DimensionValue.getY(bottomRight));
    }
}
