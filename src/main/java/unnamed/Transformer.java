/*
 * Extends gv0 with a single method that maps a value to a result, given a tv0 density.
 */
package unnamed;

public interface Transformer extends gv0 {
    Object transform(tv0 density, Object value);

}
