/*
 * Records one step as a type code plus an old and a new index, and compares, hashes and prints it
 * by those three fields. Type codes 1, 2, 4 and 8 print as add, rm, up and mv.
 */
package unnamed;

public final class DiffOperation {
    public int newIndex;
    public int oldIndex;
    public byte type;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DiffOperation) {
            DiffOperation operation = (DiffOperation) obj;
            if (this.type == operation.type) {
                // 相邻位置的移动与其反向移动视为相同
                if (this.type == 8) {
                    // Type 8 with indices exactly one apart also equals its reversed pair. For
                    // example, old 3/new 4 equals old 4/new 3. For any other type or distance,
                    // both indices must match.
                    if (Math.abs(this.newIndex - this.oldIndex) == 1 && this.newIndex == operation.oldIndex && this.oldIndex == operation.newIndex) {
                        return true;
                    }
                }
                return this.newIndex == operation.newIndex && this.oldIndex == operation.oldIndex;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes type, old index and new index with the usual multiplier of 31.
        return (((this.type * 31) + this.oldIndex) * 31) + this.newIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        byte b = this.type;
        // Any type code other than 1, 2, 4 or 8 prints as ??.
        sb.append(b != 1 ? b != 2 ? b != 4 ? b != 8 ? "??" : "mv" : "up" : "rm" : "add");
        sb.append(",s:");
        sb.append(this.oldIndex);
        sb.append("c:");
        return StringBuilderUtils.appendAndBuild(",p:null]", this.newIndex, sb);
    }
}
