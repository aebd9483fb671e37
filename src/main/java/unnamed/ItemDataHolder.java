/*
 * Interface for objects that expose a readable and replaceable ItemData value.
 */
package unnamed;

public interface ItemDataHolder {
    ItemData getItemData();

    void setItemData(ItemData itemData);
}
