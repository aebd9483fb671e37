package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Adapter: ContentColorLocals -> the theme's color scheme view ({@code LocalColors} = {@code yf0.a})
 * and compose-ui locals: {@code localContentColor} is read as the value that copies a report's text
 * ({@code LocalClipboardManager}, as {@link CompositionLocals#localFontResolver}), {@code LocalDensity},
 * {@code LocalLayoutDirection}.
 */
public final class ContentColorLocals {
    public static final ProvidableCompositionLocal<ContentColor> LocalColors = yf0.a;
    public static final ProvidableCompositionLocal<ClipboardManager> localContentColor =
            CompositionLocalsKt.getLocalClipboardManager();
    public static final ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<LayoutDirection> localLayoutDirection =
            CompositionLocalsKt.getLocalLayoutDirection();

    private ContentColorLocals() {
    }
}
