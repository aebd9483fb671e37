/*
 * Keyed wrapper for a sorter entry group. Its string key is built once in the constructor, while
 * equality and hashing use only the group.
 */
package unnamed;

/** Key for an entry group, formed from "g:" and the group name. */
public final class GroupKey implements Keyed {
    public final MangaSorter.EntryGroup group;
    public final String key;

    public GroupKey(MangaSorter.EntryGroup group) {
        this.group = group;
        // Built eagerly, so group must be non-null; a group named X yields the key "g:X".
        this.key = Strings.concatPair("g:", group.name());
    }
    @Override
    public final String getKey() {
        return key;
    }
    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (p instanceof GroupKey) {
                GroupKey that = (GroupKey) p;
                // Groups are compared by reference, and hashCode uses the same group, so equal
                // keys hash alike.
                if (group == that.group) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return group.hashCode();
    }
    @Override
    public final String toString() {
        return "Of(group=" + group + ")";
    }
}
