/*
 * Single-method interface for objects that can be emptied by calling clear().
 */
package unnamed;

public interface Clearable {

    void clear();
}
