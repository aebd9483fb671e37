/*
 * Value class for one OPDS navigation entry: title, link, type, rel set, and optional description,
 * id and update stamp. Equality compares all seven fields null-safely. hashCode calls
 * title.hashCode and rels.hashCode directly, so it requires both to be non-null; the other fields
 * add 0 when null.
 */
package unnamed;

import java.util.Set;

public final class OpdsNavigation {
    public final String title;
    public final String href;
    public final String type;
    public final Set rels;
    public final String description;
    public final String id;
    public final String updated;

    /**
     * Bit 16 of the mask, for the fifth parameter, replaces str4 with null, so i=16 drops a given
     * description and i=0 keeps it. id and updated are always null from this constructor.
     */
    public OpdsNavigation(String str, String str2, String str3, Set set, String str4, int i) {
        this(str, str2, str3, set, (i & 16) != 0 ? null : str4, (String) null, (String) null);
    }

    public OpdsNavigation(String title, String href, String type, Set rels, String str, String str2, String str3) {
        this.title = title;
        this.href = href;
        this.type = type;
        this.rels = rels;
        this.description = str;
        this.id = str2;
        this.updated = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsNavigation)) {
            return false;
        }
        OpdsNavigation opdsNavigation = (OpdsNavigation) obj;
        return SharedUtils.objectsEqualNullSafe(this.title, opdsNavigation.title) && SharedUtils.objectsEqualNullSafe(this.href, opdsNavigation.href) && SharedUtils.objectsEqualNullSafe(this.type, opdsNavigation.type) && SharedUtils.objectsEqualNullSafe(this.rels, opdsNavigation.rels) && SharedUtils.objectsEqualNullSafe(this.description, opdsNavigation.description) && SharedUtils.objectsEqualNullSafe(this.id, opdsNavigation.id) && SharedUtils.objectsEqualNullSafe(this.updated, opdsNavigation.updated);
    }

    @Override
    public final int hashCode() {
        // title is dereferenced here, so a null title throws even though equals accepts it.
        int hash = ObjectUtils.combineStringHash(this.title.hashCode() * 31, 31, this.href);
        String str = this.type;
        // rels is also dereferenced without a null check; a null type adds 0.
        int hash2 = (this.rels.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        String str2 = this.description;
        int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.id;
        int hash4 = (hash3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.updated;
        return hash4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels and values are appended in field order, ending with updated and the closing
        // parenthesis.
        StringBuilder builder = AnimatorHelper.startBuilder("OpdsNavigation(title=", this.title, ", href=", this.href, ", type=");
        builder.append(this.type);
        builder.append(", rels=");
        builder.append(this.rels);
        builder.append(", description=");
        ObjectUtils.appendAll(builder, this.description, ", id=", this.id, ", updated=");
        return AnimatorHelper.finish(this.updated, ")", builder);
    }
}
