/*
 * Immutable value holding an id, a uri, a name, added and last-scan timestamps, a book count, a
 * type and an optional config. Besides the full constructor it has a defaults constructor and a
 * copy helper, both driven by bit masks. equals, hashCode and toString all cover the eight fields.
 */
package unnamed;

import unnamed.dao.MiscUtils;
import unnamed.dao.ObjectUtils;

public final class RepoEntity {
    public final long id;
    public final String uri;
    public final String name;
    public final long addedAt;
    public final long lastScanAt;
    public final int bookCount;
    public final String type;
    public final String config;

    public RepoEntity(long id, String uri, String name, long addedAt, long lastScanAt,
                      int bookCount, String type, String config) {
        this.id = id;
        this.uri = uri;
        this.name = name;
        this.addedAt = addedAt;
        this.lastScanAt = lastScanAt;
        this.bookCount = bookCount;
        this.type = type;
        this.config = config;
    }

    // Bits 0x40 and 0x80 of mask select the defaults for type and config.
    public RepoEntity(int mask, long addedAt, String uri, String name, String type, String config) {
        // id, lastScanAt and bookCount start at 0. For example, mask 0x40 gives type "SAF"
        // whatever type is passed, mask 0xC0 also sets config to null, and mask 0 keeps both given
        // values.
        this(0L, uri, name, addedAt,
                0L, 0, (mask & 0x40) != 0 ? "SAF" : type, (mask & 0x80) != 0 ? null : config);
    }

    // Bits of mask select which fields are kept from entity instead of the given values.
    public static RepoEntity copy(RepoEntity entity, String uri, String name, String config, int mask) {
        // id, addedAt, lastScanAt, bookCount and type always come from entity. Only uri (bit 2),
        // name (bit 4) and config (bit 0x80) can be replaced. For example, mask 0x84 keeps
        // entity's name and config and takes the given uri.
        long id = entity.id;
        String u = (mask & 2) != 0 ? entity.uri : uri;
        String n = (mask & 4) != 0 ? entity.name : name;
        long id0 = entity.addedAt;
        long lastScanAt = entity.lastScanAt;
        int bookCount = entity.bookCount;
        String type = entity.type;
        String c = (mask & 0x80) != 0 ? entity.config : config;
        return new RepoEntity(id, u, n, id0, lastScanAt, bookCount, type, c);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RepoEntity)) return false;
        RepoEntity e = (RepoEntity) other;
        // Every field takes part in the comparison. Strings use null-safe equality, so two null
        // uris count as equal.
        if (this.id != e.id) return false;
        if (!SharedUtils.objectsEqualNullSafe(this.uri, e.uri)) return false;
        if (!SharedUtils.objectsEqualNullSafe(this.name, e.name)) return false;
        if (this.addedAt != e.addedAt) return false;
        if (this.lastScanAt != e.lastScanAt) return false;
        if (this.bookCount != e.bookCount) return false;
        if (!SharedUtils.objectsEqualNullSafe(this.type, e.type)) return false;
        return SharedUtils.objectsEqualNullSafe(this.config, e.config);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31 in the same order equals checks them. config is
        // added last without a multiply, and a null config contributes 0.
        int h = Long.hashCode(this.id) * 31;
        h = ObjectUtils.combineHash(h, 31, this.uri);
        h = ObjectUtils.combineHash(h, 31, this.name);
        h = MiscUtils.hashLongCombine(h, 31, this.addedAt);
        h = MiscUtils.hashLongCombine(h, 31, this.lastScanAt);
        h = MiscUtils.hashCombine(this.bookCount, h, 31);
        h = ObjectUtils.combineHash(h, 31, this.type);
        h = h + (this.config == null ? 0 : this.config.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        // Produces RepoEntity(id=..., ..., config=...) with all eight fields in declaration order.
        StringBuilder sb = new StringBuilder("RepoEntity(id=");
        sb.append(this.id);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", addedAt=");
        sb.append(this.addedAt);
        MiscUtils.appendLongField(sb, ", lastScanAt=", this.lastScanAt, ", bookCount=");
        StringBuilder rest = sb.append(this.bookCount).append(", type=").append(this.type).append(", config=");
        return StringBuilderUtils.appendAndBuild(this.config, ")", rest);
    }
}
