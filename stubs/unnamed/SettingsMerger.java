package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/**
 * Adapter: the shrunk build's holder of the theme reads (colors, text styles) and of
 * {@code Alignment} constants, under the names its callers use.
 */
public final class SettingsMerger {
    private SettingsMerger() {
    }

    /** Column's default horizontal alignment. */
    public static final HorizontalAlignmentValue columnAlignment = Alignments.Start;
    /** A row of a label and a button, centered vertically. */
    public static final VerticalAlignmentValue rowAlignment = Alignments.CenterVertically;
    /** Row's default vertical alignment. */
    public static final VerticalAlignmentValue actionsAlignment = Alignments.Top;
    // Alignment constants under the other names callers read (see Alignments).
    public static final HorizontalAlignmentValue ALIGN_START = Alignments.Start;
    public static final HorizontalAlignmentValue horizontalBiasStart = Alignments.Start;
    public static final HorizontalAlignmentValue horizontalBiasCenter = Alignments.CenterHorizontally;
    public static final VerticalAlignmentValue CENTER_VERTICALLY = Alignments.CenterVertically;
    public static final VerticalAlignmentValue verticalBiasCenter = Alignments.CenterVertically;
    public static final VerticalAlignmentValue verticalBiasTop = Alignments.Top;
    public static final AlignmentValue TOP_START = Alignments.TopStart;
    /** a box's content alignment, Box's default */
    public static final AlignmentValue alignment = Alignments.TopStart;
    /** a count badge at a cover's top end */
    public static final AlignmentValue badgeAlignment = Alignments.TopEnd;

    public static BookState colors(Composer composer) {
        return composer.consume(BookStateKey.local);
    }

    /** The current theme's colors, as {@link #colors}. */
    public static BookState colorScheme(Composer composer) {
        return colors(composer);
    }

    /** The current theme's colors under the name ContactCardComposable reads them, as {@link #colors}. */
    public static BookState currentTheme(Composer composer) {
        return colors(composer);
    }

    public static TextStyleSet typography(Composer composer) {
        return new TextStyleSet(MaterialTheme.INSTANCE.getTypography(composer, 6));
    }

    /** The current theme's text styles under the name ContactCardComposable reads them (as {@link #typography}). */
    public static TextStyleSet currentShapes(Composer composer) {
        return typography(composer);
    }
    /** The throwable and its causes, outermost first, each once (CursorColumns.classifyRecovery walks it). */
    public static java.util.List<Throwable> p(Throwable e) {
        java.util.List<Throwable> chain = new java.util.ArrayList<>();
        java.util.Set<Throwable> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (Throwable t = e; t != null && seen.add(t); t = t.getCause()) {
            chain.add(t);
        }
        return chain;
    }
    /** foundation {@code LazyColumn} (BookDetailLambda2's chapter list), as {@code SrModelUtils.lazyColumn}. */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment, androidx.compose.foundation.gestures.FlingBehavior flingBehavior,
            boolean userScrollEnabled, kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        SrModelUtils.lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, content, composer, changed, defaults);
    }
}
