/*
 * Abstract FilterItem filter with an items list, copying, and separate match and exclude tests.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemFilter {
    public ArrayList items;

    public abstract boolean matches(FilterItem item);

    public abstract ItemFilter copy();

    public abstract boolean excludes(FilterItem item);
}
