/*
 * An empty CellBase subclass with no fields or behavior of its own.
 */
package unnamed;

public final class PlaceholderCell extends CellBase {
}
