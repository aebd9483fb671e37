/*
 * Holds a window and a brightness value captured earlier; disposing writes that value back as the
 * window's screen brightness.
 */
package unnamed;

import android.view.Window;
import androidx.compose.runtime.DisposableEffectResult;
import android.view.WindowManager;

/**
 * 释放时把窗口亮度恢复为保存的值。
 */
public final class WindowBrightnessHandle implements DisposableEffectResult {
    public final Window window;
    public final float previousBrightness;

    public WindowBrightnessHandle(Window window, float previousBrightness) {
        this.window = window;
        this.previousBrightness = previousBrightness;
    }

    @Override
    public void dispose() {
        Window window = this.window;
        // The attributes object is changed and then passed back through setAttributes so the
        // window applies it. Only screenBrightness is changed, and every other attribute keeps its
        // current value.
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = previousBrightness;
        window.setAttributes(params);
    }
}
