package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: ThemeColorLocal -> material3's LocalColorScheme read as {@link ContentColor} ({@code yf0.a}). */
public final class ThemeColorLocal {
    public static final ProvidableCompositionLocal<ContentColor> KEY = yf0.a;

    private ThemeColorLocal() {
    }
}
