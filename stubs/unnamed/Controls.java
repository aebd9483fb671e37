/*
 * Passes icon buttons to IconButtons.iconButton with two added null arguments; canvas calls
 * foundation Canvas unchanged.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: Controls (UiHelpers3) -> material3 {@code IconButton} (as {@link IconButtons#iconButton})
 * and foundation {@code Canvas(modifier, onDraw)}.
 */
public final class Controls {
    private Controls() {
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors,
            Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, null, null, content, composer, changed, mask);
    }

    @SuppressWarnings("unchecked")
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
