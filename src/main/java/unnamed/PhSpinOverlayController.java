/*
 * Function1 with two roles chosen by mode: mode 0 writes a shown flag into the visible state and
 * logs it. Any other mode takes a DisposableEffectScope, installs a mode-0 instance as
 * PhSpinOverlayState.showListener, calls it with true at once if PhSpinOverlayState.showing is
 * already set, and returns a DisposeHandle built from that listener.
 */
package unnamed;
import androidx.compose.runtime.DisposableEffectScope;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PhSpinOverlayController implements Function1 {
	public final byte mode;
	public final boolean eink;
	public final MutableState visible;

	public PhSpinOverlayController(boolean eink, MutableState visible, byte mode) { this.mode = mode; this.eink = eink; this.visible = visible; }

	@Override public Object invoke(Object pending) { switch (this.mode) {
		case 0: { // 更新遮罩显示状态
			boolean eink = this.eink; MutableState visible = this.visible;
			Boolean show = (Boolean) pending;
			// Unboxing here throws NullPointerException for a null argument, before the state is
			// written.
			boolean isActive = show;
			visible.setValue(show);
			Log.i("ReaderPerf", "PH-SPIN overlay compose show=" + isActive + " eink=" + eink);
			return Unit.INSTANCE;
		}
		default: { // 注册显示回调；若遮罩已需显示则立即回调一次
			boolean eink = this.eink; MutableState visible = this.visible;
			((DisposableEffectScope) pending).getClass();
			PhSpinOverlayController compose = new PhSpinOverlayController(eink, visible, (byte) 0);
			Bitmap bitmap = PhSpinOverlayState.bitmap;
			PhSpinOverlayState.showListener = compose;
			if (PhSpinOverlayState.showing) { compose.invoke(Boolean.TRUE); }
			return new DisposeHandle(compose, (byte) 13);
		}
	} }
}
