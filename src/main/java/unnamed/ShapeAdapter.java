/*
 * Adds nothing to AdapterBase; all behavior is inherited from it.
 */
package unnamed;

public final class ShapeAdapter extends AdapterBase {
}
