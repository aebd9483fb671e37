package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code go2.f} (shrunk merged holder) -> material3
 * {@code IconButton(onClick, modifier, enabled, colors, interactionSource, content)}; the Java calls pass no
 * interactionSource and default it in the mask (bit 16), as the real function numbers its parameters.
 * {@code go2.a(modifier, onDraw, composer, changed)} (EvidenceLampKt) is foundation {@code Canvas(modifier, onDraw)}, as
 * {@link Controls#canvas}. {@code go2.L} (the reader's key handler) is not mapped.
 */
@SuppressWarnings({"checkstyle:TypeName", "rawtypes", "unchecked"})
public final class go2 {
    private go2() {
    }

    public static void f(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, Function2 content,
            Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, content, composer, changed, defaults | 16);
    }

    public static void a(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, Composer composer, int changed) {
        Controls.canvas(modifier, onDraw, composer, changed);
    }
}
