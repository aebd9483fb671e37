/*
 * Value object that holds a key, a label and a resource id. All three fields count toward equality
 * and hashing.
 */
package unnamed;

public final class ListItem {
    public final String key;
    public final String label;
    public final int resId;

    public ListItem(String key, String label, int resId) {
        this.key = key;
        this.label = label;
        this.resId = resId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The instanceof check comes before the casts, so null or another type gives false.
            return obj instanceof ListItem && key.equals(((ListItem) obj).key)
                    && label.equals(((ListItem) obj).label)
                    && resId == ((ListItem) obj).resId;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = HashUtils.combine(key.hashCode() * 31, 31, label);
        // resId's hash is added after key and label are combined, the same order equals checks
        // them.
        return Integer.hashCode(resId) + result;
    }

    @Override
    public String toString() {
        // The text starts with "Item(", not the class name.
        StringBuilder sb = Strings.builderOf("Item(key=", key, ", label=", label, ", resId=");
        return FloatHelper.appendTail(")", resId, sb);
    }
}
