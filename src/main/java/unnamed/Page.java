/*
 * Describes one page by its raw index, name and size, with value equality and a readable toString
 * over all three fields.
 */
package unnamed;

public final class Page {
    public final int rawIndex;
    public final String name;
    public final long size;

    /**
     * The parameters come in the order name, rawIndex, size, which differs from the field order,
     * so positional calls must follow this order.
     */
    public Page(String name, int rawIndex, long size) {
        this.rawIndex = rawIndex;
        this.name = name;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Page)) {
            return false;
        } else {
            Page that = (Page)other;
            // All three fields must match; a null name in this page throws NullPointerException
            // here.
            return this.rawIndex == that.rawIndex && this.name.equals(that.name) && this.size == that.size;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the rawIndex hash times 31, folds in name through HashHelpers.combine, and
        // then adds the hash of size.
        int combined = HashHelpers.combine(Integer.hashCode(this.rawIndex) * 31, 31, this.name);
        return Long.hashCode(this.size) + combined;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Page(rawIndex=").append(this.rawIndex).append(", name=").append(this.name)
                .append(", size=");
        // Appends size and the closing parenthesis to the builder already holding rawIndex and
        // name.
        return StringHelpers.finishWithLong(this.size, ")", builder);
    }
}
