package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Adapter: the shrunk build's holder of the theme reads (colors, text styles) and of
 * {@code Alignment} constants, under the names its callers use.
 */
public final class SettingsMerger {
    private SettingsMerger() {
    }

    /** Column's default horizontal alignment. */
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    /** A row of a label and a button, centered vertically. */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
    /** Row's default vertical alignment. */
    public static final Alignment.Vertical actionsAlignment = Alignment.Companion.getTop();

    public static BookState colors(Composer composer) {
        return (BookState) composer.consume(BookStateKey.local);
    }

    public static TextStyleSet typography(Composer composer) {
        return new TextStyleSet(MaterialTheme.INSTANCE.getTypography(composer, 6));
    }
}
