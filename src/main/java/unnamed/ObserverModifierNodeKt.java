package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Copy of compose-ui internals (ObserverModifierNodeKt.observeReads),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class ObserverModifierNodeKt {

  /**
   * The observer is created once per ut and cached in ut.g, so later calls reuse it.
   */
  public static final void observeReads(ut2 ut, final Function0 block) {
		i03 observer = ut.g;
		if (observer == null) {
			observer = new i03((h03) ut);
			ut.g = observer;
		} 
		((l7) ho2.N(ut)).getSnapshotObserver().a(observer, qb2.q, block);
	}
}
