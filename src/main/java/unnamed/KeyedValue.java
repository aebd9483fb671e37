/*
 * Declares a chainable element that exposes a key and a value.
 */
package unnamed;

public interface KeyedValue extends ChainableElement {
    ConfigWrapper getKey();

    Object getValue();
}
