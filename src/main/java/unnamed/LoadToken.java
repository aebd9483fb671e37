package unnamed;

/**
 * A page load's token: the page source id and the bind count of the holder when the load started.
 * A load tracker ({@link BitSet2} kind 3) matches it while it still holds that id and count.
 * Written because the tree has no file for it (PageViewHolder.kt creates it as {@code PageKey(next,
 * id)}, PageLoadTask.kt reads it).
 */
public final class LoadToken {
    public final long version;
    public final String key;

    public LoadToken(long version, String key) {
        this.version = version;
        this.key = key;
    }
}
