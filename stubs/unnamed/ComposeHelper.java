package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Adapter: the shrunk build's holder of compose-ui's {@code Composer.materializeModifier}. */
public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** kotlin.math roundToInt(Float) (the shrunk build merged MathKt's member here). */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
    /** material3 {@code TextButton} as {@link Buttons#button} calls it (same arguments and masks). */
    public static void button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int mask) {
        Buttons.button(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, mask);
    }

    /** As {@link #button} (ReaderTaskRunner.kt's {@code ActionButton}). */
    public static void ActionButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int mask) {
        Buttons.button(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, mask);
    }

    /** As {@link #button} (another outlined copy). */
    public static void textButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int mask) {
        Buttons.button(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, mask);
    }

    /** foundation {@code Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)}. */
    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription,
            Modifier modifier, androidx.compose.ui.Alignment alignment,
            androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed, int mask) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale,
                alpha, colorFilter, composer, changed, mask);
    }

    /** foundation {@code Image} with alpha and colour filter at their defaults. */
    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription,
            Modifier modifier, androidx.compose.ui.Alignment alignment,
            androidx.compose.ui.layout.ContentScale contentScale, Composer composer, int changed, int mask) {
        image(painter, contentDescription, modifier, alignment, contentScale, 1.0f, null, composer, changed,
                mask | 0x60);
    }

    /** The "复制全部" label (ButtonLabelRenderer's last kind) of ContactCardComposable kind 0's text button, which copies the error report: one shared composable lambda as the compiler keeps it. */
    public static final androidx.compose.runtime.internal.ComposableLambda buttonContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1370318461, false, new ButtonLabelRenderer((byte) 29));

    /** App: the organise sheet's section caption (视图, 每行, 排序): {@link MangaInfoEditor#CaptionText}, as SortFilterContent calls it. */
    public static void sectionHeader(String title, Composer composer, int changed) {
        MangaInfoEditor.CaptionText(title, composer, changed);
    }
}
