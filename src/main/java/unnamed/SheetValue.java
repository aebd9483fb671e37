/*
 * The three states a sheet can rest in. Ordinals follow declaration order.
 */
package unnamed;

public enum SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded
}
