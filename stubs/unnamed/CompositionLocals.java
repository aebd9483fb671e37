package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Adapter: compose-ui's platform composition locals (CompositionLocalsKt) under the shrunk build's
 * names. {@code localFontResolver} is the one the activation sheet reads to copy the machine code:
 * LocalClipboardManager.
 */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static final ProvidableCompositionLocal<Density> LocalDensity = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<Density> localDensity = LocalDensity;
    public static final ProvidableCompositionLocal<Density> density = LocalDensity;
    public static final ProvidableCompositionLocal<Density> DENSITY = LocalDensity;
    public static final ProvidableCompositionLocal<LayoutDirection> LocalLayoutDirection =
            CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<LayoutDirection> localLayoutDirection = LocalLayoutDirection;
    public static final ProvidableCompositionLocal<ClipboardManager> localFontResolver =
            CompositionLocalsKt.getLocalClipboardManager();
    /** The text measurers' font resolver (LocalFontFamilyResolver). */
    public static final ProvidableCompositionLocal<FontFamily.Resolver> LocalDensity2 =
            CompositionLocalsKt.getLocalFontFamilyResolver();

    /**
     * {@code CompositionLocals.provide(value, content, composer, changed)} (ReaderPagerContent's slider):
     * compose-runtime {@code CompositionLocalProvider(value, content)}.
     */
    @SuppressWarnings("unchecked")
    public static void provide(androidx.compose.runtime.ProvidedValue<?> value,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
