/*
 * Immutable pair of an ImageCacheSink source and a g65 target, both set once at construction.
 */
package unnamed;

public final class SourceTargetPair {

    public final ImageCacheSink source;

    public final g65 target;

    public SourceTargetPair(ImageCacheSink source, g65 target) {
        this.source = source;
        this.target = target;
    }
}
