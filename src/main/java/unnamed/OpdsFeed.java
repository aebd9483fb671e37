/*
 * Immutable model of one OPDS catalog feed. It holds the version, source URL, optional id, title,
 * author and update text, and lists of links, publications, navigation entries, groups and facets.
 * The constructor substitutes defaults for author, groups and facets according to a mask. equals,
 * hashCode and toString cover all eleven fields and treat the four optional strings as nullable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class OpdsFeed {
    public final String author;
    public final List<OpdsFacet> facets;
    public final List<OpdsGroup> groups;
    public final String id;
    public final List<OpdsLink> links;
    public final List<OpdsPublication> publications;
    public final List<OpdsNavigation> navigation;
    public final String sourceUrl;
    public final String title;
    public final String updated;
    public final OpdsVersion version;

    // Bits of mask mark author, groups and facets as left to their defaults
    public OpdsFeed(final OpdsVersion version, final String s, final String s2, final String s3, final String s4, final String s5, final ArrayList links, final ArrayList publications, final ArrayList navigation, final ArrayList groups, final ArrayList facets, final int mask) {
        final EmptyList empty = EmptyList.INSTANCE;
        // Each mask bit matches a parameter's position, counting version as bit 0: author is bit 4
        // (0x10), groups bit 9 (0x200) and facets bit 10 (0x400). For example, mask 0x610 stores a
        // null author and the empty list for both groups and facets, whatever was passed for them.
        final String author = (mask & 0x10) != 0 ? null : s4;
        final List groupsOrDefault = (mask & 0x200) != 0 ? empty : groups;
        final List facetsOrDefault = (mask & 0x400) != 0 ? empty : facets;
        this.version = version;
        this.sourceUrl = s;
        this.id = s2;
        this.title = s3;
        this.author = author;
        this.updated = s5;
        // links, publications and navigation get no default and are kept as the passed lists.
        // equals and hashCode call methods on them, so they must be non-null.
        this.links = links;
        this.publications = publications;
        this.navigation = navigation;
        this.groups = groupsOrDefault;
        this.facets = facetsOrDefault;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof OpdsFeed) {
            final OpdsFeed opdsFeed = (OpdsFeed) o;
            // version is compared by identity and sourceUrl with equals, so sourceUrl must be
            // non-null. id, title, author and updated use a null-safe check, so two nulls match.
            if (this.version == opdsFeed.version && this.sourceUrl.equals(opdsFeed.sourceUrl) && SharedUtils.objectsEqualNullSafe(this.id, opdsFeed.id) && SharedUtils.objectsEqualNullSafe(this.title, opdsFeed.title) && SharedUtils.objectsEqualNullSafe(this.author, opdsFeed.author) && SharedUtils.objectsEqualNullSafe(this.updated, opdsFeed.updated) && this.links.equals(opdsFeed.links) && this.publications.equals(opdsFeed.publications) && this.navigation.equals(opdsFeed.navigation) && this.groups.equals(opdsFeed.groups) && this.facets.equals(opdsFeed.facets)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each null optional string contributes 0. The values are folded with factor 31 in field
        // order, and facets' hash is added last, matching the fields that equals compares.
        final int combineStringHash = ObjectUtils.combineStringHash(31 * this.version.hashCode(), 31, this.sourceUrl);
        final String id = this.id;
        int hashCode = 0;
        int hashCode2;
        if (id == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = id.hashCode();
        }
        final String title = this.title;
        int hashCode3;
        if (title == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = title.hashCode();
        }
        final String author = this.author;
        int hashCode4;
        if (author == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = author.hashCode();
        }
        final String updated = this.updated;
        if (updated != null) {
            hashCode = updated.hashCode();
        }
        return this.facets.hashCode() + ObjectUtils.combineListHash(ObjectUtils.combineListHash(ObjectUtils.combineListHash(ObjectUtils.combineListHash(((((combineStringHash + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode) * 31, this.links, 31), this.publications, 31), this.navigation, 31), this.groups, 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in order: version, sourceUrl, id, title, author and updated, then the
        // five lists.
        final StringBuilder sb = new StringBuilder("OpdsFeed(version=");
        sb.append(this.version);
        sb.append(", sourceUrl=");
        sb.append(this.sourceUrl);
        sb.append(", id=");
        ObjectUtils.appendAll(sb, this.id, ", title=", this.title, ", author=");
        ObjectUtils.appendAll(sb, this.author, ", updated=", this.updated, ", links=");
        sb.append(this.links);
        sb.append(", publications=");
        sb.append(this.publications);
        sb.append(", navigation=");
        sb.append(this.navigation);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", facets=");
        sb.append(this.facets);
        sb.append(")");
        return sb.toString();
    }
}
