/*
 * Measures a single child with constraints supplied by resolveOffset; isRounded decides whether
 * those are first constrained by the incoming value. Intrinsic sizes pass straight to the child.
 */
package unnamed;

public abstract class LayoutNodeBase extends BaseEventHandler implements IntrinsicMeasureBlock {
	@Override
	public final Measurable measure(MeasureScope measureScope, Constraints2 constraints2, long j) {
		long e = resolveOffset(constraints2, j);
		if (isRounded()) {
			// For example, a subclass returning true here has its result limited by j before the
			// child is measured.
			e = CollectionUtils.constrain(j, e);
		}
		AlignedBox alignedBox = constraints2.measure(e);
		int i = alignedBox.x;
		int e2 = alignedBox.y;
		// The layout is sized by the child's x and y values, and placement is delegated to a
		// MapSource2 wrapping the measured child.
		MapSource2 mapSource2 = new MapSource2(alignedBox, (byte) 6);
		return measureScope.layout(i, e2, Alignment3.EMPTY, mapSource2);
	}
	public abstract boolean isRounded();
	public abstract long resolveOffset(Constraints2 constraints2, long j);
	@Override
	public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int i) {
		return constraints2.maxIntrinsicWidth(i);
	}
	@Override
	public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int i) {
		return constraints2.maxIntrinsicHeight(i);
	}
	@Override
	public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int i) {
		return constraints2.minIntrinsicWidth(i);
	}
	@Override
	public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int i) {
		return constraints2.minIntrinsicHeight(i);
	}
}
