package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * Formats one raw output row from DetectionMapper for the log of the first detection
 * (UiHelpersPanels.detectPanels): the box, then confidence and label. The kind byte is the shrunk
 * build's merged-lambda tag (14 there).
 */
public final class DetectionFormatter implements Function1<Object, CharSequence> {
    public DetectionFormatter(byte kind) {
    }

    @Override
    public CharSequence invoke(Object row) {
        float[] values = (float[]) row;
        return String.format(Locale.US, "[%.1f,%.1f,%.1f,%.1f] c=%.2f l=%.0f",
                values[0], values[1], values[2], values[3], values[4], values[5]);
    }
}
