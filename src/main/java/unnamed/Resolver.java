/*
 * Element with one operation, resolve, which turns a PageEventBus into a ResolvedValue.
 */
package unnamed;

public interface Resolver extends Element {
    ResolvedValue resolve(PageEventBus delegates);
}
