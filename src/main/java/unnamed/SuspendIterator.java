package unnamed;

/**
 * hasNext suspends through a continuation, and next comes in a plain form and a continuation form.
 */
public interface SuspendIterator {
    Object hasNext(cn0 continuation);

    Object next();

    @wv0
    Object next(cn0 continuation);
}
