/*
 * Contract for a type test, lookup by key, and resolve, which returns a Registration.
 */
package unnamed;

public interface ValueResolver {
    boolean accepts(Object value);

    Object fetch(String key);

    Registration resolve(String value, NoArgAction action);
}
