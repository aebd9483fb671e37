/*
 * Reports whether a drag layout can move further: kind 0 while offset is above zero, any other
 * kind while offset is below size. Both bounds are exclusive, so reaching 0 or size yields false.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ScrollRangeCheck extends Lambda implements NoArgAction {
	public final byte kind;
	public final DragLayoutState state;
	public ScrollRangeCheck(DragLayoutState dragLayoutState, byte b) { super(0);
		this.kind = b;
		this.state = dragLayoutState;
	}
	@Override
	public final Object invoke() {
		int i = this.kind;
		DragLayoutState dragLayoutState = this.state;
		switch (i) {
			case 0: if (dragLayoutState.offset.floatValue() > 0.0f) return true;
				break;
			default: if (dragLayoutState.offset.floatValue() < dragLayoutState.size.floatValue()) return true;
		}
		return false;
	}
}
