package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Adapter: the composition local of {@link BookState} (the theme's color scheme view, {@code yf0.a}),
 * which follows material3's LocalColorScheme, under the names its callers read.
 */
@SuppressWarnings("unchecked")
public final class BookStateKey {
    public static final ProvidableCompositionLocal<BookState> local = (ProvidableCompositionLocal<BookState>) (ProvidableCompositionLocal<?>) yf0.a;
    public static final ProvidableCompositionLocal<BookState> LOCAL = local;
    public static final ProvidableCompositionLocal<BookState> KEY = local;
    public static final ProvidableCompositionLocal<BookState> key = local;
    public static final ProvidableCompositionLocal<BookState> LOCAL_COLORS = local;
    public static final ProvidableCompositionLocal<BookState> INSTANCE = local;
    public static final ProvidableCompositionLocal<BookState> current = local;
    public static final ProvidableCompositionLocal<BookState> bookState = local;

    private BookStateKey() {
    }
}
