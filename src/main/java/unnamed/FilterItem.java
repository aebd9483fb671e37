package unnamed;

/**
 * An item that an {@link ItemFilter} or {@link ActivityFilter} decides on (written: the tree has
 * no file for it). Its callers only pass it on and read none of its members.
 */
public interface FilterItem {
}
