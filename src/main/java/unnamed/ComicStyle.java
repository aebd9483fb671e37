/*
 * Lists the comic style keys in a fixed order, each paired with an escaped display label, and maps
 * a key back to its position.
 */
package unnamed;
import kotlin.Pair;

import java.util.Iterator;
import java.util.List;

public abstract class ComicStyle {
    public static final List styles;
    public static final String defaultStyle = "neutral";

    static {
        styles = CollectionUtils.listOf(new Pair[] { new Pair("neutral", "\u6807\u51c6"), new Pair("shonen", "\u70ed\u8840"), new Pair("seinen", "\u9752\u5e74"), new Pair("webtoon", "\u6761\u6f2b"), new Pair("manhwa", "\u97e9\u6f2b"), new Pair("watercolor", "\u6c34\u5f69"), new Pair("marvel", "\u7f8e\u6f2b"), new Pair("pulp", "\u590d\u53e4") });
    }

    /**
     * Linear scan over the pairs' first elements; a key that matches no entry falls back to 0, the
     * position of "neutral", the first entry. For example, "webtoon" gives 3 and "noir" gives 0.
     */
    public static int indexOfStyle(final String obj) {
        final Iterator<Pair> iterator = styles.iterator();
        int index = 0;
        int n;
        while (true) {
            n = index;
            if (!iterator.hasNext()) {
                n = -1;
                break;
            }
            if (UserUtils.objectsEqualNullSafe(iterator.next().getFirst(), obj)) {
                n = index;
                break;
            }
            ++index;
        }
        if (n < 0) {
            return 0;
        }
        return n;
    }
}
