// adapter: fk0 (shrunk compose-ui CompositionLocalsKt) -> androidx.compose.ui.platform.CompositionLocalsKt's locals, fields a..t in its declaration order
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * The fields are declared raw, so Java callers lose each local's value type and must cast what
 * they read, while compose-ui's getters used here carry it, such as
 * ProvidableCompositionLocal<Density> from getLocalDensity.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public final class fk0 {
    private fk0() {}

    public static final ProvidableCompositionLocal a = CompositionLocalsKt.getLocalAccessibilityManager();
    public static final ProvidableCompositionLocal b = CompositionLocalsKt.getLocalAutofill();
    public static final ProvidableCompositionLocal c = CompositionLocalsKt.getLocalAutofillTree();
    public static final ProvidableCompositionLocal d = CompositionLocalsKt.getLocalClipboardManager();
    public static final ProvidableCompositionLocal e = CompositionLocalsKt.getLocalGraphicsContext();
    public static final ProvidableCompositionLocal f = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal g = CompositionLocalsKt.getLocalFocusManager();
    public static final ProvidableCompositionLocal h = CompositionLocalsKt.getLocalFontLoader();
    public static final ProvidableCompositionLocal i = CompositionLocalsKt.getLocalFontFamilyResolver();
    public static final ProvidableCompositionLocal j = CompositionLocalsKt.getLocalHapticFeedback();
    public static final ProvidableCompositionLocal k = CompositionLocalsKt.getLocalInputModeManager();
    public static final ProvidableCompositionLocal l = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal m = CompositionLocalsKt.getLocalTextInputService();
    public static final ProvidableCompositionLocal n = CompositionLocalsKt.getLocalSoftwareKeyboardController();
    public static final ProvidableCompositionLocal o = CompositionLocalsKt.getLocalTextToolbar();
    public static final ProvidableCompositionLocal p = CompositionLocalsKt.getLocalUriHandler();
    public static final ProvidableCompositionLocal q = CompositionLocalsKt.getLocalViewConfiguration();
    public static final ProvidableCompositionLocal r = CompositionLocalsKt.getLocalWindowInfo();
    public static final ProvidableCompositionLocal s = CompositionLocalsKt.getLocalPointerIconService();
    public static final ProvidableCompositionLocal t = CompositionLocalsKt.getLocalProvidableScrollCaptureInProgress();
}
