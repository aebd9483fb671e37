/*
 * Runs as a posted task that slides the action bar container of its overlay layout vertically,
 * keeping the new animator in the layout's y field with the layout's listener z.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimator implements Runnable {
	public final byte kind;
	public final ActionBarOverlayLayout layout;
	public ActionBarAnimator(ActionBarOverlayLayout actionBarOverlayLayout, byte b) {
		this.layout = actionBarOverlayLayout;
		this.kind = b;
	}
	// kind 0 slides the bar back into place, any other kind slides it up by its height.
	@Override
	public final void run() {
		int i = this.kind;
		ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
		switch (i) {
			case 0:
				actionBarOverlayLayout.d();
				actionBarOverlayLayout.y = actionBarOverlayLayout.d.animate().translationY(0.0f).setListener(actionBarOverlayLayout.z);
				break;
			default:
				actionBarOverlayLayout.d();
				// The height is read when the task runs, so the offset matches the bar's laid-out
				// size then; a bar of height 0 does not move.
				actionBarOverlayLayout.y = actionBarOverlayLayout.d.animate().translationY(-actionBarOverlayLayout.d.getHeight()).setListener(actionBarOverlayLayout.z);
		}
	}
}
