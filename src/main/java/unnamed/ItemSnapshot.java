/*
 * Holds an id and a copied list of items, so later changes to the caller's list do not reach it.
 * Equality, hashing and text use only the items, so snapshots with different ids but equal lists
 * are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemSnapshot {

    public final ArrayList items;
    public final int id;

    public ItemSnapshot(int i, ArrayList arrayList) {
        this.items = new ArrayList(arrayList);
        this.id = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemSnapshot)) {
            return false;
        }
        return this.items.equals(((ItemSnapshot) obj).items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "{ " + this.items + " }";
    }
}
