/*
 * Singleton factory that wraps the given OffsetMapping in a new LayoutSegmentFinder on every call
 * and returns it as an android.text.SegmentFinder.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderFactory {
    public static final SegmentFinderFactory instance = new SegmentFinderFactory();

    public final SegmentFinder createSegmentFinder(final OffsetMapping mapping) {
        return new LayoutSegmentFinder(mapping);
    }
}
