/*
 * Stores a LinearSpec delegate under the AnimationSpec interface and adds no behaviour of its own.
 */
package unnamed;

/**
 * Wraps a delegate spec.
 */
public final class DelegatingLocaleHolder implements AnimationSpec {
    public final LinearSpec delegate;

    public DelegatingLocaleHolder(LinearSpec delegate) {
        this.delegate = delegate;
    }
}
