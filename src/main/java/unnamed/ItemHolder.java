/*
 * ItemBase subclass that adds one mutable content field, null until assigned.
 */
package unnamed;

public final class ItemHolder extends ItemBase {
    public ItemContent content;
}
