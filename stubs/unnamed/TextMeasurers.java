package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;

/**
 * Adapter: {@code TextMeasurers.rememberTextMeasurer(composer)} (DownloadPanelContent's chip row) ->
 * compose-ui-text {@code rememberTextMeasurer()} (default cache size, run in the caller's composer), and the
 * packed size of a measured text ({@code ImageRequestLoader.measure(m, text, style).size}: ImageRequestLoader is
 * the copy of TextMeasurer) -> {@code TextMeasurer.measure(text, style).size}.
 */
public final class TextMeasurers {
    private TextMeasurers() {
    }

    public static TextMeasurer rememberTextMeasurer(Composer composer) {
        return TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
    }

    public static long measuredSize(TextMeasurer measurer, String text, TextStyle style) {
        return TextMeasureSizes.measuredSize(measurer, text, style);
    }
}
