package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The detector's raw output row of an index (its six values: box x1, y1, x2, y2, confidence,
 * label), for the log of the first detection (UiHelpersPanels.detectPanels). The kind byte is the
 * shrunk build's merged-lambda tag (27 there).
 */
public final class DetectionMapper implements Function1<Object, Object> {
    public DetectionMapper(byte kind) {
    }

    @Override
    public Object invoke(Object index) {
        int row = ((Number) index).intValue();
        float[] values = new float[6];
        for (int field = 0; field < 6; field++) {
            values[field] = PanelSupport.detectorOutput(row, field);
        }
        return values;
    }
}
