package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adapter: the call form (composer, $changed, $default) of the app's composable
 * PageBoundaryRenderer.WeightedTextRow, as ChapterNavigator's decompiled body calls it; the masks
 * are the composable's own (bit 3 of the default mask: labelWidth takes its default).
 */
public final class ReaderSheetCalls {
    private ReaderSheetCalls() {
    }

    public static void WeightedTextRow(String label, List values, Object selected, boolean labelWidth, Function1 onSelect,
            Composer composer, int changed, int defaults) {
        PageBoundaryRenderer.INSTANCE.WeightedTextRow(label, values, selected, labelWidth, onSelect, composer, changed, defaults);
    }
}
