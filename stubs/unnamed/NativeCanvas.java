package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

/**
 * Adapter: {@code NativeCanvas.of(canvas)} -> compose-ui {@code Canvas.nativeCanvas}: the android
 * {@code Canvas} under a compose {@code Canvas} (a draw scope's {@code drawContext.canvas}).
 */
public final class NativeCanvas {
    private NativeCanvas() {
    }

    public static android.graphics.Canvas of(Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
