/*
 * Finds the text range that a rectangle covers in a TextLayout. Text is split into segments either
 * by words or by grapheme clusters, and a callback decides which segments count.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;

public final class SegmentFinderHelper {
    public static final SegmentFinderHelper INSTANCE = new SegmentFinderHelper();

    public final int[] findRangeForRect(TextLayout layout, RectF area, int kind, Function2 callback) {
        SegmentFinder segmentFinder;
        // Kind 1 builds word segments from the layout's word iterator; any other value falls back
        // to grapheme clusters measured with the layout's paint.
        if (kind == 1) {
            CharSequence text = layout.layout.getText();
            WordIterator paragraphIntl = layout.getWordIterator();
            segmentFinder = SegmentFinderFactory.instance.createSegmentFinder(new CameraUseCaseState(text, paragraphIntl, (byte) 6));
        } else {
            CharSequence text2 = layout.layout.getText();
            segmentFinder = new GraphemeClusterSegmentFinder(text2, layout.textPaint);
        }
        // The callback must return a Boolean. Layout.getRangeForRect returns null when no segment
        // is accepted.
        return layout.layout.getRangeForRect(area, segmentFinder, (segmentBounds, textArea) -> (Boolean) callback.invoke(segmentBounds, textArea));
    }
}
