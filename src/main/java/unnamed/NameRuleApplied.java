/*
 * Holds an author with an optional title override and extra metadata, compared and hashed by all
 * three values.
 */
package unnamed;

public final class NameRuleApplied {
    public final String author;
    public final String titleOverride;
    public final String extraMeta;

    public NameRuleApplied(String author, String titleOverride, String extraMeta) {
        this.author = author;
        this.titleOverride = titleOverride;
        this.extraMeta = extraMeta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NameRuleApplied)) return false;
        NameRuleApplied other = (NameRuleApplied) obj;
        return author.equals(other.author)
                && SharedUtils.areEqual(titleOverride, other.titleOverride)
                && SharedUtils.areEqual(extraMeta, other.extraMeta);
    }

    @Override
    public final int hashCode() {
        // author must be non-null since it is dereferenced here and in equals; a null
        // titleOverride or extraMeta adds 0, e.g. author "a" with both null gives 97 * 31 * 31 =
        // 93217.
        int hash = author.hashCode();
        hash = hash * 31 + (titleOverride != null ? titleOverride.hashCode() : 0);
        hash = hash * 31 + (extraMeta != null ? extraMeta.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.builderOf("NameRuleApplied(author=", author, ", titleOverride=", titleOverride, ", extraMeta=");
        return StringBuilders.appendAndBuild(extraMeta, ")", sb);
    }
}
