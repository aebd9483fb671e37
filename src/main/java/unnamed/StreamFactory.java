/*
 * Holds a Predicate and a SequencingStream. Each createIterator call builds a new PointerHitPath
 * over the delegate, with false, the predicate and a fresh SetRenderer.
 */
package unnamed;

public final class StreamFactory {
    public final Predicate predicate;
    public final SequencingStream delegate;

    public StreamFactory(Predicate predicate, SequencingStream delegate) {
        this.predicate = predicate;
        this.delegate = delegate;
    }

    public final PointerHitPath createIterator() {
        SetRenderer eagerNode = new SetRenderer();
        return new PointerHitPath(this.delegate, false, this.predicate, eagerNode);
    }
}
