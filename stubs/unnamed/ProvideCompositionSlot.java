// adapter: ProvideCompositionSlot -> compose-runtime CompositionLocalProvider(value, content)
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.Paint;
import kotlin.jvm.functions.Function2;

/** {@code provide(value, content, composer, changed)}: one provided local around a composable slot. */
public final class ProvideCompositionSlot {
    private ProvideCompositionSlot() {}

    public static void provide(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** {@code provide(values, content, composer, changed)}: several provided locals around a composable slot. */
    public static void provide(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** {@code createPaint()}: compose-ui-graphics {@code Paint()}. */
    public static Paint createPaint() {
        return AndroidPaint_androidKt.Paint();
    }
}
