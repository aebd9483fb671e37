package unnamed;

// adapter: ComposeKey (one shrunk name for several Compose values) -> Composer.Empty, ComposeUiNode.Companion, the default alignment of Arrangement.spacedBy(Dp), the color local

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

public final class ComposeKey {
    private ComposeKey() {
    }

    /** {@code Composer.Empty}: what rememberedValue() returns before anything is remembered. */
    public static final Object EMPTY = Composer.Companion.getEmpty();

    /** {@code ComposeUiNode.Companion}, touched by the inline {@code Layout} before it emits its node. */
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;

    /** The alignment lambda {@code Arrangement.spacedBy(space: Dp)} hands to {@code SpacedAligned}: Start. */
    public static final Function2<Integer, LayoutDirection, Integer> spacedAlignment =
            (size, layoutDirection) -> Alignment.Companion.getStart().align(0, size, layoutDirection);
    public static final Function2<Integer, LayoutDirection, Integer> alignment = spacedAlignment;
    public static final Function2<Integer, LayoutDirection, Integer> spacingAlignment = spacedAlignment;

    /** The color local (as {@code BookStateKey.LOCAL}). */
    public static final ProvidableCompositionLocal<BookState> localColors = BookStateKey.LOCAL;
}
